/*
 * RecordingCapture overrides Capture's hardware hooks to log each call, and RecordingCallback logs
 * what Capture reports back, so each test compares the two logs after driving start, stop, pause
 * and resume. Time moves with ShadowSystemClock, and pass idles the capture's own handler looper,
 * because Capture runs its timeout on a separate handler thread rather than on the main looper.
 * The last test checks GrayscaleRawImage's crop, flip, bitmap conversion and resize against small
 * images computed by hand.
 */
package com.caldatra.plugin.sdk

import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Collections

/**
 * The rules of Capture that the face and iris captures rest on (start sequence, timeout, stop,
 * pause/resume, failed start), and the GrayscaleRawImage operations the fingerprint and iris code
 * call.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureTest {

    /** Records every step Capture drives it through; validation fails when invalid is set. */
    private class RecordingCapture(val invalid: Boolean = false) : Capture() {
        val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
        /**
         * Exposes the protected captureHandler so tests can see whether the handler thread exists
         * and can idle its looper.
         */
        val handler: TaskHandler? get() = captureHandler

        override fun validateCaptureParameters() {
            events += "validate"
            if (invalid) throw IllegalArgumentException("bad parameters")
        }
        override fun acquireHardware(callback: CaptureCallback) { events += "acquire" }
        override fun releaseHardware() { events += "release" }
        /**
         * Logs isCapturing at the moment of the request, which shows that Capture sets it before
         * asking for frames.
         */
        override fun requestCapture(callback: CaptureCallback, stream: Boolean) { events += "request capturing=$isCapturing" }
        override fun cancelCapture() { events += "cancel" }
    }

    private class RecordingCallback : CaptureCallback {
        val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
        var error: Exception? = null
        override fun onError(error: Exception) { this.error = error; events += "error" }
        override fun onTimeout() { events += "timeout" }
    }

    /** Moves the clock on and runs what is due on the capture's own handler thread. */
    private fun pass(capture: RecordingCapture, millis: Long) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        // The handler's looper is idled by hand so that delayed tasks now due, such as the
        // timeout, run before the test checks; once the handler is null there is nothing to run.
        capture.handler?.let { shadowOf(it.looper).idle() }
    }

    private fun started(timeout: Int): Pair<RecordingCapture, RecordingCallback> {
        val capture = RecordingCapture()
        capture.timeout = timeout
        val callback = RecordingCallback()
        capture.start(callback)
        return capture to callback
    }

    @Test
    fun startRunsTheStepsInOrderAndTimesOutWithNoResult() {
        val (capture, callback) = started(1000)

        assertEquals(listOf("validate", "acquire", "request capturing=true"), capture.events)
        assertTrue(capture.isCapturing)
        assertNotNull(capture.handler)
        assertTrue(capture.handler!!.looper != Looper.getMainLooper())

        // 900 ms is short of the 1000 ms timeout and 900 + 200 passes it, so the timeout fires
        // only in the second step, and only once.
        pass(capture, 900)
        assertTrue(callback.events.isEmpty())
        pass(capture, 200)
        assertEquals(listOf("timeout"), callback.events)
        capture.stop()
    }

    @Test
    fun stopEndsCapturingAndTheTimeout() {
        val (capture, callback) = started(1000)
        val looper = capture.handler!!.looper

        capture.stop()

        assertFalse(capture.isCapturing)
        // drop(3) skips the start events (validate, acquire, request); stop cancels before it
        // releases.
        assertEquals(listOf("cancel", "release"), capture.events.drop(3))
        assertNull(capture.handler)
        // Moving past the 1000 ms timeout after stop shows that the timeout was removed, and the
        // join waits for the handler thread to quit.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000))
        looper.thread.join(5000)
        assertFalse("the handler thread ends", looper.thread.isAlive)
        assertTrue(callback.events.isEmpty())
        // A second stop does nothing more.
        capture.stop()
        // Still the three start events plus cancel and release: the second stop neither cancels
        // nor releases again.
        assertEquals(5, capture.events.size)
    }

    @Test
    fun pauseStopsTheTimeoutAndResumeRestartsItInFull() {
        val (capture, callback) = started(1000)

        // The capture pauses at 600 ms, and 1000 ms more while paused gives no timeout. After
        // resume, 600 ms is under a fresh 1000 ms and 600 + 500 = 1100 passes it; a timer resumed
        // with the remaining 400 ms would have fired within the first 600 ms.
        pass(capture, 600)
        capture.pauseCapture()
        pass(capture, 1000)
        assertTrue(callback.events.isEmpty())

        capture.resumeCapture()
        pass(capture, 600)
        assertTrue("the full timeout starts again on resume", callback.events.isEmpty())
        pass(capture, 500)
        assertEquals(listOf("timeout"), callback.events)
        capture.stop()
    }

    @Test
    fun failedStartReportsTheErrorAndLeavesNothingRunning() {
        val capture = RecordingCapture(invalid = true)
        capture.timeout = 1000
        val callback = RecordingCallback()

        capture.start(callback)

        // Validation throws before acquire, so no other hook runs, no handler thread is made and
        // the error has reached the callback by the time start returns.
        assertEquals(listOf("validate"), capture.events)
        assertTrue(callback.error is IllegalArgumentException)
        assertFalse(capture.isCapturing)
        assertNull(capture.handler)
        // Even past the timeout period, only the error is recorded.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000))
        assertEquals(listOf("error"), callback.events)

        // A failure after the hardware is acquired releases it again.
        val failing = object : Capture() {
            val events = mutableListOf<String>()
            override fun validateCaptureParameters() {}
            override fun acquireHardware(callback: CaptureCallback) { events += "acquire" }
            override fun releaseHardware() { events += "release" }
            // requestCapture throws after acquireHardware has succeeded, so Capture must release
            // the hardware; no cancelCapture is expected, since capturing never began.
            override fun requestCapture(callback: CaptureCallback, stream: Boolean) = throw IllegalStateException("busy")
            override fun cancelCapture() { events += "cancel" }
        }
        failing.timeout = 1000
        val failingCallback = RecordingCallback()
        failing.start(failingCallback)
        assertEquals(listOf("acquire", "release"), failing.events)
        assertTrue(failingCallback.error is IllegalStateException)
        assertFalse(failing.isCapturing)
    }

    @Test
    fun grayscaleImageCropFlipResizeAndBitmap() {
        // 4 x 3 image, pixel (x, y) = 10 * y + x.
        val image = GrayscaleRawImage(ByteArray(12) { (10 * (it / 4) + it % 4).toByte() }, 4, 3)

        // The right and bottom edges are exclusive: columns 1 to 2 of rows 1 to 2 give 11, 12, 21
        // and 22.
        val crop = image.crop(Rect(1, 1, 3, 3))!!
        assertEquals(2, crop.width)
        assertEquals(2, crop.height)
        assertArrayEquals(byteArrayOf(11, 12, 21, 22), crop.bytes)
        // A rect reaching x = 5 on a 4-wide image gives null rather than a clipped crop.
        assertNull(image.crop(Rect(2, 0, 5, 2)))

        // The flip works in place and reverses the row order, so row 2 (20 to 23) comes first.
        image.verticalFlip()
        assertArrayEquals(byteArrayOf(20, 21, 22, 23, 10, 11, 12, 13, 0, 1, 2, 3), image.bytes)

        val bitmap = image.toBitmap()!!
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        // After the flip, (1, 0) holds 21 and (3, 2) holds 3; each gray byte g becomes opaque
        // rgb(g, g, g).
        assertEquals(Color.rgb(21, 21, 21), bitmap.getPixel(1, 0))
        assertEquals(Color.rgb(3, 3, 3), bitmap.getPixel(3, 2))

        // Halving: each target pixel is the mean of the 2 x 2 block it covers; upscaling keeps the
        // corner pixels.
        val gradient = GrayscaleRawImage(byteArrayOf(0, 100, 50, 150.toByte(), 200.toByte(), 250.toByte(), 10, 30), 4, 2)
        // Bytes above 127 are read unsigned. The left 2 x 2 block (0, 100, 200, 250) has a mean of
        // 550 / 4 = 137.5, rounded to 138, and the right block (50, 150, 10, 30) gives 240 / 4 =
        // 60.
        gradient.resize(2, 1)
        assertEquals(2, gradient.width)
        assertEquals(1, gradient.height)
        assertArrayEquals(byteArrayOf(138.toByte(), 60), gradient.bytes)

        val small = GrayscaleRawImage(byteArrayOf(0, 90, 30, 60), 2, 2)
        // Upscaling 2 x 2 to 800 x 750: index 799 is the top-right corner and 749 * 800 the
        // bottom-left, and each corner keeps its source value.
        small.resize(800, 750)
        assertEquals(800 * 750, small.bytes.size)
        assertEquals(0, small.bytes[0].toInt() and 0xFF)
        assertEquals(90, small.bytes[799].toInt() and 0xFF)
        assertEquals(30, small.bytes[749 * 800].toInt() and 0xFF)
        assertEquals(60, small.bytes[800 * 750 - 1].toInt() and 0xFF)
        val original = small.bytes
        // Resizing to the current size keeps the array, so the same instance remains.
        small.resize(800, 750)
        assertSame(original, small.bytes)
    }
}
