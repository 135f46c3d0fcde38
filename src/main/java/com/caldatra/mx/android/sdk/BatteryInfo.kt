/*
 * Wraps a battery level reading that only this module can construct, plus its property key.
 */
package com.caldatra.mx.android.sdk

class BatteryInfo internal constructor(
    val batteryLevel: Int) {
  companion object {

    internal val GET_PROPERTY_KEY_BATTERY_LEVEL = "BatteryLevel"
  }
}
