/*
 * Sends one still capture request, built from the camera's still builder, with its callbacks on
 * the background handler.
 */
package com.caldatra.mx.android.sdk.internal

import android.hardware.camera2.CameraCaptureSession

internal class CaptureStillPictureAction(
    private val session: CameraCaptureSession,
    private val camera: FaceCaptureCamera
): () -> Unit {

    override fun invoke() {
        // forcedShoot picks the session callback that receives the result.
        session.capture(
            camera.stillCaptureRequestBuilder?.build(),
            if (camera.forcedShoot) camera.cameraForcedCaptureSessionCallback else camera.cameraCaptureSessionCallback,
            camera.backgroundHandler
        )
    }

}
