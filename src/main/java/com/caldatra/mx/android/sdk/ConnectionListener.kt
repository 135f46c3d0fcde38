/*
 * Callback interface that receives device connection completion, attachment, loss and error
 * events.
 */
package com.caldatra.mx.android.sdk

interface ConnectionListener {
    fun onConnectionComplete(deviceType: DeviceType)

    fun onConnectionAttached(deviceType: DeviceType)

    fun onConnectionLost()

    fun onConnectionError(exception: Exception)
}
