package com.caldatra.mx.android.sdk

import android.content.Intent
import android.hardware.usb.UsbManager
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.UsbDeviceAttachedActivity
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ConnectionTest : MockedDeviceTest() {
    private val events = mutableListOf<String>()

    private fun listen() = Caldatra.addConnectionListener(object : ConnectionListener {
        override fun onConnectionComplete(deviceType: DeviceType) { events += "complete $deviceType" }
        override fun onConnectionAttached(deviceType: DeviceType) { events += "attached $deviceType" }
        override fun onConnectionLost() { events += "lost" }
        override fun onConnectionError(exception: Exception) { events += "error" }
    })

    private fun firmwareVersion(): String? {
        val result = AtomicReference<String>()
        Caldatra.getFirmware(context, object : DeviceFirmwareCallback {
            override fun onDeviceFirmwareReceived(firmware: Firmware) = result.set(firmware.version)
            override fun onDeviceFirmwareGettingFailure(error: Throwable) = result.set("failure ${error.message}")
        })
        waitFor { result.get() != null }
        return result.get()
    }

    @Test
    fun startInMockModeConnectsAnMx() {
        listen()
        startMocked()
        assertEquals(DeviceState.CONNECTED, Caldatra.state)
        assertEquals(DeviceType.MX, Caldatra.getConnectedDeviceType(context))
        assertEquals("complete MX", events.first())
    }

    @Test
    fun simulatedDisconnectLosesTheDeviceAndConnectBringsItBack() {
        listen()
        startMocked()
        volumeStep(5, 4)
        assertEquals("lost", events.last())
        assertEquals(DeviceState.DISCONNECTED, Caldatra.state)
        assertEquals(DeviceType.NO_DEVICE, Caldatra.getConnectedDeviceType(context))
        assertNull(MxDevice.get())
        // The mock still answers a search with an MX; the report of a device that is not there is dropped.
        events.clear()
        Caldatra.lookForDevice(context)
        idle()
        assertEquals(emptyList<String>(), events)
        assertEquals(DeviceState.DISCONNECTED, Caldatra.state)

        volumeStep(4, 5)
        assertEquals("complete MX", events.last())
        assertEquals(DeviceState.CONNECTED, Caldatra.state)
        assertEquals("Mocked", firmwareVersion())
    }

    @Test
    fun aDeviceAskedWhileDisconnectedSaysItIsNotConnected() {
        startMocked()
        volumeStep(5, 4)
        val device = MxDevice.createAndGet(context, null)
        try {
            assertFalse(device.isConnected)
        } finally {
            MxDevice.destroy()
        }
    }

    @Test
    fun stopTearsTheDeviceDownAndAFreshStartWorks() {
        startMocked()
        val first = MxDevice.get()
        assertNotNull(first)
        Caldatra.stop(context)
        idle()
        assertEquals(DeviceType.UNKNOWN, Caldatra.getConnectedDeviceType(context))
        assertNull(MxDevice.get())
        assertEquals("failure Device not connected", firmwareVersion())

        startMocked()
        assertNotSame(first, MxDevice.get())
        assertEquals(DeviceType.MX, Caldatra.getConnectedDeviceType(context))
        assertEquals("Mocked", firmwareVersion())
    }

    @Test
    fun lookForDeviceReportsTheMxAgain() {
        startMocked()
        listen()
        Caldatra.lookForDevice(context)
        idle()
        assertTrue(events.isNotEmpty() && events.all { it == "complete MX" })
    }

    @Test
    fun usbAttachedActivityIsStartedOnAttachLooksForTheDeviceAndFinishes() {
        val onAttach = context.packageManager.queryIntentActivities(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED), 0)
        assertTrue(onAttach.any { it.activityInfo.name == UsbDeviceAttachedActivity::class.java.name })
        startMocked()
        listen()
        val activity = Robolectric.buildActivity(UsbDeviceAttachedActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertTrue(waitFor { events.contains("complete MX") })
        assertFalse(events.contains("lost"))
    }
}
