/*
 * Drives the SDK's connection lifecycle against the mocked device set up by MockedDeviceTest and
 * checks what listeners hear at each step. Listener callbacks become short strings in events, and
 * the firmware version is fetched through a helper that blocks until a callback answers. Each test
 * can therefore assert on plain strings and on the state, the device type and the MxDevice
 * singleton. Two tests work below the SDK: they run raw USB transfers on a bounded thread, or list
 * a real-looking USB device for an unmocked start.
 */
package com.caldatra.mx.android.sdk

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.UsbCommunication
import com.caldatra.mx.android.sdk.internal.UsbDeviceAttachedActivity
import java.io.File
import java.io.UncheckedIOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ConnectionTest : MockedDeviceTest() {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /**
     * A test calls this before startMocked when the start's own report should be recorded, and
     * after it when only later reports matter.
     */
    private fun listen() = Caldatra.addConnectionListener(object : ConnectionListener {
        override fun onConnectionComplete(deviceType: DeviceType) { events += "complete $deviceType" }
        override fun onConnectionAttached(deviceType: DeviceType) { events += "attached $deviceType" }
        override fun onConnectionLost() { events += "lost" }
        override fun onConnectionError(exception: Exception) { events += "error" }
    })

    /**
     * A failure becomes "failure <message>", so success and failure compare as one string. The
     * result is null if waitFor gives up before either callback fires.
     */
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
        // Only the first event is checked, so any later reports do not fail the test.
        assertEquals("complete MX", events.first())
    }

    @Test
    fun simulatedDisconnectLosesTheDeviceAndConnectBringsItBack() {
        listen()
        startMocked()
        // After volumeStep(5, 4) the listener must have heard "lost", and the state, the device
        // type and the MxDevice singleton must all be cleared.
        volumeStep(5, 4)
        assertEquals("lost", events.last())
        assertEquals(DeviceState.DISCONNECTED, Caldatra.state)
        assertEquals(DeviceType.NO_DEVICE, Caldatra.getConnectedDeviceType(context))
        assertNull(MxDevice.get())
        // The mock still answers a search with an MX; the report of a device that is not there is dropped.
        events.clear()
        Caldatra.lookForDevice(context)
        idle()
        // Comparing with an empty list also rules out an attached or an error report, not just a
        // completion.
        assertEquals(emptyList<String>(), events)
        assertEquals(DeviceState.DISCONNECTED, Caldatra.state)

        // The reverse step must reconnect, with a completion report, the CONNECTED state and a
        // firmware reply.
        volumeStep(4, 5)
        assertEquals("complete MX", events.last())
        assertEquals(DeviceState.CONNECTED, Caldatra.state)
        assertEquals("Mocked", firmwareVersion())
    }

    @Test
    fun aDeviceAskedWhileDisconnectedSaysItIsNotConnected() {
        startMocked()
        volumeStep(5, 4)
        // A device created while disconnected must not claim a connection. destroy in finally
        // keeps the singleton from leaking into later tests.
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
        // After stop the type is UNKNOWN, not the NO_DEVICE seen after a loss, and firmware
        // requests fail with the not-connected message.
        assertEquals(DeviceType.UNKNOWN, Caldatra.getConnectedDeviceType(context))
        assertNull(MxDevice.get())
        assertEquals("failure Device not connected", firmwareVersion())

        startMocked()
        // A second start must build a new MxDevice rather than reuse the one that was torn down.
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
        // isNotEmpty is needed because all() is true on an empty list. Without it, a search that
        // reported nothing would pass.
        assertTrue(events.isNotEmpty() && events.all { it == "complete MX" })
    }

    @Test
    fun usbAttachedActivityIsStartedOnAttachLooksForTheDeviceAndFinishes() {
        val onAttach = context.packageManager.queryIntentActivities(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED), 0)
        // The package manager must list the activity among the handlers of the USB attach action.
        assertTrue(onAttach.any { it.activityInfo.name == UsbDeviceAttachedActivity::class.java.name })
        startMocked()
        listen()
        // Creating the activity must be enough for it to start a search and finish itself. The
        // completion arrives asynchronously, hence waitFor, and no loss may come with it.
        val activity = Robolectric.buildActivity(UsbDeviceAttachedActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertTrue(waitFor { events.contains("complete MX") })
        assertFalse(events.contains("lost"))
    }

    @Test
    fun startReplacesDataFilesLeftByAnEarlierRun() {
        val name = "face_engine.conf"
        val left = File(context.filesDir, "${CaldatraInternal.PATH_TO_VL_DATA}/$name")
        left.parentFile!!.mkdirs()
        // A truncated file is planted where start places the data files. Start must overwrite it
        // with the asset's bytes rather than keep an existing file.
        left.writeText("partly written")
        startMocked()
        val asset = context.assets.open("${CaldatraInternal.ASSET_PATH}/$name").use { it.readBytes() }
        assertArrayEquals(asset, left.readBytes())
    }

    /** Runs the block on its own thread; "still running" if it has not ended within two seconds. */
    private fun within2s(block: () -> Any?): Any? {
        // The "still running" preset is left in place when the block hangs past the join. An
        // exception thrown by the block becomes the result instead of escaping the thread.
        val result = AtomicReference<Any?>("still running")
        Thread { result.set(try { block() } catch (e: Exception) { e }) }
            .apply { isDaemon = true; start(); join(2000) }
        return result.get()
    }

    /** A link that takes a 4-byte length (of 10) and then fails every transfer, as an unplugged device does. */
    private fun failingLink() = UsbCommunication(object : UsbDeviceConnection(null) {
        // Counts transfers, so only the first one succeeds.
        var transfers = 0
        override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray?, length: Int, timeout: Int) =
            bulkTransfer(endpoint, buffer, 0, length, timeout)
        override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray?, offset: Int, length: Int, timeout: Int): Int {
            // Post-increment: the first call sees 0 and succeeds, and every later call returns -1,
            // the negative result bulkTransfer uses for failure.
            if (transfers++ > 0) return -1
            // Writes 10 as a little-endian int at the buffer start, the bytes 0A 00 00 00, which
            // the link reads as the length that follows.
            ByteBuffer.wrap(buffer!!).order(ByteOrder.LITTLE_ENDIAN).putInt(10)
            return length
        }
    }, null, null)

    @Test
    fun aFailedUsbTransferEndsSendAndReceiveInsteadOfRetryingForever() {
        // sendMessage must end in an UncheckedIOException rather than "still running".
        // receiveMessage must give null once the read after the length of 10 fails.
        assertTrue(within2s { failingLink().sendMessage(ByteArray(10)) } is UncheckedIOException)
        assertNull(within2s { failingLink().receiveMessage() })
    }

    @Test
    fun aFailureWhileOpeningAFoundDeviceReachesTheListeners() {
        // An MX listed with permission but with no USB interface to claim.
        val device = UsbDevice.Builder(
            "/dev/bus/usb/001/002", DeviceType.MX.usbVendorId, DeviceType.MX.productId, 0, 0, 0,
            "maker", "MX", "1.0", arrayOf(), "MX-0042", false, false, false, false, false
        ).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = "MX-0042"
        })
        // The true flag grants permission, so an unmocked start can find and try to open the
        // listed device.
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        // check fails the test at once if the real start refuses.
        check(Caldatra.start(context, mocked = false))
        listen()
        Caldatra.lookForDevice(context)
        // Claiming the missing interface fails, and that failure must reach the error callback
        // rather than be lost on the SDK's thread.
        assertTrue(waitFor { events.contains("error") })
    }
}
