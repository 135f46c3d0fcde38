/*
 * Enumerates six device capability kinds, covering capture, firmware, battery, logs and lamp.
 */
package com.caldatra.mx.android.sdk

enum class DeviceCapability {
  IRIS_CAPTURE,
  FINGERPRINT_CAPTURE,
  FIRMWARE_UPDATE,
  BATTERY_LEVEL,
  LOGS,
  UV_LAMP
}
