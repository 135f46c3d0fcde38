/*
 * Callback with one method for received log lines and one for a failure Throwable.
 */
package com.caldatra.mx.android.sdk

interface DeviceLogsCallback {
  fun onDeviceLogsReceived(logs: List<String>)

  fun onDeviceLogsGettingFailure(error: Throwable)
}
