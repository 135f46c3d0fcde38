// Stand-in for the fingerprint sensors of the IB and CM device types: their vendor libraries are
// not part of this project. It never prepares or captures and gives the USB device's serial number.
package com.caldatra.mx.android.sdk.internal

import android.hardware.usb.UsbDevice
import com.caldatra.plugin.sdk.FingerprintCapture
import com.caldatra.plugin.sdk.FingerprintCaptureParameters
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintCaptureCallback

class OtherFingerprintCapture(private val usbDevice: UsbDevice?) : FingerprintCapture {
    override fun prepareDevice(stream: Boolean): Boolean = false

    override fun startCapture(config: FingerprintCaptureParameters, callback: FingerprintCaptureCallback): Boolean = false

    override fun cancelCapture() {}

    override fun releaseDevice() {}

    override fun releaseOnDisconnection() {}

    override fun fetchSerialNumber(): String = usbDevice?.serialNumber ?: ""
}
