/*
 * Builds ISO_19794_5 face rectangles either from two eye points or from a target centre and width,
 * with height always 4/3 of width. The eye route returns fractions of the image size with y
 * flipped upward; the target route keeps the input units.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF

enum class FaceRectType {

    ISO_19794_5;

    companion object {
        fun createFaceRectByEyesPosition(
                leftEye: Point,
                rightEye: Point,
                width: Int,
                height: Int,
                type: FaceRectType
        ): RectF? {
            // Left eye means the one with the larger x; equal x passes this check and yields a
            // zero-size rect.
            if (rightEye.x > leftEye.x) {
                throw IllegalArgumentException("Left eye and right eye were inverted!")
            }
            return when (type) {
                ISO_19794_5 -> createISO197945Rect(leftEye, rightEye, width, height)
            }
        }

        fun createFaceRectByTargetPoint(
                targetPoint: PointF,
                targetWidth: Float,
                type: FaceRectType
        ): RectF? {
            // Zero, negative or NaN widths give null instead of a rect.
            return if (targetWidth > 0) {
                return when (type) {
                    ISO_19794_5 -> {
                        createISO197945RectByTargetPoint(targetPoint, targetWidth)
                    }
                }
            } else {
                null
            }
        }

        private fun createISO197945Rect(pLeftEye: Point, pRightEye: Point, width: Int, height: Int): RectF {
            // Face rect around the eyes, in proportions of the image size
            val eyesDistance = (pLeftEye.x - pRightEye.x).toFloat()
            val widthMultiplier = 0.25f
            val heightMultiplier = 0.75f
            // Width is four eye distances. Example: 1000x1000 image, eyes at x 600 and 500, y 400:
            // width 400, height 533, box from (0.35, 0.28) to (0.75, 0.81).
            val newWidth = eyesDistance / widthMultiplier
            val newHeight = newWidth / heightMultiplier
            val widthProportion = newWidth / width
            val heightProportion = newHeight / height

            // Eye points become fractions of the image, with y counted from the bottom edge.
            val pLeftEyeProp = PointF(pLeftEye.x.toFloat() / width, 1 - pLeftEye.y.toFloat() / height)
            val pRightEyeProp = PointF(pRightEye.x.toFloat() / width, 1 - pRightEye.y.toFloat() / height)

            val middleXPoint = (pRightEyeProp.x + pLeftEyeProp.x) / 2
            val middleYPoint = (pRightEyeProp.y + pLeftEyeProp.y) / 2

            // The eye midpoint sits at the horizontal centre, with 60% of the height on the
            // smaller-y side and 40% on the other.
            val cropX = middleXPoint - widthProportion * 0.5f
            val cropY = middleYPoint - heightProportion * 0.6f

            return SerializableRectF(cropX, cropY, middleXPoint + widthProportion * 0.5f, middleYPoint + heightProportion * 0.4f)
        }

        private fun createISO197945RectByTargetPoint(
                targetPoint: PointF,
                targetWidth: Float
        ): RectF {
            val heightMultiplier = 0.75f
            val targetHeight = targetWidth / heightMultiplier

            // Centred on targetPoint: width 300 at (500, 500) gives (350, 300, 650, 700).
            val left = targetPoint.x - targetWidth * 0.5f
            val top = targetPoint.y - targetHeight * 0.5f
            val right = targetPoint.x + targetWidth * 0.5f
            val bottom = targetPoint.y + targetHeight * 0.5f

            return SerializableRectF(left, top, right, bottom)
        }
    }
}
