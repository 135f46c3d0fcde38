/*
 * Converts each preview image from the analysis ImageReader into an AndroidCameraImage and hands
 * it to the outer callback's onStream on the serial dispatcher. Each arriving image takes one
 * capture result from a queue. When the camera is not previewing or a still shot is requested, the
 * frame is dropped but a result is still taken. Only the newest frame waits in
 * previewFramesForProcessing. The previewIsProcessed flag, changed only under that list's lock,
 * keeps to one the drain coroutines started here.
 */
package com.caldatra.mx.android.sdk.internal

import android.media.ImageReader
import android.util.Size
import com.caldatra.plugin.sdk.logger.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AnalysisReaderCallback(private val camera: FaceCaptureCamera) :
    ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader?) {
        val image = reader?.acquireLatestImage()
        image?.run {
            // Polling even for a dropped frame keeps the result queue in step with the images.
            if (camera.captureState != CaptureState.PREVIEWING || camera.isStillRequested) {
                camera.previewCaptureResultsWaitingForProcessing.poll()
                this.close()
                return
            }

            // A frame with no matching capture result is closed and skipped.
            val captureResult = camera.previewCaptureResultsWaitingForProcessing.poll() ?: run {
                this.close()
                return
            }
            try {
                val plane = planes[0]
                val buffer = plane.buffer

                // Only the first plane is copied, sized by the buffer's capacity, and its row
                // stride is passed along with it.
                val bytes = ByteArray(buffer.capacity())
                buffer.get(bytes)

                val frame = AndroidCameraImage(
                    bytes,
                    Size(this.width, this.height),
                    plane.rowStride,
                    camera.cameraOrientation,
                    camera.useGrayscale
                )

                // Clearing before adding replaces any unprocessed frame with the newest one.
                // needToStart is true only for the caller that flips previewIsProcessed from
                // false.
                val needToStart = synchronized(camera.previewFramesForProcessing) {
                    camera.previewFramesForProcessing.clear()
                    camera.previewFramesForProcessing.add(frame)

                    if (camera.previewIsProcessed) {
                        false
                    } else {
                        camera.previewIsProcessed = true
                        true
                    }
                }

                if (needToStart) {
                    GlobalScope.launch(CaldatraInternal.serialQueue!!) {
                        while (true) {
                            // synchronized lock to pick out the item
                            val item = synchronized(camera.previewFramesForProcessing) {
                                // Resetting the flag under the same lock lets the next arriving
                                // frame start a new drain.
                                if (camera.previewFramesForProcessing.size <= 0) {
                                    // no left objects
                                    camera.previewIsProcessed = false
                                    return@launch
                                }
                                camera.previewFramesForProcessing.removeAt(0)
                            }

                            // real processing
                            camera.outerCaptureCallback?.onStream(item)
                        }
                    }
                }
            } catch (ex: Exception) {
                L.e("CaldatraSDK", "analysis callback: ${ex.message}", false)
            }
            // The image is closed after the copy, and also after a logged exception.
            this.close()
        }

    }

}
