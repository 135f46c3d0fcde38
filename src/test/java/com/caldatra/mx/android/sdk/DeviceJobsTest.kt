/*
 * Checks the SDK's device jobs against the mocked device: queries, permission requests, message
 * delivery, the serial cache, OLED screens, the UV light, battery events, polling and the sound
 * service. Helpers turn each asynchronous callback into a returned value, or into a list of caught
 * exceptions, so each test can assert synchronously. Where the mock exposes no accessor, its
 * private state is read by reflection. The cached serial is shared beyond a single test instance
 * and is cleared after every test.
 */
package com.caldatra.mx.android.sdk

import android.app.Activity
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.preference.PreferenceManager
import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.mx.android.sdk.internal.DeviceInfoCache
import com.caldatra.mx.android.sdk.internal.MediaPlayerService
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.PollingUtil
import com.caldatra.mx.android.sdk.internal.Subscription
import com.caldatra.mx.android.sdk.internal.TransportHandler
import com.caldatra.mx.android.sdk.internal.UsbCommunication
import com.caldatra.mx.android.sdk.messages.Module
import com.caldatra.mx.android.sdk.messages.Notification
import com.caldatra.mx.android.sdk.messages.PowerLevel
import com.caldatra.mx.android.sdk.messages.Protocol
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class DeviceJobsTest : MockedDeviceTest() {

    @After
    fun forgetSerial() {
        // The cache is static state, so a serial left by one test would otherwise answer the next.
        DeviceInfoCache.serialNumber = null
    }

    /**
     * Returns the Firmware on success or the Throwable on failure, so a test casts to whichever it
     * expects. It returns null if waitFor gives up first.
     */
    private fun firmware(): Any? {
        val result = AtomicReference<Any>()
        Caldatra.getFirmware(context, object : DeviceFirmwareCallback {
            override fun onDeviceFirmwareReceived(firmware: Firmware) = result.set(firmware)
            override fun onDeviceFirmwareGettingFailure(error: Throwable) = result.set(error)
        })
        waitFor { result.get() != null }
        return result.get()
    }

    /**
     * Same pattern as firmware, giving the list of log lines or the Throwable.
     */
    private fun logs(): Any? {
        val result = AtomicReference<Any>()
        Caldatra.getLogs(context, object : DeviceLogsCallback {
            override fun onDeviceLogsReceived(logs: List<String>) = result.set(logs)
            override fun onDeviceLogsGettingFailure(error: Throwable) = result.set(error)
        })
        waitFor { result.get() != null }
        return result.get()
    }

    /**
     * The builder and the serial reader stub are given the same serial, so the SDK sees one value
     * whichever way it asks.
     */
    private fun mxUsbDevice(serial: String): UsbDevice =
        UsbDevice.Builder(
            "/dev/bus/usb/001/002", DeviceType.MX.usbVendorId, DeviceType.MX.productId, 0, 0, 0,
            "maker", "MX", "1.0", arrayOf(), serial, false, false, false, false, false
        ).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = serial
        })

    /** The power level the mock holds for its torch module. */
    private fun torchLevel(): Any? {
        // The !! fails the test at once if no communication is installed.
        val mock = CaldatraInternal.communication!!
        // modulePowerLevels is private to the mock, so it is read by reflection.
        val levels = mock.javaClass.getDeclaredField("modulePowerLevels").apply { isAccessible = true }
        return (levels.get(mock) as Map<*, *>)[Module.TORCH]
    }

    /** Runs block while collecting what reaches the default uncaught exception handler. */
    private fun catchingUncaught(block: (List<Throwable>) -> Unit) {
        // A thread-safe list, because the handler runs on whichever thread died.
        val caught = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try {
            block(caught)
        } finally {
            // Restored in finally, so a failing test does not leave the global handler replaced.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun requestPermissionsAsksThePlatform() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Caldatra.requestPermissions(activity, 42)
        val request = shadowOf(activity).lastRequestedPermission
        // The request code must be passed through unchanged.
        assertEquals(42, request.requestCode)
        // Compared as sets, so the order of the permissions does not matter but any extra or
        // missing one fails.
        assertEquals(
            setOf(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.WAKE_LOCK", "android.permission.NFC"
            ),
            request.requestedPermissions.toSet()
        )
    }

    @Test
    fun firmwareIsReadFromTheDeviceAndThenCached() {
        startMocked()
        val firmware = firmware() as Firmware
        assertEquals("Mocked", firmware.version)
        assertEquals("Mocked SHA1", firmware.buildVersion)
        // The cached value is answered at once, before getFirmware returns.
        var cached: Firmware? = null
        // A plain var works only because a cached answer is delivered on this thread before the
        // call returns. An asynchronous reply would leave it null.
        Caldatra.getFirmware(context, object : DeviceFirmwareCallback {
            override fun onDeviceFirmwareReceived(firmware: Firmware) { cached = firmware }
            override fun onDeviceFirmwareGettingFailure(error: Throwable) {}
        })
        assertEquals("Mocked", cached?.version)
        // The bundled version names the firmware the SDK ships; start() records the SDK version.
        context.assets.open("firmware/${Caldatra.getBundledFirmwareVersion()}.targz").close()
        val recorded = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(context.getString(R.string.version_number_storage), null)
        // startsWith lets the SDK version extend the recorded value. The !! fails the test if
        // start stored nothing.
        assertTrue(Caldatra.version.startsWith(recorded!!))
    }

    @Test
    fun deviceQueriesFailWithoutADevice() {
        // Without startMocked there is no device, so both queries must fail with the same message.
        assertEquals("Device not connected", (firmware() as Throwable).message)
        assertEquals("Device not connected", (logs() as Throwable).message)
    }

    @Test
    fun logsComeFromTheDevice() {
        startMocked()
        // The mock's two log lines must arrive complete and in order.
        assertEquals(listOf("A log entry", "Another log entry"), logs())
    }

    @Test
    fun repliesAreDeliveredWhileAnotherThreadUnsubscribes() {
        startMocked()
        val device = MxDevice.get()!!
        val notification = Protocol.newBuilder().setNotification(Notification.getDefaultInstance()).build()
        val failures = CopyOnWriteArrayList<Throwable>()
        val delivered = AtomicInteger()
        // Replies go on one thread to long-lived subscribers and to a one-off subscriber each, while a scanner
        // unsubscribes on another.
        repeat(100) { device.subscribe(object { @Subscription fun onNotification(notification: Notification) {} }) }
        // Never subscribed, so unsubscribing it must be harmless however often it repeats.
        val scanner = Any()
        val replies = thread {
            try {
                repeat(5_000) {
                    device.subscribe(object {
                        // Each one-off subscriber must be called exactly once, so 5,000 messages
                        // give exactly 5,000 deliveries. Either a missed or a repeated call
                        // changes the count.
                        @Subscription(once = true)
                        fun onNotification(notification: Notification) { delivered.incrementAndGet() }
                    })
                    device.handleIncomingMessage(notification)
                }
            } catch (t: Throwable) { failures += t }
        }
        try {
            // Unsubscribes in a tight loop for as long as the reply thread runs, to keep the two
            // threads overlapping.
            while (replies.isAlive) device.unsubscribe(scanner)
        } catch (t: Throwable) { failures += t }
        replies.join()
        // Comparing with an empty list makes a failure print the collected throwables.
        assertEquals(emptyList<Throwable>(), failures)
        assertEquals(5_000, delivered.get())
    }

    @Test
    fun serialNumberComesFromTheListedUsbDeviceAndIsCachedUntilTheDeviceIsLost() {
        val usbManager = shadowOf(context.getSystemService(UsbManager::class.java))
        val device = mxUsbDevice("MX-0042")
        usbManager.addOrUpdateUsbDevice(device, true)
        startMocked()
        assertEquals("MX-0042", Caldatra.getSerialNumber(context))
        usbManager.removeUsbDevice(device)
        // Once read, the serial stays cached after the device is unlisted, as long as the
        // connection has not been lost.
        assertEquals("MX-0042", Caldatra.getSerialNumber(context))

        // A caller dropping its own listeners must not keep the SDK from forgetting the serial.
        Caldatra.removeAllConnectionListeners()
        // After the loss the cache must be empty, and the next query must read the newly listed
        // serial.
        volumeStep(5, 4)
        assertNull(Caldatra.getSerialNumber(context))
        usbManager.addOrUpdateUsbDevice(mxUsbDevice("MX-0043"), true)
        assertEquals("MX-0043", Caldatra.getSerialNumber(context))
    }

    @Test
    fun setOledSendsTheScreenToTheDevice() {
        startMocked()
        val mock = CaldatraInternal.communication!!
        val sent = CopyOnWriteArrayList<ByteArray>()
        // Both transfer methods are overridden, so the constructor's nulls are never used. Every
        // outgoing message is recorded and still forwarded, so the mock keeps answering.
        CaldatraInternal.communication = object : UsbCommunication(null, null, null) {
            override fun sendMessage(message: ByteArray) { sent += message; mock.sendMessage(message) }
            override fun receiveMessage() = mock.receiveMessage()
        }
        try {
            Caldatra.setOled(OLED.FACE_CAPTURE)
            Caldatra.setOled(OLED.SUCCESS)
        } finally {
            // Restored in finally, so later code talks to the plain mock again.
            CaldatraInternal.communication = mock
        }
        val reader = TransportHandler()
        // A fresh TransportHandler reassembles the sent blocks. mapNotNull keeps only the results
        // of blocks that complete a message, and each of those is parsed as a Protocol and read as
        // its animation.
        val shown = sent.mapNotNull { reader.handleBlock(it) }.map { Protocol.parseFrom(it).showAnimation }
        val image = context.assets.open(OLED.FACE_CAPTURE.command).use { it.readBytes() }
        // The first screen must carry the bytes of the asset named by its OLED command, and the
        // second is sent by name.
        assertArrayEquals(image, shown[0].content.getImages(0).toByteArray())
        assertEquals("checkmark", shown[1].name)
        // The mock logs each SHOW_ANIMATION it receives, and exactly two must appear, one for each
        // setOled call.
        assertTrue(waitFor {
            ShadowLog.getLogsForTag("UsbCommunicationMock").count { it.msg == "> SHOW_ANIMATION" } == 2
        })
    }

    @Test
    fun uvLightSwitchesTheTorchAndReportsItsTimeout() {
        startMocked()
        val cancelled = AtomicInteger()
        val timedOut = AtomicInteger()
        // The lambda is the timeout callback. After turnOffUVLight it must never run, which the
        // final check on cancelled confirms.
        Caldatra.turnOnUVLight { cancelled.incrementAndGet() }
        assertTrue(waitFor { torchLevel() == PowerLevel.ON })
        Caldatra.turnOffUVLight()
        assertTrue(waitFor { torchLevel() == PowerLevel.OFF })

        Caldatra.turnOnUVLight { timedOut.incrementAndGet() }
        assertTrue(waitFor { torchLevel() == PowerLevel.ON })
        // Waits up to 40 seconds for the second turn-on to time out by itself and call its
        // callback exactly once.
        assertTrue(waitFor(40_000) { timedOut.get() == 1 })
        assertEquals(0, cancelled.get())
    }

    @Test
    fun batteryReadingsReachListenersAndLossReachesTheirErrorHandlers() {
        startMocked()
        val kept = CopyOnWriteArrayList<String>()
        val dropped = CopyOnWriteArrayList<String>()
        // The second lambda of each registration receives errors.
        Caldatra.registerForBatteryEvents("kept", { kept += "level ${it.batteryLevel}" }, { kept += "error ${it.message}" })
        Caldatra.registerForBatteryEvents("dropped", { dropped += "level ${it.batteryLevel}" }, { dropped += "error" })
        // Both listeners must receive the mock's battery level of 50.
        assertTrue(waitFor { kept.contains("level 50") && dropped.contains("level 50") })
        // A late listener is given the last reading at once.
        val late = CopyOnWriteArrayList<String>()
        Caldatra.registerForBatteryEvents("late", { late += "level ${it.batteryLevel}" })
        // Checked without waitFor, because the last reading must be handed over during
        // registration itself.
        assertEquals(listOf("level 50"), late)

        Caldatra.unregisterFromBatteryEvents("dropped")
        volumeStep(5, 4)
        // Only the listener still registered hears the loss, with the message "Device
        // Disconnected", and the dropped one hears no error.
        assertEquals("error Device Disconnected", kept.last())
        assertTrue(dropped.none { it == "error" })
    }

    @Test
    fun batteryListenersMayUnregisterThemselvesWhenCalledBack() {
        startMocked()
        val heard = CopyOnWriteArrayList<String>()
        // "a" is called before "b".
        Caldatra.registerForBatteryEvents("a", { heard += "a ${it.batteryLevel}"; Caldatra.unregisterFromBatteryEvents("a") })
        Caldatra.registerForBatteryEvents("b", { heard += "b ${it.batteryLevel}" }, { heard += "b error" })
        assertTrue(waitFor { heard.size == 2 })
        // The expected list requires the error handler of the re-registered "a" to run before that
        // of "b", and its self-unregistering must not make "b" skip the error.
        Caldatra.registerForBatteryEvents("a", {}, { heard += "a error"; Caldatra.unregisterFromBatteryEvents("a") })
        volumeStep(5, 4)
        assertEquals(listOf("a 50", "b 50", "a error", "b error"), heard)
    }

    @Test
    fun batteryPollingReportsAFailingReadAndCanBeStartedAgain() = catchingUncaught { uncaught ->
        val polling = PollingUtil()
        // The test expects the first run well within the 60-second period. Its exception must
        // reach the default uncaught handler and stop the polling.
        polling.startPolling(60_000) { throw IllegalStateException("read failed") }
        assertTrue(waitFor { uncaught.isNotEmpty() && !polling.isRunning })
        assertEquals("read failed", uncaught.single().message)
        val reads = AtomicInteger()
        // A poller stopped by a failure must start again, and its first run again comes without
        // waiting a full period.
        polling.startPolling(60_000) { reads.incrementAndGet() }
        assertTrue(waitFor { reads.get() == 1 })
        // Stopped, so the 60-second timer does not outlive the test.
        polling.stopPolling()
    }

    @Test
    fun aSoundAskedForJustBeforeTheServiceIsDestroyedDoesNotCrash() = catchingUncaught { uncaught ->
        for (sound in listOf(R.raw.shutter, R.raw.tick)) {
            // ShadowMediaPlayer needs media info for each data source before its players can be
            // prepared.
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://${context.packageName}/$sound"),
                ShadowMediaPlayer.MediaInfo()
            )
        }
        // Built directly rather than through startMocked, so the players exist without a device.
        val controller = Robolectric.buildService(MediaPlayerService::class.java).create()
        val shutter = shadowOf(controller.get().mediaPlayers[MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND])
        // A released player throws on use, as on a device.
        shutter.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        context.sendBroadcast(Intent(MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND))
        assertTrue(waitFor { shutter.state == ShadowMediaPlayer.State.STARTED })
        // The second request waits for the first sound to end, and the service goes meanwhile.
        context.sendBroadcast(Intent(MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND))
        idle()
        // Destroying the service while the second request waits releases its players.
        controller.destroy()
        // Waits at most 500 ms for a crash to appear, then requires that there was none.
        waitFor(500) { uncaught.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun mediaPlayerServicePlaysTheShutterAndTickSounds() {
        for (sound in listOf(R.raw.shutter, R.raw.tick)) {
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://${context.packageName}/$sound"),
                ShadowMediaPlayer.MediaInfo()
            )
        }
        startMocked()
        // startMocked must have started the sound service, and its intent is reused to build the
        // service here.
        val started = shadowOf(context).nextStartedService
        assertEquals(MediaPlayerService::class.java.name, started.component?.className)
        val controller = Robolectric.buildService(MediaPlayerService::class.java, started).create()
        val players = controller.get().mediaPlayers
        val shutter = shadowOf(players[MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND])
        val tick = shadowOf(players[MediaPlayerService.ACTION_PLAY_TICK_SOUND])

        context.sendBroadcast(Intent(MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND))
        assertTrue(waitFor { shutter.state == ShadowMediaPlayer.State.STARTED })
        // Playing one sound must leave the other player prepared and untouched.
        assertEquals(ShadowMediaPlayer.State.PREPARED, tick.state)
        context.sendBroadcast(Intent(MediaPlayerService.ACTION_PLAY_TICK_SOUND))
        assertTrue(waitFor { tick.state == ShadowMediaPlayer.State.STARTED })
        // Destroyed at the end, so the service's players are released before the next test.
        controller.destroy()
    }
}
