/*
 * Subclasses call startMocked, which fails the test unless the SDK starts, then drive the
 * simulated MX with volumeStep and wait on its timers with waitFor. stopSdk runs after every test
 * to drop the connection listeners and stop the SDK, so nothing carries over into the next test.
 */
package com.caldatra.mx.android.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that run the SDK against its own device simulation (Caldatra.start with mocked = true).
 * The mock answers on real-time timers, so waits poll while idling the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class MockedDeviceTest {
    protected val context: Application get() = RuntimeEnvironment.getApplication()

    protected fun startMocked() {
        check(Caldatra.start(context, mocked = true))
        idle()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before each check and sleeps 20 ms between polls; past the deadline it idles and
     * checks once more, so work posted during the last sleep still counts.
     */
    protected fun waitFor(millis: Long = 8000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    /** The mock's volume-key simulator (CaldatraInternal.keyListener): a step down unplugs the MX, a step up plugs it in. */
    protected fun volumeStep(from: Int, to: Int) {
        context.sendBroadcast(
            Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", from)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", to)
        )
        // Idling lets the broadcast reach its receivers before the caller continues.
        idle()
    }

    @After
    fun stopSdk() {
        Caldatra.removeAllConnectionListeners()
        Caldatra.stop(context)
        idle()
    }
}
