/*
 * Runs a fingerprint capture on an MxFingerprintScanner behind the FingerprintCapture interface.
 * startCapture opens the scanner if needed and copies the request parameters into fields. It then
 * builds a fresh timeout counter and calls requestCapture, which validates the fingers, starts the
 * counter and hands requestCallback to the scanner. requestCallback stops the counter and forwards
 * the result or error to the stored FingerprintCaptureCallback. cancelCapture, releaseDevice and
 * releaseOnDisconnection stop or tear down the same sensor and counter fields, and
 * fingerprintSensor must be assigned before startCapture is called.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Intent
import android.util.Log

import com.caldatra.plugin.sdk.FingerIndex
import com.caldatra.plugin.sdk.FingerprintCapture
import com.caldatra.plugin.sdk.FingerprintCaptureParameters
import com.caldatra.plugin.sdk.FingerprintSensor
import com.caldatra.plugin.sdk.FingerprintTimeoutCounter
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintCaptureCallback
import com.caldatra.plugin.sdk.logger.L

import java.util.concurrent.CompletableFuture

class MXFingerprintCapture : FingerprintCapture {
    internal var fingerprintSensor: MxFingerprintScanner? = null
    private var callback: FingerprintCaptureCallback? = null
    var timeoutCounter: FingerprintTimeoutCounter? = null
    var playSoundAction: String? = null
    var shutterSoundEnabled = false
    var rolled = false
    var fingerIndex: List<FingerIndex>? = null
    /**
     * Always reports success without touching hardware; the scanner is opened later, in
     * startCapture.
     */
    override fun prepareDevice(stream: Boolean) : Boolean {
        return true
    }

    override fun startCapture(parameters: FingerprintCaptureParameters,
        callback: FingerprintCaptureCallback): Boolean {
        // acquireHardware runs its lambda synchronously, so the future is already complete when
        // promise.get() is reached and the call does not wait.
        val promise = CompletableFuture<Boolean>()
        acquireHardware() { e ->
            if (e != null) {
                L.d("MXFingerprintCapture", "Hardware acquire failed: $e")
                e.printStackTrace()
                promise.complete(false)
                return@acquireHardware
            }
            // A capture already running keeps its fingers, timeout and callback; this one is refused.
            if (fingerprintSensor!!.isCapturing) {
                promise.complete(false)
                return@acquireHardware
            }
            this.playSoundAction = parameters.playSoundAction
            this.shutterSoundEnabled = parameters.soundEnabled
            this.rolled = parameters.roll
            this.fingerIndex = parameters.indexes
            // A counter left from an earlier capture is stopped before it is replaced, so an old
            // timeout cannot fire against this request.
            timeoutCounter?.stop()
            timeoutCounter = FingerprintTimeoutCounter(parameters.timeout) {
                L.d("MXFingerprintCapture", "Timeout")
                // On timeout the scanner is closed and the failure goes to the callback passed to
                // this call, not the stored field.
                cancelCapture()
                callback.onFingerprintCaptureDidFailure(it)
            }
            try {
                requestCapture(callback)
                promise.complete(true)
            } catch (e: Exception) {
                e.printStackTrace()
                L.d("MXFingerprintCapture", "Hardware acquire failed: $e")
                promise.complete(false)
            }
        }
        return try {
            promise.get()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun cancelCapture() {
        try {
            timeoutCounter?.stop()
            // Errors from closing, including a null sensor, are logged and swallowed, so cancel
            // does not throw back into the timeout handler.
            fingerprintSensor!!.close()
        } catch (e: Exception) {
            Log.d("MXFingerprintCapture", "$e during cancel capture")
            e.printStackTrace()
        }
    }

    override fun releaseDevice() {
        if (fingerprintSensor != null) {
            if (fingerprintSensor!!.isOpen()) {
                fingerprintSensor!!.close()
            }
            // After the reference is dropped, a new sensor must be assigned before the next
            // startCapture.
            fingerprintSensor = null
        }
    }

    override fun releaseOnDisconnection() {
        fingerprintSensor?.mxDisconnected()
        timeoutCounter?.stop()
    }

    override fun fetchSerialNumber(): String {
        return ""
    }

    private val requestCallback = object : MxFingerprintScanner.Callback {
        override fun onShutterSound() {
            L.d("MXFingerprintCapture", "onShutterSound", false)
            if (shutterSoundEnabled) {
                // The broadcast uses the action string from the last startCapture and is sent only
                // when that request enabled sound.
                fingerprintSensor?.context?.sendBroadcast(Intent(playSoundAction))
            }
        }

        override fun onCapture(result: FingerprintSensor.Result) {
            L.d("MXFingerprintCapture", "onCapture", false)
            // Stopping the counter before reporting keeps a late timeout from reporting a failure
            // after this success.
            timeoutCounter?.stop()
            callback?.onFingerprintCaptureSuccess(result.combinedPrint, result.separatedPrints)
        }

        override fun onError(error: Exception) {
            L.d("MXFingerprintCapture", "onError", false)
            timeoutCounter?.stop()
            callback?.onFingerprintCaptureDidFailure(error)
        }
    }

    // Connect and acquire resources
    private fun acquireHardware(callback: (Exception?) -> Unit) {
        // Opens only when closed; an open failure is handed to the callback instead of being
        // thrown.
        if (!fingerprintSensor!!.isOpen()) {
            try {
                fingerprintSensor!!.open()
                callback(null)
            } catch (e: Exception) {
                callback(e)
            }
        }
        else {
            callback(null)
        }
    }

    fun requestCapture(callback: FingerprintCaptureCallback) {
        // The callback is stored before validation so that requestCallback can reach it once the
        // scanner answers.
        this.callback = callback
        validateCaptureParameters()
        timeoutCounter?.start()
        fingerprintSensor!!.rolled = rolled
        fingerprintSensor!!.setFingerIndex(fingerIndex!!.toMutableList())
        fingerprintSensor!!.capture(requestCallback)
    }

    private fun validateCaptureParameters() {
        checkNotNull(fingerprintSensor) { "Sensor must not be null" }
        requireNotNull(fingerIndex) { "No fingers specified" }
        requireNotNull(fingerprintSensor) { "Scanner not specified" }
        // Together with the empty check below, this limits the list to one or two fingers.
        require(fingerIndex!!.size <= 2) { "Too many fingerprints requested." } // At most two fingers per capture

        if (fingerIndex!!.isEmpty()) {
            throw IllegalArgumentException("At least one fingerprint index is required.")
        }

        // Roll capture is limited to a single finger
        if (rolled && fingerIndex!!.size > 1) {
            throw IllegalArgumentException("Roll capture is available only for one finger. An attempt to roll scan of more than one fingerprint was made. If you want to perform a roll scan, please limit the capture to one finger. Otherwise disable the roll.")
        }
        // Fingers of two hands are refused here, before the counter starts (RIGHT_*, LEFT_*, UNKNOWN).
        require(fingerIndex!!.map { it.name.substringBefore('_') }.toSet().size == 1) { "Fingers of one hand only." }
    }

}
