/*
 * Base class for face capture acceptance conditions. Its companion holds shared metadata keys and
 * status messages, and each instance carries detection thresholds that stay at zero until set.
 */
package com.caldatra.mx.android.sdk.internal

import com.caldatra.plugin.sdk.CaptureAcceptanceCondition

abstract class AbstractFaceCaptureAcceptanceCondition : CaptureAcceptanceCondition {

    companion object {
        val INTERPUPILARITY_PIXEL_DISTANCE = "interpupilarityPixelDistance"
        val INTERPUPILARITY_PROPORTION_DISTANCE = "interpupilarityProportionDistance"
        /**
         * Unlike the other keys these two are var, so reassigning one changes the key seen by
         * every subclass at once.
         */
        var METADATA_FACE_RECT = "faceRect"
        var METADATA_FACE_PROPORTIONAL_RECT = "faceProportionalRect"
        val LOG_2 = 0.30103f
        val STATUS_MISALIGNED = "Subject misaligned"
        val STATUS_MISSING_POINTS = "Missing points"
        val STATUS_TOO_CLOSE = "Subject is too close"
        val STATUS_TOO_FAR = "Subject is too far"
        val STATUS_NOT_FOUND = "Subject not found"
        val STATUS_NOT_IN_CENTER = "Subject not in center"
        val METADATA_WIDTH = "width"
        val METADATA_HEIGHT = "height"
        val WAITING_CAPTURE_TIMER = "WAITING"
    }

    var maxIpdMultiplier = 0f
    /**
     * The internal setters keep tuning of these proportions and center thresholds inside this
     * module.
     */
    internal var distanceProportionToDetect = 0f
    internal var distanceProportionThreshold = 0f
    internal var centerPointToDetectX = 0f
    internal var centerPointToDetectY = 0f
    internal var centerPointThreshold = 0f
}
