/*
 * Maps each fingerprint device kind to the USB vendor and product id pair that identifies it, and
 * picks the capture object for a kind. Only MX gets a working capture, joined to the scanner of an
 * MxDevice. Every other kind, NO_DEVICE and UNKNOWN included, gets an OtherFingerprintCapture
 * built from whatever UsbDevice was passed.
 */
package com.caldatra.mx.android.sdk

import android.content.Context
import android.hardware.usb.UsbDevice
import com.caldatra.mx.android.sdk.internal.MXFingerprintCapture
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.OtherFingerprintCapture
import com.caldatra.plugin.sdk.FingerprintCapture

/**
 * Device kinds, matched on their USB vendor and product ids. UsbUtils returns the first match in
 * declaration order. NO_DEVICE and UNKNOWN carry ids no USB device has.
 * The ids are placeholders, one vendor id per maker; CaldatraInternal.getSerialNumber names every
 * constant, so a new one needs a branch there.
 */
enum class DeviceType(val usbVendorId: Int, val productId: Int) {
  NO_DEVICE(-1, -1),
  UNKNOWN(-1, -2),
  MX(0x4D58, 0x0001),
  IBM2(0x4942, 0x0002),
  IB_FIVE_0(0x4942, 0x0005),
  CM4500(0x434D, 0x4500),
  CM51OR45UID(0x434D, 0x4510),
  CM5301(0x434D, 0x5301),
  CM5200(0x434D, 0x5200),
  CM5300(0x434D, 0x5300),
  CMPOCKET30(0x434D, 0x0030),
  CMPOCKET30PROT(0x434D, 0x0031),
  CMDRAX30(0x434D, 0xD030);

  /**
   * Plain inequality: MX.isNotADevice(MX) is false and MX.isNotADevice(NO_DEVICE) is true, and
   * swapping receiver and argument gives the same answer.
   */
  fun isNotADevice(other: DeviceType): Boolean = this != other

  /**
   * MX gets a capture joined to the device's scanner, creating the MxDevice if none exists yet.
   * The other kinds get a capture that can't prepare or capture and gives the USB serial number.
   */
  fun getFingerprintSensor(context: Context, usbDevice: UsbDevice?): FingerprintCapture =
    if (this == MX) {
      MXFingerprintCapture().also { it.fingerprintSensor = MxDevice.createAndGet(context, null).createFingerprintScanner() }
    } else {
      // usbDevice may be null here; it is handed to OtherFingerprintCapture as is.
      OtherFingerprintCapture(usbDevice)
    }
}
