/*
 * Forwards a captured still image to the outer callback's onCapture, if one is set.
 */
package com.caldatra.mx.android.sdk.internal

internal fun handleStillImageCapture(
    image: AndroidCameraImage,
    camera: FaceCaptureCamera
) {
    camera.outerCaptureCallback?.onCapture(image)
}
