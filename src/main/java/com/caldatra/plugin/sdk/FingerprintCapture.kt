/*
 * Declares the device-side steps of a fingerprint capture: prepare the device, start a capture
 * with its parameters and callback, cancel it, and then release the device normally or after a
 * disconnection.
 */
package com.caldatra.plugin.sdk

import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintCaptureCallback

/**
 * A fingerprint capture process on a fingerprint device.
 */
interface FingerprintCapture {

    fun prepareDevice(stream: Boolean): Boolean

    /**
     * Starts a capture of the configured fingers; the outcome arrives through the callback.
     * @return true when the capture was requested, false otherwise
     */
    fun startCapture(config: FingerprintCaptureParameters, callback: FingerprintCaptureCallback): Boolean

    fun cancelCapture()

    fun releaseDevice()

    /** Releases what the capture holds once the device has been disconnected. */
    fun releaseOnDisconnection()

    fun fetchSerialNumber(): String?
}
