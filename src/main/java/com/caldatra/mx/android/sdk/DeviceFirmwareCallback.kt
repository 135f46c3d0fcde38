/*
 * Callback with one method for a received Firmware and one for a failure Throwable.
 */
package com.caldatra.mx.android.sdk

interface DeviceFirmwareCallback {
  fun onDeviceFirmwareReceived(firmware: Firmware)

  fun onDeviceFirmwareGettingFailure(error: Throwable)
}
