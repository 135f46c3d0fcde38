package com.caldatra.mx.android.sdk.internal

import com.caldatra.plugin.sdk.CaptureResult

/**
 * Holds the callback and the results that the results dialog hands to the activity.
 */
internal class ResultCallback(
    val callback: FaceCaptureActivityCallback,
    val results: Array<CaptureResult>
)
