/*
 * One shared provider, reached through getInstance. Every get call builds a new capture, so no
 * capture object is reused between calls.
 */
package com.caldatra.mx.android.sdk.internal.iris

/**
 * Hands the iris screen its capture: the calibration capture in calibration mode, the regular one
 * otherwise.
 */
internal class IrisCaptureProvider private constructor() {

    fun get(calibration: Boolean): IrisCapture =
            if (calibration) IrisCalibrationCapture() else IrisRegularCapture()

    companion object {
        private val instance = IrisCaptureProvider()

        fun getInstance(): IrisCaptureProvider = instance
    }
}
