/*
 * Keeps the current device's serial number in a process-wide singleton and clears it whenever the
 * connection is lost or fails. The default connectionListener only logs completion and attach
 * events.
 */
package com.caldatra.mx.android.sdk.internal

import com.caldatra.mx.android.sdk.ConnectionListener
import com.caldatra.mx.android.sdk.DeviceType
import com.caldatra.plugin.sdk.logger.L

/**
 * Caches the current device info: Serial Number
 */
object DeviceInfoCache {
    /**
     * Every assignment is logged, including resets to null.
     */
    var serialNumber: String? = null
        set(value) {
            L.d("CaldatraSDK:DeviceInfoCache", "setting SN to $value")
            field = value
        }

    /**
     * Replaceable; a listener that replaces this one does not clear serialNumber unless it does so
     * itself.
     */
    var connectionListener: ConnectionListener = object : ConnectionListener {
        override fun onConnectionComplete(deviceType: DeviceType) {
            L.d("CaldatraSDK:DeviceInfoCache", "onConnectionComplete: $deviceType")
        }

        override fun onConnectionLost() {
            L.d("CaldatraSDK:DeviceInfoCache", "onConnectionLost: nullifying SN; was $serialNumber")
            serialNumber = null
        }

        override fun onConnectionError(exception: Exception) {
            L.d("CaldatraSDK:DeviceInfoCache", "onConnectionError: nullifying SN; was $serialNumber")
            serialNumber = null
        }

        override fun onConnectionAttached(deviceType: DeviceType) {
            L.d("CaldatraSDK:DeviceInfoCache", "onConnectionAttached: $deviceType")
        }
    }
}
