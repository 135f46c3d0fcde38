/*
 * Handles a manual iris calibration capture: it finds both eyes in a combined image using coarse
 * eye points and a capture rect from metadata, crops a 640x480 region around each, and delivers
 * the crop for the focused eye. handleCapture calls getEyesFromCombinedImage, which returns the
 * left crop then the right crop, or null. The chosen crop is wrapped in an IrisImage and passed to
 * the callback with lastFaceResult and the preview eye center, while a null result is reported as
 * an error. Debug PNGs are written when saveDebugImages is set.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect

import com.caldatra.mx.android.sdk.FocusEye
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.iris.IrisCaptureCallback
import com.caldatra.plugin.sdk.captures.iris.IrisImage

internal class IrisCalibrationCapture : IrisCapture() {
    enum class ModuleFocusEye(val value: Int) {
        Left(1),
        Right(2)
    }

    override fun mxCaptureType(): String {
        return "manual"
    }

    override fun handleCapture(image: RawImage, metadata: Map<String, Any>?, attributes: Map<String, String>) {
        // metadata must be non-null here, because the !! throws otherwise.
        val eyes = getEyesFromCombinedImage(image, metadata!!)

        if (eyes != null) {
            var irisImageData: RawImage? = null
            var eyeCenter: PointF? = null

            var moduleFocusEye = ModuleFocusEye.Left
            if (focusEye == FocusEye.RIGHT) {
                moduleFocusEye = ModuleFocusEye.Right
            }

            // Left is 1 and Right is 2, so this bitwise test passes only for Left: 2 and 1 gives
            // 0, which sends Right to the else branch and eyes[1].
            if (moduleFocusEye.value and ModuleFocusEye.Left.value != 0) {
                irisImageData = eyes[0]
                eyeCenter = metadata[LunaMxIrisCaptureAcceptanceCondition.METADATA_PREVIEW_LEFT_EYE] as PointF
            } else {
                irisImageData = eyes[1]
                eyeCenter = metadata[LunaMxIrisCaptureAcceptanceCondition.METADATA_PREVIEW_RIGHT_EYE] as PointF
            }

            if (saveDebugImages) {
                save(image.toBitmap()!!, "irisCalibration.png")
            }

            val result = IrisImage()
            result.setImage(irisImageData)

            (callback as IrisCaptureCallback?)?.onResult(result, lastFaceResult!!, eyeCenter)
        } else {
            // Reached when the combined image is null or either eye crop returns null.
            callback?.onError(RuntimeException("Error cropping combined image!")
            )
        }
    }

    private fun getEyesFromCombinedImage(combinedImage: RawImage?, metadata: Map<String, Any>): Array<RawImage>? {
        if (combinedImage != null) {
            // Mirror X within the capture rect and make both coordinates relative to it.
            val captureRect = metadata[LunaMxIrisCaptureAcceptanceCondition.METADATA_CAPTURE_RECT] as Rect?
            val lCoarse = metadata[LunaMxIrisCaptureAcceptanceCondition.METADATA_LEFT_EYE] as Point?
            val rCoarse = metadata[LunaMxIrisCaptureAcceptanceCondition.METADATA_RIGHT_EYE] as Point?

            rCoarse!!.x = captureRect!!.width() - (rCoarse.x - captureRect.left)
            rCoarse.y -= captureRect.top
            // These assignments change the Point objects held in metadata itself. For example, a
            // capture rect with left 100 and width 800 and an eye x of 300 gives 800 - (300 - 100)
            // = 600.
            lCoarse!!.x = captureRect.width() - (lCoarse.x - captureRect.left)
            lCoarse.y -= captureRect.top

            // 640x480 region centered on each eye
            val lEyeRect = Rect(lCoarse.x - 320, lCoarse.y - 240, lCoarse.x + 320, lCoarse.y + 240)
            val rEyeRect = Rect(rCoarse.x - 320, rCoarse.y - 240, rCoarse.x + 320, rCoarse.y + 240)

            val lEye = combinedImage.crop(lEyeRect)
            val rEye = combinedImage.crop(rEyeRect)

            // Both crops must succeed, since a single failed crop makes the method return null.
            if (lEye != null && rEye != null) {
                if (saveDebugImages) {
                    save(lEye.toBitmap()!!, "lcalib.png")
                    save(rEye.toBitmap()!!, "rcalib.png")
                }

                return arrayOf(lEye, rEye)
            }
        }

        return null
    }
}
