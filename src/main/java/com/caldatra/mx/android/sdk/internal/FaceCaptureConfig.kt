package com.caldatra.mx.android.sdk.internal

/**
 * Class used to expose the settings to tweak the [FaceCaptureSession] to the final developer
 */
class FaceCaptureConfig {

    /**
     * Every setting starts at zero, false or null, and nothing here checks ranges.
     */
    var captureTimeout: Int = 0

    var autoshutterTimeout: Long = 0

    var shakeThreshold: Float = 0.toFloat()

    var playSound: Boolean = false

    var distanceProportionToDetect: Float = 0.toFloat()

    var distanceProportionThreshold: Float = 0.toFloat()

    var minRoll: Float = 0.toFloat()

    var maxRoll: Float = 0.toFloat()

    var showDebug: Boolean = false

    var frontCaptureMultiplier: Float = 0.toFloat()

    var centerPointToDetectX: Float = 0.toFloat()

    var centerPointToDetectY: Float = 0.toFloat()

    var centerPointThreshold: Float = 0.toFloat()

    var allConditionsTrueTimer: Float = 0.toFloat()

    /**
     * Null when no provider is set.
     */
    var provider: String? = null
}
