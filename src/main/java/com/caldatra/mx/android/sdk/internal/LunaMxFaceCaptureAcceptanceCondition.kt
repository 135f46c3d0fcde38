/*
 * Decides whether a camera frame shows a face placed well enough to be captured. execute hands the
 * frame to native detection in prepareImage, which stores five landmark points in landmarks.
 * analyze then runs its checks in a fixed order: landmarks present, face rectangle centred, eye
 * distance converted to a standoff inside front_min..front_max, and eye-line roll strictly inside
 * minRoll..maxRoll. The first failing check writes its status into metadata and stops. The
 * metadata map carries the rectangles and eye distances written by earlier steps to the checks
 * that read them, and faceDetected becomes true only when every check passes.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.os.Environment
import android.os.SystemClock

import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.logger.L

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.math.atan2
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

open class LunaMxFaceCaptureAcceptanceCondition : AbstractFaceCaptureAcceptanceCondition() {
    /**
     * Reset to false at the start of every analyze run and set to true only after the roll check
     * passes; execute reports it to the callback.
     */
    var faceDetected: Boolean = false

    /**
     * Each read runs native detection again and overwrites faceDetection, so it should be read
     * once per frame, after submitImage; prepareImage does this.
     */
    private val simpleLandmarks: SimpleLandmarks?
        get() {
            val features = WrapperJNI.simpleFaceDetection()
            // Assigned before the null check, so faceDetection is refreshed even when no face is
            // found.
            faceDetection = WrapperJNI.getSimpleFaceRect()
            if (features == null) {
                return null
            }

            // translate back to original space
            for (i in features.indices step 2) {
                features[i] = faceDetection[0] + features[i]
                features[i + 1] = faceDetection[1] + features[i + 1]
            }
            // Requires prepareImage to have created transformMatrix; a fresh Matrix is the
            // identity, so unless it is changed elsewhere the points pass through unchanged.
            transformMatrix!!.mapPoints(features)

            // The ten floats are read as five x,y pairs in this fixed order.
            val result = SimpleLandmarks()
            result.leftEye = PointF(features[0], features[1])
            result.rightEye = PointF(features[2], features[3])
            result.nose = PointF(features[4], features[5])
            result.mouthLeftCorner = PointF(features[6], features[7])
            result.mouthRightCorner = PointF(features[8], features[9])

            return result
        }

    /**
     * Returns null when centred, otherwise a status string; needs METADATA_FACE_PROPORTIONAL_RECT,
     * which generateFaceRectangle writes.
     */
    internal fun checkFacePosition(
        image: AndroidCameraImage,
        metadata: Map<String, Any>
    ): String? {
        val faceRect: RectF?

        if (metadata.containsKey(METADATA_FACE_PROPORTIONAL_RECT)) {
            faceRect = metadata[METADATA_FACE_PROPORTIONAL_RECT] as RectF?
        } else {
            return STATUS_NOT_FOUND
        }

        // The centre is mirrored as 1 - centre, so a key that is present with a null value gives
        // 1. For example, a rect centred at x 0.3 gives 0.7, which fails against a target of 0.5
        // with threshold 0.1 (allowed range 0.4..0.6).
        val currentCenterX = 1 - (faceRect?.centerX() ?: 0f)
        val currentCenterY = 1 - (faceRect?.centerY() ?: 0f)

        val xCanvasMin = centerPointToDetectX - centerPointThreshold
        val xCanvasMax = centerPointToDetectX + centerPointThreshold
        val yCanvasMin = centerPointToDetectY - centerPointThreshold
        val yCanvasMax = centerPointToDetectY + centerPointThreshold

        if (currentCenterX < xCanvasMin || currentCenterX > xCanvasMax) {
            L.d(
                "CaldatraSDK:LunaMxFaceCaptureAcceptanceCondition",
                "Face is not in the center mask on X axis! Center X: $currentCenterX",
                false
            )
            return STATUS_NOT_IN_CENTER
        }

        if (currentCenterY < yCanvasMin || currentCenterY > yCanvasMax) {
            L.d(
                "CaldatraSDK:LunaMxFaceCaptureAcceptanceCondition",
                "Face is not in the center mask on Y axis! Center Y: $currentCenterY",
                false
            )
            return STATUS_NOT_IN_CENTER
        }

        return null
    }

    /**
     * Writes two values into metadata: the eye distance with x divided by width and y divided by
     * height separately, and the raw pixel distance truncated to Int. For example, eyes at (400,
     * 400) and (600, 400) in a 1000x800 image give 0.2 and 200. Both eyes must be non-null.
     */
    protected fun eyePointsToIpd(
        leftEye: PointF?,
        rightEye: PointF?,
        width: Int,
        height: Int,
        metadata: MutableMap<String, Any>
    ) {
        val currentDistanceX = rightEye!!.x - leftEye!!.x
        val currentDistanceY = rightEye.y - leftEye.y

        val proportionalDistanceX = currentDistanceX / width
        val proportionalDistanceY = currentDistanceY / height

        val distance = Math
            .sqrt(
                Math.pow(proportionalDistanceX.toDouble(), 2.0)
                        + Math.pow(
                    proportionalDistanceY.toDouble(),
                    2.0
                )
            )
            .toFloat()

        val pixelDistance = Math
            .sqrt(
                Math.pow(currentDistanceX.toDouble(), 2.0) + Math.pow(
                    currentDistanceY.toDouble(),
                    2.0
                )
            )
            .toInt()

        metadata[INTERPUPILARITY_PROPORTION_DISTANCE] = distance
        metadata[INTERPUPILARITY_PIXEL_DISTANCE] = pixelDistance
    }

    override fun prepareBeforeWork() {}

    override fun finishAfterWork() {}

    /**
     * Returns the floor of ln(smaller side / minimumBitmapSideLength) divided by LOG_2, raised to
     * at least 1 by the max. The result is that exponent itself, not a power of two.
     */
    protected fun computeResamplingRatio(
        width: Int,
        height: Int,
        minimumBitmapSideLength: Int
    ): Int {
        val screenSize = min(width, height).toFloat()
        val ratio = screenSize / minimumBitmapSideLength
        val exponent = Math.floor(ln(ratio.toDouble()) / LOG_2)
        return max(1.0, exponent).toInt()
    }

    protected fun checkFaceDistance(
        metadata: Map<String, Any>,
        imageWidth: Float
    ): String? {
        if (metadata.containsKey(INTERPUPILARITY_PROPORTION_DISTANCE)) {
            // Only the proportion key is checked above, but the pixel value is read with a
            // non-null cast; eyePointsToIpd always writes both together.
            var ipdInPixels = metadata[INTERPUPILARITY_PIXEL_DISTANCE] as Int

            val interpupilarDistance =
                metadata[INTERPUPILARITY_PROPORTION_DISTANCE] as Float

            // These bounds appear only in the log messages; acceptance is decided by standoff
            // against front_min and front_max.
            val distanceProportionMin =
                distanceProportionToDetect - distanceProportionThreshold
            val distanceProportionMax =
                distanceProportionToDetect + distanceProportionThreshold


            val cameraParams: CoordinateTransform.PhoneCameraParams
            // Uses one fixed entry of CoordinateTransform.KnownPhones whatever device is running.
            cameraParams = CoordinateTransform.PhoneCameraParams(CoordinateTransform.KnownPhones.SAMSUNG_G_S8)

            // Rescales the pixel distance to that phone's preview width; for example, 200 px in a
            // 1000-px-wide image becomes 0.2 of PHONE_CAMERA_PREVIEW_FRAME_WIDTH, truncated to
            // Int.
            ipdInPixels =
                (ipdInPixels / imageWidth * cameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH()).toInt()

            // coordinateTransform must be set before this runs, or the non-null assertion throws.
            val standoff = coordinateTransform!!.referenceStandoffForIPDPixels(
                ipdInPixels.toFloat(),
                63f
            )
            if (standoff < front_min) {
                L.d(
                    "LunaMxFaceCaptureAcceptanceCondition",
                    "Face is too close, min: " + distanceProportionMin + "; ipd: " + interpupilarDistance +
                            "; pixel ipd: " + ipdInPixels + "; max: " + distanceProportionMax + "; standoff: " + standoff,
                    false
                )
                return STATUS_TOO_CLOSE
            } else if (standoff > front_max) {
                L.d(
                    "LunaMxFaceCaptureAcceptanceCondition",
                    "Face is too far, min: " + distanceProportionMin + "; ipd: " + interpupilarDistance +
                            "; pixel ipd: " + ipdInPixels +
                            "; max: " + distanceProportionMax + "; standoff: " + standoff,
                    false
                )
                return STATUS_TOO_FAR
            }
        } else {
            return STATUS_MISSING_POINTS
        }

        return null
    }

    /**
     * Filled by WrapperJNI.getSimpleFaceRect; indices 0 and 1 are used as the x and y origin for
     * the landmark points. It stays empty until the first detection.
     */
    var faceDetection: FloatArray = FloatArray(0)

    /**
     * Generate face rectangle from the eye positions
     *
     * @param origWidth  image width value;
     * @param origHeight image height value;
     */
    fun generateFaceRectangle(
        origWidth: Int,
        origHeight: Int,
        metadata: MutableMap<String, Any>
    ) {
        // Eye coordinates are truncated to whole pixels before the rectangle is built.
        val rightEye = Point(landmarks!!.rightEye!!.x.toInt(), landmarks!!.rightEye!!.y.toInt())
        val leftEye = Point(landmarks!!.leftEye!!.x.toInt(), landmarks!!.leftEye!!.y.toInt())

        val simpleFaceRect = WrapperJNI.getFaceDetection()

        // The proportional rectangle comes from the eye positions alone, while METADATA_FACE_RECT
        // stores the native detector's rectangle as elements 0 to 3; the two can differ.
        val recProportional =
            FaceRectType.createFaceRectByEyesPosition(
                rightEye,
                leftEye,
                origWidth,
                origHeight,
                FaceRectType.ISO_19794_5
            )
        this.faceProportionalRect = recProportional as SerializableRectF

        if (faceProportionalRect != null) {
            metadata[METADATA_FACE_RECT] = SerializableRectF(
                simpleFaceRect[0], simpleFaceRect[1],
                simpleFaceRect[2],
                simpleFaceRect[3]
            )
            metadata[METADATA_FACE_PROPORTIONAL_RECT] = faceProportionalRect!!
        }

    }

    fun calculateDistanceBetweenEyes(
        width: Int,
        height: Int,
        metadata: MutableMap<String, Any>
    ) {
        // Must run after landmarks is set; it fills the metadata keys that the log lines below and
        // checkFaceDistance read.
        this.eyePointsToIpd(
            landmarks!!.leftEye,
            landmarks!!.rightEye,
            width,
            height,
            metadata
        )

        L.i("LunaMxFaceCaptureAcceptanceCondition", "Width: $width, height: $height", false)
        L.i(
            "LunaMxFaceCaptureAcceptanceCondition",
            "Right eye: (${landmarks!!.rightEye!!.x}, ${landmarks!!.rightEye!!.y})", false
        )
        L.i(
            "LunaMxFaceCaptureAcceptanceCondition",
            "Left eye: (${landmarks!!.leftEye!!.x}, ${landmarks!!.leftEye!!.y})", false
        )
        L.i(
            "LunaMxFaceCaptureAcceptanceCondition",
            "Distance between eyes: ${metadata[INTERPUPILARITY_PROPORTION_DISTANCE]!!}", false
        )
        L.i(
            "LunaMxFaceCaptureAcceptanceCondition",
            "Distance between eyes (in pixels): ${metadata[INTERPUPILARITY_PIXEL_DISTANCE]!!}", false
        )
    }

    /**
     * Roll bounds in degrees, both exclusive; with both left at 0 no angle passes, so callers must
     * set them.
     */
    var minRoll: Float = 0f
    var maxRoll: Float = 0f

    fun validateAngle(angle: Double): Boolean {
        return angle > minRoll && angle < maxRoll
    }

    /**
     * Angle of the line from the left eye to the right eye, in degrees. The y axis points down, so
     * for right eye (600, 420) and left eye (400, 400), atan2(20, 200) gives about 5.71.
     */
    fun calculateAngle(): Double {
        val x = (landmarks!!.rightEye!!.x - landmarks!!.leftEye!!.x).toDouble()
        val y = (landmarks!!.rightEye!!.y - landmarks!!.leftEye!!.y).toDouble()

        val radians = atan2(y, x)

        L.d("LunaMxFaceCaptureAcceptanceCondition", "Eyeangle: X: $x, Y: $y, rads: $radians", false)
        return Math.toDegrees(radians)
    }

    var faceProportionalRect: SerializableRectF? = null

    /**
     * Set by prepareImage for each frame and null when detection finds nothing; analyze checks for
     * null before any helper asserts non-null.
     */
    internal var landmarks: SimpleLandmarks? = null


    /**
     * Analyze face landmarks and store the resulting status in the metadata.
     */
    private fun analyze(image: AndroidCameraImage, metadata: MutableMap<String, Any>) {
        // check conditions
        faceDetected = false

        // Returns early, so faceDetected stays false and no rectangle metadata is written for this
        // frame.
        if (landmarks == null) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = STATUS_NOT_FOUND
            return
        }

        generateFaceRectangle(image.width, image.height, metadata)

        var checkResponse = checkFacePosition(image, metadata)
        if (checkResponse != null) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = checkResponse
            return
        }


        // Runs only after the position check, so a misplaced face never gets distance metadata.
        calculateDistanceBetweenEyes(image.width, image.height, metadata)

        checkResponse = checkFaceDistance(metadata, image.width.toFloat())
        if (checkResponse != null) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = checkResponse
            return
        }

        val eyeAngle = calculateAngle()
        if (!validateAngle(eyeAngle)) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = STATUS_MISALIGNED
            return
        }
        // On success no status is written here; METADATA_STATUS keeps whatever the map already
        // held.
        faceDetected = true
    }

    /**
     * Smallest acceptable standoff
     */
    var front_min: Float = 500f
    /**
     * Largest acceptable standoff
     */
    var front_max: Float = 1000f
    /**
     * Recreated as the identity for each frame in prepareImage and applied to the landmark points
     * in simpleLandmarks.
     */
    private var transformMatrix: Matrix? = null
    internal var coordinateTransform: CoordinateTransform? = null

    /**
     * Holds the five points from the native detector in the transformed image coordinates; every
     * field is null until the getter fills it.
     */
    inner class SimpleLandmarks {

        internal var leftEye: PointF? = null
        internal var rightEye: PointF? = null
        internal var nose: PointF? = null
        internal var mouthLeftCorner: PointF? = null
        internal var mouthRightCorner: PointF? = null

    }

    /**
     * Must run before analyze: it resets the matrix, submits the pixels and detects landmarks.
     */
    internal fun prepareImage(image: AndroidCameraImage) {


        transformMatrix = Matrix()

        // Both sides must exceed BIG_PICTURE_SIZE to take the first branch; for example, 1920x1080
        // passes 1, because 1080 is not above 1500.
        if (image.width > BIG_PICTURE_SIZE && image.height > BIG_PICTURE_SIZE) {
            WrapperJNI.submitImage(
                image.bytes, image.width, image.height, 0,
                4, 0, false, image.grayscale
            )
        } else {
            WrapperJNI.submitImage(
                image.bytes, image.width, image.height, 0,
                1, 0, false, image.grayscale
            )
        }
        landmarks = simpleLandmarks
    }

    /**
     * Writes a JPEG at quality 80 to the root of external storage, named by elapsed nanoseconds
     * since boot. A FileNotFoundException is printed and swallowed, while other exceptions
     * propagate after the stream is closed.
     */
    fun save(bmp: Bitmap) {
        val extStorageDirectory = Environment.getExternalStorageDirectory().toString()
        val file: File = File(extStorageDirectory, "${SystemClock.elapsedRealtimeNanos()}.jpg")
        var outStream: FileOutputStream? = null
        try {
            outStream = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            outStream?.close()
        }
    }

    override fun execute(
        biometricImage: RawImage,
        metadata: MutableMap<String, Any>,
        callback: CaptureAcceptanceCondition.Callback
    ) {
        prepareImage(biometricImage as AndroidCameraImage)
        analyze(biometricImage, metadata)
        // The same flag is written to WAITING_CAPTURE_TIMER and passed to the callback, so both
        // report the same result.
        metadata[WAITING_CAPTURE_TIMER] = faceDetected
        callback.onExecutionCompleted(biometricImage, faceDetected, metadata)
    }

    companion object {

        /**
         * Fixed value exposed through the companion.
         */
        val MINIMUM_INTERPUPILLAR_PIXEL_DISTANCE = 90
        val EULER_Z = "EulerZ"

        /**
         * Side length in pixels that both image dimensions must exceed for prepareImage to pass 4
         * instead of 1 to submitImage.
         */
        internal const val BIG_PICTURE_SIZE = 1500
    }
}
