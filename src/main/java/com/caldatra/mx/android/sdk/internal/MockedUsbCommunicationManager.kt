/*
 * Reports an MX device through a UsbCommunicationMock instead of looking for real hardware.
 * attachToContext creates the mock and a Handler and then connects. connect and disconnect flip
 * isConnected and post the complete or lost callback, so listeners hear of each change on the
 * handler's thread. attachToContext must run before lookForDevice, connect or disconnect, because
 * they rely on the handler and mock it sets up.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.os.Handler
import com.caldatra.mx.android.sdk.DeviceType

internal class MockedUsbCommunicationManager : UsbCommunicationManager() {
    private var scheduler: Handler? = null
    private var communicationMock: UsbCommunicationMock? = null
    private var isConnected = false

    override fun attachToContext(context: Context) {
        // An existing Handler is kept across repeated attaches; a new one binds to the calling
        // thread's Looper.
        scheduler = if (scheduler != null) {
            scheduler
        } else {
            Handler()
        }
        communicationMock = UsbCommunicationMock(context)

        connect()
    }

    override fun detachFromContext(context: Context) {
    }

    /**
     * Ignores every flag and reports the MX device even while disconnected.
     */
    override fun lookForDevice(context: Context, clean: Boolean, reset: Boolean, requestPermission: Boolean) {
        scheduler!!.post {
            onUsbCommunicationComplete(communicationMock!!, DeviceType.MX)
        }
    }

    fun connect() {
        if (!isConnected) {
            isConnected = true
            scheduler!!.post {
                onUsbCommunicationComplete(communicationMock!!, DeviceType.MX)
            }
        }
    }
    fun disconnect() {
        if (isConnected) {
            isConnected = false

            scheduler!!.post {
                onUsbCommunicationLost()
            }
        }
    }

    override fun getConnectedDeviceType(context: Context): DeviceType {
        return if (isConnected) {
            DeviceType.MX
        } else {
            DeviceType.NO_DEVICE
        }
    }

    /**
     * Setting the callback while connected calls it at once with the mock, so a listener set after
     * connect still learns the current state.
     */
    override var onUsbCommunicationComplete: (UsbCommunication, DeviceType) -> Unit
        get() = super.onUsbCommunicationComplete
        set(onComplete) {
        super.onUsbCommunicationComplete = onComplete

        //Automatically invoke initial state.
        if (isConnected) {
            onComplete(communicationMock!!, DeviceType.MX)
        }
        }
}
