/*
 * Handles the image from a forced still shot. It waits up to five seconds for a queued capture
 * result, copies the first plane into an AndroidCameraImage and passes it to onForcedCapture on
 * the serial dispatcher. On timeout or interruption, focus is unlocked and no image is delivered.
 */
package com.caldatra.mx.android.sdk.internal

import android.media.ImageReader
import android.util.Size
import com.caldatra.plugin.sdk.logger.L
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ForcedStillImageReaderCallback(private val camera: FaceCaptureCamera) :
    ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader?) {
        val image = reader?.acquireLatestImage()
        val captureResult = try {
            camera.forcedStillCaptureResultWaitingForProcessing.poll(5, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        }
        if (captureResult == null) {
            camera.unlockFocus()
        } else {
            try {
                val buffer = image!!.planes[0].buffer
                val bytes = ByteArray(buffer.capacity())
                buffer.get(bytes)
                // Grayscale is passed as false here, while the preview path uses
                // camera.useGrayscale.
                val capturedImage = AndroidCameraImage(
                    bytes,
                    Size(image.width, image.height),
                    image.planes[0].rowStride,
                    camera.cameraOrientation,
                    false
                )
                GlobalScope.launch(CaldatraInternal.serialQueue!!) {
                    camera.outerCaptureCallback?.onForcedCapture(capturedImage)
                }
            } catch (ex: Exception) {
                L.e("CaldatraSDK", ex.message.toString(), false)
            }
        }
        // The image is closed in every branch, which frees its slot in the reader.
        image?.close()
    }
}
