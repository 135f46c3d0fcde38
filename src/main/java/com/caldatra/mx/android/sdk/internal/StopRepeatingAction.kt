/*
 * Wraps stopping the session's repeating request as a no-argument action to call later.
 */
package com.caldatra.mx.android.sdk.internal

import android.hardware.camera2.CameraCaptureSession

internal class StopRepeatingAction(
    private val session: CameraCaptureSession
): () -> Unit {

    override fun invoke() {
        session.stopRepeating()
    }

}
