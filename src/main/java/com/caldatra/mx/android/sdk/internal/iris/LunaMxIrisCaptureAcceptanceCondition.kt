package com.caldatra.mx.android.sdk.internal.iris

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Environment
import android.os.SystemClock
import android.util.Size

import com.caldatra.mx.android.sdk.internal.AbstractFaceCaptureAcceptanceCondition
import com.caldatra.mx.android.sdk.internal.AndroidCameraImage
import com.caldatra.mx.android.sdk.internal.CoordinateTransform
import com.caldatra.mx.android.sdk.internal.WrapperJNI
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.RawImage

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.math.min
import kotlin.math.sqrt

/**
 * Capture acceptance condition that checks the subject's standoff distance and eye position,
 * returning aim hints in the metadata.
 *
 */
internal class LunaMxIrisCaptureAcceptanceCondition(context: Context,
                                                    private val coordinateTransform: CoordinateTransform,
                                                    private val standoff_tooClose: Float,
                                                    private val standoff_tooFar: Float) :
    AbstractFaceCaptureAcceptanceCondition() {


    var forcedStandoffDistance = -1f
    var zOffset = 0f
    var useBoxDownscaling = false

    private inner class SimpleLandmarks {
        internal var leftEye: PointF? = null
        internal var rightEye: PointF? = null
        internal var eyesContours: Array<PointF>? = null
    }

    private var faceDetected = false
    private var isInRange = false
    private var landmarks: SimpleLandmarks? = null
    private var filteredLandmarks: SimpleLandmarks? = null

    private var faceDetection: FloatArray? = null

    private var lastCaptureRect: Rect? = null
    private var lastStandoff = -1f

    private var lastTransformedLeftEye: Point? = null
    private var lastTransformedRightEye: Point? = null

    private var lastIPDRecordTimestamp: Long = 0
    private var lastIPD = 0f
    private var smoothIPDvelocity = 0f

    /**
     * Gets simple 2d landmarks (eyes and eye contours) from the face detector.
     *
     * @return simpleLandmarks.
     */
    private val simpleLandmarks: SimpleLandmarks?
        get() {
            var points = WrapperJNI.simpleFaceDetection()
            faceDetection = WrapperJNI.getSimpleFaceRect()

            if (points == null) {
                return null
            }

            // The points are relative to the detected face rect, so they are offset by its origin
            var i = 0
            // Points are x,y pairs, so the array length must be even. The origin comes from
            // faceDetection, which is assumed non-null whenever points are.
            while (i < points.size) {
                points[i] = faceDetection!![0] + points[i]
                points[i + 1] = faceDetection!![1] + points[i + 1]
                i += 2
            }

            val landmarks = SimpleLandmarks()
            // Layout: floats 0-1 are the right eye, 2-3 the left eye, and 10-33 hold the 12
            // contour points. That is at least 34 values.
            landmarks.leftEye = PointF(points[2], points[3])
            landmarks.rightEye = PointF(points[0], points[1])
            val contours = arrayOfNulls<PointF>(12)
            i = 0
            var j = 10
            while (i < contours.size) {
                contours[i] = PointF(points[j], points[j + 1])
                i++
                j += 2
            }
            landmarks.eyesContours = contours.filterNotNull().toTypedArray()
            return landmarks
        }

    /**
     * Snapshot available event. Called when an image is available for this plugin to analyze. When it has finished its analysis (whenever it is) it should notify the initial
     * caller with context.
     *
     * @param biometricImage the image representation.
     * @param metadata a map for the plugin

     * Note that this plugin only supports AndroidCameraImage
     */
    override fun execute(biometricImage: RawImage, metadata: MutableMap<String, Any>, callback: CaptureAcceptanceCondition.Callback) {

        // Any other RawImage type fails here with a ClassCastException.
        prepareImage(biometricImage as AndroidCameraImage)

        val aimStatus = analyze(metadata)

        metadata[METADATA_DISTANCE_NEAR] = standoff_tooClose
        metadata[METADATA_DISTANCE_FAR] = standoff_tooFar
        metadata[METADATA_FACE_AIM_STATUS] = aimStatus

        // OK sets no METADATA_STATUS entry.
        when (aimStatus) {
            LunaMxIrisCaptureAcceptanceCondition.AimStatus.NOT_FOUND ->
                metadata[CaptureAcceptanceCondition.METADATA_STATUS] = AbstractFaceCaptureAcceptanceCondition.STATUS_NOT_FOUND
            LunaMxIrisCaptureAcceptanceCondition.AimStatus.TOO_NEAR ->
                metadata[CaptureAcceptanceCondition.METADATA_STATUS] = AbstractFaceCaptureAcceptanceCondition.STATUS_TOO_CLOSE
            LunaMxIrisCaptureAcceptanceCondition.AimStatus.TOO_FAR ->
                metadata[CaptureAcceptanceCondition.METADATA_STATUS] = AbstractFaceCaptureAcceptanceCondition.STATUS_TOO_FAR
            LunaMxIrisCaptureAcceptanceCondition.AimStatus.NOT_CENTERED ->
                metadata[CaptureAcceptanceCondition.METADATA_STATUS] = AbstractFaceCaptureAcceptanceCondition.STATUS_NOT_IN_CENTER
        }

        if (landmarks == null) {
            lastIPDRecordTimestamp = -1
        }

        metadata[AbstractFaceCaptureAcceptanceCondition.WAITING_CAPTURE_TIMER] = faceDetected

        // faceDetected is set only when analyze reaches its end, so a frame with no landmarks can
        // never succeed.
        val succeeded = faceDetected && aimStatus === AimStatus.OK

        // Delivers any result/error back to the initial caller.
        callback.onExecutionCompleted(biometricImage, succeeded, metadata)

    }

    private fun prepareImage(biometricImage: AndroidCameraImage) {
        // Submits the image to the native wrapper
        WrapperJNI.submitImage(biometricImage.rawBytes, biometricImage.rawWidth,
            biometricImage.rawHeight, biometricImage.rowStride, 4, biometricImage.orientation, useBoxDownscaling, biometricImage.grayscale)

        landmarks = simpleLandmarks
    }

    private fun analyze(nonStandardMetadata: MutableMap<String, Any>): AimStatus {
        var status = AimStatus.OK
        faceDetected = false

        // Dropping the filter state makes the next detection start from raw points, not from a
        // stale position.
        if (landmarks == null) {
            filteredLandmarks = null
            return AimStatus.NOT_FOUND
        } else if (filteredLandmarks != null) {
            vlLowPass(filteredLandmarks!!.leftEye!!, landmarks!!.leftEye!!)
            vlLowPass(filteredLandmarks!!.rightEye!!, landmarks!!.rightEye!!)
            // Assumes both contour arrays have the same length, which is always 12 from
            // simpleLandmarks.
            for (i in landmarks!!.eyesContours!!.indices) {
                vlLowPass(filteredLandmarks!!.eyesContours!![i], landmarks!!.eyesContours!![i])
            }
        } else {
            // These share the first frame's PointF instances. From here on vlLowPass mutates them
            // in place, while landmarks is rebuilt with fresh objects every frame.
            filteredLandmarks = SimpleLandmarks()
            filteredLandmarks!!.leftEye = landmarks!!.leftEye
            filteredLandmarks!!.rightEye = landmarks!!.rightEye
            filteredLandmarks!!.eyesContours = landmarks!!.eyesContours
        }

        // This distance uses the filtered eyes for the published standoff. checkFaceDistance uses
        // the raw eyes and then smooths the standoff.
        val ipd = sqrt(Math.pow((filteredLandmarks!!.leftEye!!.x - filteredLandmarks!!.rightEye!!.x).toDouble(), 2.0)
            + Math.pow((filteredLandmarks!!.leftEye!!.y - filteredLandmarks!!.rightEye!!.y).toDouble(), 2.0)).toFloat()

        status = checkFaceDistance(nonStandardMetadata)

        // Extra metadata for subscribers:
        if (lastCaptureRect != null) {
            nonStandardMetadata[METADATA_CAPTURE_RECT] = lastCaptureRect!!
        }
        if (lastTransformedLeftEye != null) {
            nonStandardMetadata[METADATA_LEFT_EYE] = lastTransformedLeftEye!!
        }
        if (lastTransformedRightEye != null) {
            nonStandardMetadata[METADATA_RIGHT_EYE] = lastTransformedRightEye!!
        }

        nonStandardMetadata[METADATA_STANDOFF] = coordinateTransform.referenceStandoffForIPDPixels(ipd, 63f) + zOffset
        nonStandardMetadata[METADATA_FOCUS_SIZE] = Size(coordinateTransform.irisCameraParams.FOCUS_SIZE_WIDTH(), coordinateTransform.irisCameraParams.FOCUS_SIZE_HEIGHT())
       
        // Copies are published because the filtered points keep being mutated in place on later
        // frames.
        nonStandardMetadata[METADATA_PREVIEW_LEFT_EYE] = PointF(filteredLandmarks!!.leftEye!!.x, filteredLandmarks!!.leftEye!!.y)
        nonStandardMetadata[METADATA_PREVIEW_RIGHT_EYE] = PointF(filteredLandmarks!!.rightEye!!.x, filteredLandmarks!!.rightEye!!.y)


        val contours = arrayOfNulls<PointF>(filteredLandmarks!!.eyesContours!!.size)
        for (i in contours.indices)
            contours[i] = PointF(filteredLandmarks!!.eyesContours!![i].x, filteredLandmarks!!.eyesContours!![i].y)
        nonStandardMetadata[METADATA_PREVIEW_EYES_CONTOURS] = contours

        faceDetected = true

        return status
    }


    /**
     * Moves the filtered point toward the new one in place, with a weight that grows with the
     * jump. With the 0.1 constant, a 0 px move gives a=0.1 (10% step), 15 px gives 0.55, and 30 px
     * or more gives 1, which snaps straight to the new point.
     */
    private fun vlLowPass(currentPoint: PointF, newPoint: PointF) {
        val newPointDist = Math.sqrt(((currentPoint.x - newPoint.x) * (currentPoint.x - newPoint.x) + (currentPoint.y - newPoint.y) * (currentPoint.y - newPoint.y)).toDouble()).toFloat()
        val a = eyeFilterConstant + (1 - eyeFilterConstant) * min(newPointDist / 30.0f, 1.0f)
        currentPoint.x = currentPoint.x * (1 - a) + newPoint.x * a
        currentPoint.y = currentPoint.y * (1 - a) + newPoint.y * a
    }

    /**
     * Call this method to analyze an image against the camera calibrated values and obtain an AimStatus.
     *
     * @param nonStandardMetadata some extra info for subscribers of the event
     * @return a status relative to what position the subject is with respect to the camera calibrated values
     */
    private fun checkFaceDistance(nonStandardMetadata: MutableMap<String, Any>): AimStatus {
        val ipd = sqrt(Math.pow((landmarks!!.leftEye!!.x - landmarks!!.rightEye!!.x).toDouble(), 2.0)
            + Math.pow((landmarks!!.leftEye!!.y - landmarks!!.rightEye!!.y).toDouble(), 2.0)).toFloat()

        // Coincident eyes are reported as no face instead of being turned into a standoff.
        if (ipd == 0f) {
            return AimStatus.NOT_FOUND
        }

        var standoff = coordinateTransform.referenceStandoffForIPDPixels(ipd, 63f) + zOffset
        standoff = smoothStandoff(lastStandoff, standoff)
        lastStandoff = standoff
        // Cleared so frames outside the range publish no capture rect or eye points.
        lastCaptureRect = null
        lastTransformedLeftEye = null
        lastTransformedRightEye = null


        // Widens the accepted band by 4 on each side while in range and narrows it by 4 while out
        // of range, so the state does not flicker at the edges. With limits 250..300, entering
        // needs 254..296 and staying allows 246..304.
        val hysteresis = if (isInRange) irisDistanceHysteresis else -irisDistanceHysteresis
        if (!(standoff >= standoff_tooClose - hysteresis && standoff <= standoff_tooFar + hysteresis)) {
            // Out of range:
            isInRange = false

            // Uses the field of view at the reference standoff to check whether the face is roughly centered
            val captureStandoff = 275f
            val rect = coordinateTransform.fovForStandoff(captureStandoff)
            val N_h = coordinateTransform.phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()
            val F = coordinateTransform.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH() / coordinateTransform.phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()

            // Horizontal offset is weighted by 3 and vertical by 4, giving an elliptical tolerance
            // against 80% of the scaled field width. With a 500 width the limit is 400, so offsets
            // of 100 and 50 give 300 and 200, about 361, which counts as centered.
            val xDifference = (F * rect.centerX() - (filteredLandmarks!!.leftEye!!.x + filteredLandmarks!!.rightEye!!.x) / 2) * 3
            val yDifference = (F * (N_h - rect.centerY()) - (filteredLandmarks!!.leftEye!!.y + filteredLandmarks!!.rightEye!!.y) / 2) * 4
            val maxDifference: Float = F * rect.width() * 0.8f
            // Only the lower bound decides the side, so any out-of-range value not below it
            // reports too far.
            val farNearResult = if (standoff < standoff_tooClose - hysteresis) AimStatus.TOO_NEAR else AimStatus.TOO_FAR
            // These flags are written only on out-of-range frames.
            nonStandardMetadata[METADATA_FACE_STATUS_NEAR] = farNearResult == AimStatus.TOO_NEAR
            nonStandardMetadata[METADATA_FACE_STATUS_FAR] = farNearResult == AimStatus.TOO_FAR
            if (xDifference * xDifference + yDifference * yDifference > maxDifference * maxDifference) {
                return AimStatus.NOT_CENTERED
            }

            return farNearResult

        }

        isInRange = true

        // Applied only after the range check. Values of 0 or below, such as the default -1, leave
        // the measured standoff in use.
        if (forcedStandoffDistance > 0) {
            standoff = forcedStandoffDistance
        }

        val intersectionResult = coordinateTransform.fovForStandoff(standoff)
        val captureResult = coordinateTransform.transformPhoneToSleeve(intersectionResult, standoff,
            filteredLandmarks!!.leftEye!!, filteredLandmarks!!.rightEye!!)


        // Checks that the raw captures are inside the grid.
        // Full rects and each individual eye are checked
        var isCaptureVolumeOk = captureResult
            .captureRectStatus === CoordinateTransform.CaptureVolumeStatus.OK && captureResult
            .leftRectStatus === CoordinateTransform.CaptureVolumeStatus.OK && captureResult
            .rightRectStatus === CoordinateTransform.CaptureVolumeStatus.OK

        // toInt truncates toward zero.
        val captureRect = Rect(captureResult.captureRect!!.left.toInt(),
            captureResult.captureRect!!.top.toInt(),
            captureResult.captureRect!!.right.toInt(),
            captureResult.captureRect!!.bottom.toInt())

        lastCaptureRect = captureRect
        lastTransformedLeftEye = Point(captureResult.leftCenter!!.x.toInt(), captureResult.leftCenter!!.y.toInt())
        lastTransformedRightEye = Point(captureResult.rightCenter!!.x.toInt(), captureResult.rightCenter!!.y.toInt())

        // OK requires both the capture volume check and the visual centering check.
        return if (isCaptureVolumeOk) {
            checkFacePosition(standoff)
        } else {
            AimStatus.NOT_CENTERED
        }

    }

    /**
     * Blends 20% of the new value into the last one, e.g. 300 then 310 gives 302. A jump over 25
     * restarts from the new value, so 300 then 330 gives 330. The initial -1 is reset this way on
     * the first face.
     */
    private fun smoothStandoff(last: Float, current: Float): Float {
        var last = last
        // large jumps reset the smoothing
        if (Math.abs(last - current) > 25) {
            last = current
        }
        val sw = 0.2f
        return (1.0f - sw) * last + sw * current
    }

    /**
     * Check if the subject is at the right position with respect to the camera for calibration. To accomplish this, it builds a visual square according to what percent is
     * considered the capture volume and see if those points are inside.
     *
     * @param standoff the standoff distance.
     * @return Return the Aim Status.
     */
    private fun checkFacePosition(standoff: Float): AimStatus {
        // Both eyes must lie inside the box, so the argument order does not change the result.
        val result = subjectVisuallyCenteredAtStandoff(standoff, filteredLandmarks!!.leftEye!!, filteredLandmarks!!.rightEye)
        return if (result) AimStatus.OK else AimStatus.NOT_CENTERED
    }

    private fun subjectVisuallyCenteredAtStandoff(standoff: Float, lEye: PointF, rEye: PointF?): Boolean {
        val F = coordinateTransform.fovForStandoff(275f)
        val N_h = coordinateTransform.phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()
        val N_w = coordinateTransform.phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()
        val F_w = F.width()
        val F_h = F.height()
        val phi_x = F.left
        // Mirrors the rect vertically within the N_h-pixel frame before it is scaled to preview
        // pixels.
        val phi_y = N_h - F.top - F.height()
        val d = coordinateTransform.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH() / N_w
        val left = d * phi_x
        val top = d * phi_y
        val checkerRect = RectF(left, top,
            left + F_w * d, top + F_h * d)
        // Insets about 9.06% of the width on each side and 33.75% of the height on each side, then
        // sets the height to width / 4.311. For example, 1000x800 becomes 818.75 wide starting 270
        // down, about 189.9 high.
        checkerRect.inset(checkerRect.width() * 0.090625f,
            checkerRect.height() * 0.3375f)
        checkerRect.bottom = checkerRect.top + (checkerRect.right - checkerRect.left) / 4.311f
        return checkerRect.contains(lEye.x, lEye.y) && checkerRect.contains(rEye!!.x,
            rEye.y)
    }


    override fun prepareBeforeWork() {

    }

    override fun finishAfterWork() {

    }

    /**
     * Writes a JPEG at quality 80 to the external storage root, named by elapsed nanoseconds. Only
     * FileNotFoundException is caught, and use closes the stream.
     */
    fun save(bmp: Bitmap) {
        val extStorageDirectory = Environment.getExternalStorageDirectory().toString()

        val f = File(extStorageDirectory, SystemClock.elapsedRealtimeNanos().toString() + ".jpg")

        try {


            FileOutputStream(f).use { out ->

                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }


        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }


    }

    /**
     * Possible positions that the face can take when aiming at the camera.
     */
    internal enum class AimStatus {
        NOT_FOUND, // No landmarks found
        TOO_NEAR, // Found landmarks but subject is too close to the camera
        TOO_FAR, // Subject too far from the camera
        NOT_CENTERED, // Subject not aiming at the center of the capture rect
        OK                // Subject perfectly aiming the camera with calibrated values
    }

    companion object {
        private const val irisDistanceHysteresis = 4.0f
        private const val eyeFilterConstant = 0.1f

        // Metadata keys published for subscribers
        const val METADATA_CAPTURE_RECT = "METADATA_CAPTURE_RECT" // Rect
        const val METADATA_STANDOFF = "METADATA_STANDOFF" // Float
        const val METADATA_LEFT_EYE = "METADATA_LEFT_EYE" // Point
        const val METADATA_RIGHT_EYE = "METADATA_RIGHT_EYE" // Point

        const val METADATA_PREVIEW_LEFT_EYE = "METADATA_PREVIEW_LEFT_EYE" // PointF
        const val METADATA_PREVIEW_RIGHT_EYE = "METADATA_PREVIEW_RIGHT_EYE" // PointF
        const val METADATA_PREVIEW_EYES_CONTOURS = "METADATA_PREVIEW_EYE_CONTOURS" // Array[PointF]

        const val METADATA_FOCUS_SIZE = "METADATA_FOCUS_SIZE" // Size

        const val METADATA_FACE_AIM_STATUS = "METADATA_FACE_AIM_STATUS"
        const val METADATA_DISTANCE_NEAR = "METADATA_DISTANCE_NEAR"
        const val METADATA_DISTANCE_FAR = "METADATA_DISTANCE_FAR"
        const val METADATA_FACE_STATUS_FAR = "METADATA_FACE_FAR"
        const val METADATA_FACE_STATUS_NEAR = "METADATA_FACE_NEAR"

        const val METADATA_FOCUS_START_FIXED = "METADATA_FOCUS_START_FIXED"
    }
}
