package com.caldatra.mx.android.sdk.internal

/**
 * Class used to expose the settings to tweak the [FaceCapture] to the final developer
 */
class FaceCaptureConfig {

    /**
     * Every setting starts at zero, false or null, and nothing here checks ranges.
     */
    var captureTimeout: Int = 0

    var autoshutterTimeout: Long = 0

    var shakeThreshold: Float = 0f

    var playSound: Boolean = false

    var distanceProportionToDetect: Float = 0f

    var distanceProportionThreshold: Float = 0f

    var minRoll: Float = 0f

    var maxRoll: Float = 0f

    var showDebug: Boolean = false

    var frontCaptureMultiplier: Float = 0f

    var centerPointToDetectX: Float = 0f

    var centerPointToDetectY: Float = 0f

    var centerPointThreshold: Float = 0f

    var allConditionsTrueTimer: Float = 0f

    /**
     * Null when no provider is set.
     */
    var provider: String? = null
}
