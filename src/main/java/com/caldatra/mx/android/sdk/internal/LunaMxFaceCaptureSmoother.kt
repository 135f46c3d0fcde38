/*
 * Smooths face measurements over consecutive camera frames before deciding whether a frame shows
 * an acceptable face. execute prepares the frame and runs the inherited analysis in stages,
 * replacing raw values with exponential moving averages in which each new sample has weight 0.7
 * and the running average 0.3. A failed check writes a status into the metadata and stops, so
 * later stages keep their previous averages. resetSmoothing makes the next sample of every
 * measurement start its average afresh.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.RectF

import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.RawImage

class LunaMxFaceCaptureSmoother : LunaMxFaceCaptureAcceptanceCondition() {

    private var averageRect: RectF? = null
    private var averageIpd: Float = 0f
    private var averageAngle: Double = 0.0
    private var averagePixelIpd: Int = 0
    private var averageFaceCoord: FloatArray? = null

    /**
     * Each flag stays false until its average has taken a first sample; until then the next sample
     * is stored unchanged instead of blended.
     */
    private var rectInitialized = false
    private var ipdInitialized = false
    private var pixelIpdInitialized = false
    private var faceCoordInitialized = false
    private var angleInitialized = false

    // Weights of the new sample and of the running average in the exponential smoothing
    private val newFactor = 0.7
    /**
     * Example: an average of 100 and a new sample of 110 give 110*0.7 + 100*0.3 = 107.
     */
    private val oldFactor = 0.3

    override fun execute(
        biometricImage: RawImage,
        metadata: MutableMap<String, Any>,
        callback: CaptureAcceptanceCondition.Callback
    ) {
        prepareImage(biometricImage as AndroidCameraImage)
        smoothedAnalysis(biometricImage, metadata)
        // The callback and the WAITING_CAPTURE_TIMER entry both report the outcome that
        // smoothedAnalysis set for this frame.
        metadata.put(WAITING_CAPTURE_TIMER, faceDetected)

        callback.onExecutionCompleted(biometricImage, faceDetected, metadata)
    }

    private fun smoothedAnalysis(
        biometricImage: RawImage?,
        metadata: MutableMap<String, Any>
    ) {
        // Cleared first so every early return below reports no face.
        faceDetected = false

        if (biometricImage == null) {
            return
        }

        // Without landmarks, none of the averages advance for this frame.
        if (landmarks == null) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = STATUS_NOT_FOUND
            return
        }

        generateFaceRectangle(biometricImage.width, biometricImage.height, metadata)
        smoothFaceRectangle(faceDetection)
        // The proportional rectangle is smoothed and published only for images narrower than
        // BIG_PICTURE_SIZE.
        if (biometricImage.width < BIG_PICTURE_SIZE) {
            smoothRect(faceProportionalRect)
            metadata[AbstractFaceCaptureAcceptanceCondition.METADATA_FACE_PROPORTIONAL_RECT] = averageRect!!
        }

        val statusResponse = checkFacePosition(biometricImage as AndroidCameraImage, metadata)

        if (statusResponse != null) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = statusResponse
            return
        }

        calculateDistanceBetweenEyes(biometricImage.width, biometricImage.height, metadata)
        val ipdProportionDistance = metadata[AbstractFaceCaptureAcceptanceCondition.INTERPUPILARITY_PROPORTION_DISTANCE] as Float
        smoothIpd(ipdProportionDistance)

        val lastPixelIpd = metadata[AbstractFaceCaptureAcceptanceCondition.INTERPUPILARITY_PIXEL_DISTANCE] as Int
        smoothPixelIpd(lastPixelIpd)

        // The averaged distances overwrite the raw ones before checkFaceDistance reads them, so
        // the distance check judges the smoothed values.
        metadata[AbstractFaceCaptureAcceptanceCondition.INTERPUPILARITY_PROPORTION_DISTANCE] = averageIpd
        metadata[AbstractFaceCaptureAcceptanceCondition.INTERPUPILARITY_PIXEL_DISTANCE] = averagePixelIpd

        val faceDistanceValidation = checkFaceDistance(metadata, biometricImage.width.toFloat())
        if (faceDistanceValidation != null) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = faceDistanceValidation
            return
        }

        val lastAngle = calculateAngle()
        smoothAngle(lastAngle)

        // Alignment is judged on the averaged angle, while EULER_Z records this frame's raw angle.
        if (!validateAngle(averageAngle)) {
            metadata[CaptureAcceptanceCondition.METADATA_STATUS] = STATUS_MISALIGNED
        } else {
            metadata[LunaMxFaceCaptureAcceptanceCondition.EULER_Z] = lastAngle
            faceDetected = true
        }
    }

    private fun smoothPixelIpd(newIpd: Int) {
        if (!pixelIpdInitialized) {
            averagePixelIpd = newIpd
            pixelIpdInitialized = true
            return
        }
        // toInt truncates: an average of 60 and a sample of 57 give 57*0.7 + 60*0.3 = 57.9, which
        // is stored as 57.
        averagePixelIpd = (newIpd * newFactor + averagePixelIpd * oldFactor).toInt()
    }

    private fun smoothFaceRectangle(faceDetection: FloatArray) {
        if (!faceCoordInitialized) {
            faceCoordInitialized = true
            // The copy means the in-place blending below never changes the caller's array; later
            // arrays must not be longer than this first one.
            this.averageFaceCoord = faceDetection.copyOf()
            return
        }
        val length = faceDetection.size
        for (i in 0 until length) {
            averageFaceCoord!![i] = (faceDetection[i] * newFactor + averageFaceCoord!![i] * oldFactor).toFloat()
        }
    }


    private fun smoothIpd(newIpd: Float) {
        if (!ipdInitialized) {
            averageIpd = newIpd
            ipdInitialized = true
            return
        }
        averageIpd = (newIpd * newFactor + averageIpd * oldFactor).toFloat()
    }

    private fun smoothAngle(newAngle: Double) {
        if (!angleInitialized) {
            angleInitialized = true
            averageAngle = newAngle
            return
        }
        averageAngle = newAngle * newFactor + averageAngle * oldFactor
    }

    private fun smoothRect(newRect: RectF?) {
        if (!rectInitialized) {
            rectInitialized = true
            // The first rectangle is kept by reference; later calls build a new RectF instead of
            // changing it.
            averageRect = newRect
            return
        }
        averageRect = RectF(
            (averageRect!!.left * oldFactor + newRect!!.left * newFactor).toFloat(),
            (averageRect!!.top * oldFactor + newRect.top * newFactor).toFloat(),
            (averageRect!!.right * oldFactor + newRect.right * newFactor).toFloat(),
            (averageRect!!.bottom * oldFactor + newRect.bottom * newFactor).toFloat()
        )
    }

    /**
     * Only the flags are cleared; the old averages remain but are replaced by the next sample of
     * each measurement.
     */
    fun resetSmoothing() {
        rectInitialized = false
        faceCoordInitialized = false
        pixelIpdInitialized = false
        ipdInitialized = false
        angleInitialized = false
    }
}
