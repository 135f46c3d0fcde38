/*
 * Enumerates three device states: connected, disconnected and attached.
 */
package com.caldatra.mx.android.sdk

enum class DeviceState {
  CONNECTED,
  DISCONNECTED,
  ATTACHED
}
