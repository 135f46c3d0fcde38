/*
 * Receives each still frame from an ImageReader and, while the camera is taking or has taken a
 * picture, pairs it with a queued TotalCaptureResult, copies its pixels and hands them to
 * handleStillImageCapture on the serial coroutine queue. Outside those states it drops one queued
 * result and unlocks focus.
 */
package com.caldatra.mx.android.sdk.internal

import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.util.Size
import com.caldatra.plugin.sdk.logger.L
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class StillImageReaderCallback(private val camera: FaceCaptureCamera): ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        val image: Image? = reader.acquireLatestImage()

        val backgroundTaskGatheringPicture = camera.captureState === CaptureState.PICTURE_TAKEN ||
                camera.captureState === CaptureState.TAKING_PICTURE
        var captureResult: TotalCaptureResult? = null

        if (backgroundTaskGatheringPicture) {
            try {
                // Waits up to 5 seconds; on timeout the result is null and the frame is closed
                // unprocessed.
                captureResult = camera.stillCaptureResultWaitingForProcessing.poll(5, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            if(captureResult != null) {
                try {
                    val buffer = image!!.planes[0].buffer
                    // The bytes are copied because the Image is closed at the end while the
                    // coroutine may still run.
                    val bytes = ByteArray(buffer.capacity())

                    buffer[bytes]

                    val capturedImage = AndroidCameraImage(
                        bytes,
                        Size(image.width, image.height),
                        image.planes[0].rowStride,
                        camera.cameraOrientation,
                        false
                    )

                    GlobalScope.launch(CaldatraInternal.serialQueue!!) {
                        handleStillImageCapture(capturedImage, camera)
                    }
                } catch (ex: Exception) {
                    L.e("CaldatraSDK", ex.message.toString(), false)
                }
            }
        } else {
            // Discards a pending result, if any, so it cannot be paired with a later frame.
            camera.stillCaptureResultWaitingForProcessing.poll()
            camera.unlockFocus()
        }
        image?.close()
    }
}
