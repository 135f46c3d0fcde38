/*
 * Exercises fingerprint capture on the mocked device, mostly through the Caldatra facade and in
 * places through a scanner taken from MxDevice directly. A test initializes capture, starts one
 * with a finger list, and then polls an Outcome or ScannerOutcome that the capture callbacks fill
 * from another thread, so every check follows a waitFor. Shutter sounds are counted from the
 * broadcasts Robolectric records. What reached the device is counted from the requests the mocked
 * link logs. The facade's hardware is released after every test, so each test must initialize
 * again before it can start a capture.
 */
package com.caldatra.mx.android.sdk

import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.mx.android.sdk.internal.MediaPlayerService
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.MxFingerprintScanner
import com.caldatra.mx.android.sdk.internal.SettingsProvider
import com.caldatra.mx.android.sdk.internal.UsbCommunication
import com.caldatra.mx.android.sdk.messages.CaptureResult
import com.caldatra.plugin.sdk.FingerIndex
import com.caldatra.plugin.sdk.FingerIndex.*
import com.caldatra.plugin.sdk.FingerprintSensor
import com.caldatra.plugin.sdk.FingerprintTimeoutCounter
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintCaptureCallback
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintConnectionCallback
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

class FingerprintCaptureTest : MockedDeviceTest() {
    /** Records what one capture reports; callbacks arrive on the IO thread. */
    private class Outcome : FingerprintCaptureCallback {
        @Volatile var combined: FingerprintImage? = null
        @Volatile var separated: Array<FingerprintImage>? = null
        /**
         * A count rather than a flag, so tests can assert that no success arrived; the
         * copy-on-write list lets the callback thread append while the test thread reads.
         */
        val successes = AtomicInteger()
        val failures = CopyOnWriteArrayList<Exception>()
        override fun onFingerprintCaptureSuccess(combinedPrint: FingerprintImage?, separatedPrints: Array<FingerprintImage>) {
            combined = combinedPrint
            separated = separatedPrints
            // Counted only after both images are stored, so a poller that sees a count above zero
            // also finds them set.
            successes.incrementAndGet()
        }
        override fun onFingerprintCaptureDidFailure(error: Exception) { failures += error }
    }

    /** Records what the scanner reports to one caller: results and errors, in order. */
    private class ScannerOutcome : MxFingerprintScanner.Callback {
        /**
         * Results and exceptions share one list, so a test can assert both which kind came and
         * that exactly one report came.
         */
        val reports = CopyOnWriteArrayList<Any>()
        /**
         * Ignored: shutter sounds are checked only through the facade, by counting broadcasts.
         */
        override fun onShutterSound() {}
        override fun onCapture(result: FingerprintSensor.Result) { reports += result }
        override fun onError(error: Exception) { reports += error }
    }

    /**
     * Overrides nothing; the tests look only at the boolean that initializeFingerprintCapture
     * returns.
     */
    private val connection = object : FingerprintConnectionCallback {}

    /**
     * A capture can only start once initialized, which the refusal test shows by starting before
     * this step.
     */
    private fun startInitialized() {
        startMocked()
        assertTrue(Caldatra.initializeFingerprintCapture(context, false, connection))
    }

    /**
     * Returns the facade's answer unchecked so tests can assert refusals; the sound flag reaches
     * the capture only through FingerOption's capture-sound option.
     */
    private fun start(fingers: List<FingerIndex>, roll: Boolean = false, sound: Boolean = false, outcome: Outcome = Outcome()): Boolean =
        Caldatra.startFingerprintCapture(context, fingers, roll, false, FingerOption.defaultOptions().withEnableCaptureSound(sound), outcome)

    /**
     * For starts that must be accepted: asserts the acceptance and hands back the Outcome to wait
     * on.
     */
    private fun capture(fingers: List<FingerIndex>, roll: Boolean = false, sound: Boolean = false): Outcome =
        Outcome().also { assertTrue(start(fingers, roll, sound, it)) }

    /** Waits for the success and checks what every successful capture must give. */
    private fun awaitSuccess(outcome: Outcome, rolled: Boolean): List<FingerIndex> {
        // The wait also ends on a failure, so the next assertion prints that failure instead of
        // the wait running out its 10000.
        assertTrue(waitFor(10000) { outcome.successes.get() > 0 || outcome.failures.isNotEmpty() })
        assertTrue("failures: ${outcome.failures}", outcome.failures.isEmpty())
        val separated = outcome.separated!!
        separated.forEach {
            assertEquals(rolled, it.isRolled)
            // Every separated image, slapped or rolled, must have this width and height, compared
            // as one pair.
            assertEquals(800 to 750, it.image.width to it.image.height)
        }
        // Only the separated images name their fingers, and the combined one carries UNKNOWN; the
        // indexes are returned in delivered order so callers can check both the fingers and their
        // order.
        assertEquals(UNKNOWN, outcome.combined!!.fingerIndex)
        return separated.map { it.fingerIndex }
    }

    /**
     * Robolectric keeps every broadcast the context sent during the test, so this is a running
     * total.
     */
    private fun shutterBroadcasts() =
        shadowOf(context).broadcastIntents.count { it.action == MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND }

    /** The mock logs each request it handles ("> CAPTURE_ABORT"), so this sees the abort arrive at the device. */
    private fun mockReceived(message: String) =
        ShadowLog.getLogsForTag("UsbCommunicationMock").count { it.msg == "> $message" }

    /**
     * Runs even after a failed test, so no capture or initialized state carries into the next one.
     */
    @After
    fun releaseScanner() = Caldatra.releaseFingerprintHardware()

    @Test
    fun slapOfOneFingerGivesItsImageAndPlaysTheShutter() {
        startInitialized()
        val outcome = capture(listOf(RIGHT_INDEX), sound = true)
        assertEquals(listOf(RIGHT_INDEX), awaitSuccess(outcome, rolled = false))
        assertEquals(1, shutterBroadcasts())
    }

    @Test
    fun slapOfAPairGivesBothFingersInFingerOrderWithoutShutter() {
        startInitialized()
        val outcome = capture(listOf(RIGHT_LITTLE, RIGHT_RING))
        // Requested little then ring, delivered ring then little: results follow finger order, not
        // request order. With sound left false, no shutter is broadcast.
        assertEquals(listOf(RIGHT_RING, RIGHT_LITTLE), awaitSuccess(outcome, rolled = false))
        assertEquals(0, shutterBroadcasts())
    }

    @Test
    fun rolledCaptureGivesOneRolledImage() {
        startInitialized()
        val outcome = capture(listOf(LEFT_THUMB), roll = true)
        // A roll takes one finger, and its image is marked as rolled.
        assertEquals(listOf(LEFT_THUMB), awaitSuccess(outcome, rolled = true))
    }

    @Test
    fun startIsRefusedBeforeInitializationAndForInvalidFingers() {
        startMocked()
        // Refused while capture is not yet initialized.
        assertFalse(start(listOf(RIGHT_INDEX)))
        assertTrue(Caldatra.initializeFingerprintCapture(context, false, connection))
        // After initialization these stay refused: a roll of two fingers, fingers from both hands,
        // and three fingers.
        assertFalse(start(listOf(RIGHT_INDEX, RIGHT_MIDDLE), roll = true))
        assertFalse(start(listOf(RIGHT_INDEX, LEFT_INDEX)))
        assertFalse(start(listOf(RIGHT_INDEX, RIGHT_MIDDLE, RIGHT_RING)))
        // Pending main-thread work runs first, so a request that had slipped through would already
        // be logged; none reaches the device.
        idle()
        assertEquals(0, mockReceived("CAPTURE"))
    }

    @Test
    fun pairTheDeviceRefusesGivesFailureAndTheScannerStaysUsable() {
        startInitialized()
        // thumb and index make no pair the device knows: it answers at once with an error status and no images
        val refused = capture(listOf(RIGHT_THUMB, RIGHT_INDEX))
        assertTrue(waitFor { refused.failures.isNotEmpty() })
        // The refusal ends that capture without any success, and a following single-thumb capture
        // still succeeds.
        assertEquals(0, refused.successes.get())
        assertEquals(listOf(RIGHT_THUMB), awaitSuccess(capture(listOf(RIGHT_THUMB)), rolled = false))
    }

    @Test
    fun aRefusedRequestLeavesTheScannerAndTheRunningCaptureToTheirCaller() {
        startInitialized()
        // through the facade: a second start while one runs is refused, and the first keeps its result
        val first = capture(listOf(RIGHT_INDEX))
        val second = Outcome()
        assertFalse(start(listOf(RIGHT_THUMB), outcome = second))
        assertEquals(listOf(RIGHT_INDEX), awaitSuccess(first, rolled = false))
        assertEquals(0, second.successes.get())
        // Made straight from the device, bypassing the facade; it is closed in finally so a failed
        // assertion does not leave it open.
        val scanner = MxDevice.get()!!.createFingerprintScanner().apply { open() }
        try {
            // the facade refuses these before the scanner; the scanner refuses them too
            for (fingers in listOf(mutableListOf(RIGHT_INDEX, LEFT_INDEX), mutableListOf())) {
                scanner.setFingerIndex(fingers)
                // Two hands, or no finger at all, make capture throw.
                assertThrows(Exception::class.java) { scanner.capture(ScannerOutcome()) }
            }
            scanner.setFingerIndex(mutableListOf(RIGHT_INDEX))
            val running = ScannerOutcome()
            scanner.capture(running)
            val refused = ScannerOutcome()
            // A second capture while one runs throws IllegalStateException; the running capture
            // then reports exactly one Result, and the refused caller hears nothing.
            assertThrows(IllegalStateException::class.java) { scanner.capture(refused) }
            assertTrue(waitFor(10000) { running.reports.isNotEmpty() })
            assertTrue(running.reports.single() is FingerprintSensor.Result)
            assertTrue(refused.reports.isEmpty())
        } finally {
            scanner.close()
        }
    }

    @Test
    fun anImageWithAnErrorStatusGivesOneFailureAndEndsTheCapture() {
        startInitialized()
        val scanner = MxDevice.get()!!.createFingerprintScanner().apply { open(); setFingerIndex(mutableListOf(RIGHT_INDEX)) }
        try {
            val outcome = ScannerOutcome()
            scanner.capture(outcome)
            // the device's result for it, with an error status on its images
            val failed = CaptureResult.BiometricData.newBuilder().putAttributes("captureType", "fingerprint")
                .putAttributes("status", "1").putAttributes("statusString", "finger moved").build()
            // Handed to the scanner as if it came from the device: both images carry an error
            // status, yet the caller gets a single exception with the statusString as its message,
            // and the scanner stops capturing.
            scanner.onCaptureResult(CaptureResult.newBuilder().addData(failed).addData(failed).build())
            assertEquals("finger moved", (outcome.reports.single() as Exception).message)
            assertFalse(scanner.isCapturing)
        } finally {
            scanner.close()
        }
    }

    @Test
    fun aFailedSendOrReadGivesFailureAndTheScannerTakesTheNextCapture() {
        startInitialized()
        // The link the mocked device uses; every swap below is undone in finally, so a failure
        // cannot leave a broken link for later steps.
        val mock = CaldatraInternal.communication!!
        // With send true, writing throws and reading goes to the real link; with send false,
        // writing goes through and reading throws.
        fun failing(send: Boolean) = object : UsbCommunication(null, null, null) {
            override fun sendMessage(message: ByteArray) = if (send) throw IOException("unplugged") else mock.sendMessage(message)
            override fun receiveMessage() = if (send) mock.receiveMessage() else throw IOException("unplugged")
        }
        // the request cannot be sent
        CaldatraInternal.communication = failing(send = true)
        // Only the start runs on the link that cannot send; the failure then arrives through the
        // Outcome.
        val unsent = try { capture(listOf(RIGHT_INDEX)) } finally { CaldatraInternal.communication = mock }
        assertTrue(waitFor { unsent.failures.isNotEmpty() })
        // the link fails while the capture runs: the device's error reaches the scanner
        val broken = capture(listOf(RIGHT_INDEX))
        // Swapped after the request went out, so it is reading the reply that fails while the
        // capture runs.
        CaldatraInternal.communication = failing(send = false)
        try { assertTrue(waitFor { broken.failures.isNotEmpty() }) } finally { CaldatraInternal.communication = mock }
        assertTrue(start(listOf(RIGHT_INDEX)))
        // the request reaches the device (the broken link ended the reading of replies)
        assertTrue(waitFor { mockReceived("CAPTURE") == 2 })
    }

    @Test
    fun captureTimeoutReportsFailureOnceAndAbortsAtTheDevice() {
        startInitialized()
        // The settings object is shared, so the shortened timeout is put back in finally.
        val config = SettingsProvider.instance!!.get().config.fingerprintCapture!!
        val saved = config.captureTimeout
        config.captureTimeout = 1000
        try {
            val outcome = capture(listOf(RIGHT_THUMB))
            assertTrue(waitFor { outcome.failures.isNotEmpty() })
            // The timeout gives one TimeoutException, no success, and one CAPTURE_ABORT at the
            // device.
            assertTrue(outcome.failures.single() is TimeoutException)
            assertTrue(waitFor { mockReceived("CAPTURE_ABORT") == 1 })
            assertEquals(0, outcome.successes.get())
        } finally {
            config.captureTimeout = saved
        }
    }

    @Test
    fun cancelAbortsAtTheDeviceAndANewCaptureWorks() {
        startInitialized()
        val cancelled = capture(listOf(RIGHT_INDEX))
        Caldatra.cancelFingerprintCapture()
        // A cancel sends one abort and reports nothing to the cancelled capture: no success and no
        // failure.
        assertTrue(waitFor { mockReceived("CAPTURE_ABORT") == 1 })
        val next = capture(listOf(LEFT_INDEX))
        assertEquals(listOf(LEFT_INDEX), awaitSuccess(next, rolled = false))
        assertEquals(0, cancelled.successes.get())
        assertTrue(cancelled.failures.isEmpty())
    }

    @Test
    fun releaseFreesTheScannerAndANewInitializationPreparesItAgain() {
        startInitialized()
        // Kept to show that initializing again builds a new capture object instead of reusing this
        // one.
        val first = CaldatraInternal.fpCapture
        val released = capture(listOf(RIGHT_MIDDLE))
        // Releasing during a capture aborts it at the device and clears fpCapture, and starts are
        // refused until the next initialization.
        Caldatra.releaseFingerprintHardware()
        assertTrue(waitFor { mockReceived("CAPTURE_ABORT") == 1 })
        assertNull(CaldatraInternal.fpCapture)
        assertFalse(start(listOf(RIGHT_MIDDLE)))
        assertTrue(Caldatra.initializeFingerprintCapture(context, false, connection))
        assertNotSame(first, CaldatraInternal.fpCapture)
        assertEquals(listOf(RIGHT_MIDDLE), awaitSuccess(capture(listOf(RIGHT_MIDDLE)), rolled = false))
        assertEquals(0, released.successes.get())
    }

    @Test
    fun fingerComparatorOrdersByFingerCodeAcrossHands() {
        val sorted = listOf(LEFT_THUMB, RIGHT_LITTLE, UNKNOWN, LEFT_INDEX, RIGHT_THUMB)
            .sortedWith(FingerprintSensor.fingerIndexComparator)
        // UNKNOWN sorts first, the right hand comes before the left, and the thumb comes before
        // the other fingers of its hand.
        assertEquals(listOf(UNKNOWN, RIGHT_THUMB, RIGHT_LITTLE, LEFT_THUMB, LEFT_INDEX), sorted)
    }

    @Test
    fun timeoutCounterFiresOnceAndNeverAfterStop() {
        val fired = AtomicInteger()
        // Started then stopped: this counter must never fire.
        FingerprintTimeoutCounter(100) { fired.incrementAndGet() }.apply { start(); stop() }
        // Started twice: this counter must fire exactly once.
        FingerprintTimeoutCounter(100) { fired.incrementAndGet() }.apply { start(); start() }
        assertTrue(waitFor(3000) { fired.get() >= 1 })
        // The pause leaves room for a stray second firing from either counter, which would push
        // the total above 1.
        Thread.sleep(400)
        assertEquals(1, fired.get())
    }
}
