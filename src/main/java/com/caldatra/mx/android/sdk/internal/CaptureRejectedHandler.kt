package com.caldatra.mx.android.sdk.internal

import com.caldatra.plugin.sdk.RawImage

/**
 * Holds what the reject dialog needs to continue with a rejected image: the callback, the image
 * and the metadata of its validation.
 */
internal class CaptureRejectedHandler(
    val callback: FaceCaptureActivityCallback,
    val image: RawImage,
    val metadata: Map<String, Any>
)
