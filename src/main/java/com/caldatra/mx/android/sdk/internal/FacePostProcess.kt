package com.caldatra.mx.android.sdk.internal

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import com.caldatra.plugin.sdk.CapturePostProcess
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.logger.L

class FacePostProcess: CapturePostProcess {

    internal var image: AndroidCameraImage? = null
    internal var angle = 0f

    /**
     * result.image must be an AndroidCameraImage, or the cast throws.
     */
    override fun execute(result: CaptureResult, metadata: Map<String, Any>, callback: CapturePostProcess.Callback) {
        this.image = result.image as AndroidCameraImage
        // EulerZ must be a Double if present; a Float value would make the cast throw.
        this.angle = (metadata.getOrDefault(LunaMxFaceCaptureAcceptanceCondition.EULER_Z, 0.0) as Double).toFloat()

        val bitmap = getCroppedFace(this.image!!.toBitmap())
        result.image = AndroidCameraImage.fromBitmap(bitmap)
        // The new bitmap and the source image are released only after onComplete returns.
        callback.onComplete(result)
        bitmap.recycle()
        recycle()
    }

    private fun getCroppedFace(bitmap: Bitmap?): Bitmap {
        /**
         * Eye positions, relative to the detected face rect
         */
        val eyesPosition: FloatArray? = WrapperJNI.simpleFaceDetection()

        /**
         * Return format
         * [0]: srcX
         * [1]: srcY
         * [2]: width
         * [3]: height
         */
        val faceRect: FloatArray? = WrapperJNI.getSimpleFaceRect()

        /**
         * Rotate (and downscale) the image by the face roll angle before cropping it
         */

        val transform = getTransformationMatrix(-angle)
        // The rotated bitmap is half the source size. For example, 1920x1080 at angle 0 becomes
        // 960x540.
        val rotatedBitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, transform, false)

        val croppedBitmap: Bitmap
        /** The eye positions refer to the unrotated image, so they are transformed
         * the same way as the image itself (to match rotatedBitmap) before cropping around them
         */
        if (eyesPosition != null && faceRect != null && (faceRect[0] != 0f || faceRect[1] != 0f)) {
            // Indices 2 and 3 of eyesPosition are the left eye, and 0 and 1 the right eye.
            val eyesAbsolutePosition = floatArrayOf(
                    //Left eye X and Y
                    faceRect[0] + eyesPosition[2], faceRect[1] + eyesPosition[3],
                    //Right eye X and Y
                    faceRect[0] + eyesPosition[0], faceRect[1] + eyesPosition[1]
            )

            //With the rotationMatrix we can get the bounds for the bitmap and shift the matrix left
            //and down, this will create affect the matrix with a translation matrix so our rotated
            //image will always be 0,0
            val rotatedRect = RectF()
            val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            transform.mapRect(rotatedRect, bitmapRect)
            transform.postTranslate(-rotatedRect.left, -rotatedRect.top)
            // After the translation, points line up with rotatedBitmap, whose content starts at
            // 0,0.
            transform.mapPoints(eyesAbsolutePosition)
            transform.mapPoints(faceRect)

            val pLeftEye = PointF(eyesAbsolutePosition[0], eyesAbsolutePosition[1])
            val pRightEye = PointF(eyesAbsolutePosition[2], eyesAbsolutePosition[3])

            var cropRect = getISOCropRect(pLeftEye, pRightEye)

            val rotatedBitmapRect = RectF(0f, 0f, rotatedBitmap.width.toFloat(), rotatedBitmap.height.toFloat())
            Log.d(TAG, "Cropped wasn't in rotated " + !rotatedBitmapRect.contains(cropRect))
            // Clamping in getISOCropRect only shifts the rect, so it can still run past the right
            // or bottom edge. That case falls back to the default rect.
            if (!rotatedBitmapRect.contains(cropRect)) {
                L.d(TAG, "Can't crop, using default rect", false)
                cropRect = getDefaultCropRect(rotatedBitmap.width.toFloat(), rotatedBitmap.height.toFloat())
            }

            L.d(TAG, "Crop rect $cropRect", false)
            //Crop the rotated bitmap to the face
            croppedBitmap = Bitmap.createBitmap(rotatedBitmap, cropRect.left.toInt(),
                    cropRect.top.toInt(), cropRect.width().toInt(), cropRect.height().toInt(), null, false)
            croppedBitmap.config = Bitmap.Config.ARGB_8888
            rotatedBitmap.recycle()
        } else {
            /** No face found: the rotated image is returned uncropped **/
            croppedBitmap = rotatedBitmap
        }

        return croppedBitmap
    }

    /**
     * Example: with the eyes 50 apart the crop is 200 by 266.7. It starts 75 left of the right
     * eye, which centres the eyes, and 120 above it.
     */
    private fun getISOCropRect(pLeftEye: PointF, pRightEye: PointF): RectF {
        // Crop rect sized and placed relative to the eye distance
        val eyesDistance = pLeftEye.x - pRightEye.x
        val widthMultiplier = 0.25f
        val heightMultiplier = 0.75f
        val cropWidth = eyesDistance / widthMultiplier
        val cropHeight = cropWidth / heightMultiplier
        val cropY = Math.max(pRightEye.y - (cropWidth * 0.6f), 0f)
        Log.d(TAG, "Y was lower than 0: " + (pRightEye.y - cropWidth * 0.6f < 0))
        val cropX = Math.max(pRightEye.x - (cropWidth * 0.375f), 0f)
        Log.d(TAG, "X was lower than 0: " + (pRightEye.x - cropWidth * 0.375f < 0))

        return RectF(cropX, cropY, cropX + cropWidth, cropY + cropHeight)
    }

    private fun getDefaultCropRect(width: Float, height: Float): RectF {
        // Example: a 1000x1000 bitmap gives (300, 350, 700, 800).
        return RectF(0.3f * width, 0.35f * height, 0.7f * width, 0.8f * height)
    }

    private fun getTransformationMatrix(angle: Float): Matrix {
        val transform = Matrix()
        transform.postRotate(angle)
        transform.postScale(.5f, .5f)
        return transform
    }

    override fun recycle() {
        if (image != null) {
            // Clearing the field makes a second recycle call do nothing.
            image!!.recycle()
            image = null
        }
    }

    companion object {
        private val TAG = "FacePostProcess"
    }
}
