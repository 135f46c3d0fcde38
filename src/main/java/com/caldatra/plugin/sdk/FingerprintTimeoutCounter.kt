/*
 * Schedules one timeout on a daemon Timer and reports it as a TimeoutException; start, stop and
 * the timer task share the timer field under the instance lock.
 */
package com.caldatra.plugin.sdk

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException

/**
 * One-shot countdown of a fingerprint capture: once captureTimeout milliseconds pass after
 * [start] without [stop], onTimeout is invoked once, on the counter's own timer thread. A
 * captureTimeout of zero or less never fires.
 */
class FingerprintTimeoutCounter(
    private val captureTimeout: Int,
    private val onTimeout: (Exception) -> Unit
) {
    private var timer: Timer? = null

    @Synchronized
    fun start() {
        // A non-positive timeout turns the counter off. A second start while a countdown is
        // pending is ignored and does not restart it.
        if (captureTimeout <= 0 || timer != null) return
        // A daemon thread does not keep the JVM running while a countdown is pending.
        val newTimer = Timer("FingerprintTimeoutCounter", true)
        timer = newTimer
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@FingerprintTimeoutCounter) {
                    // A stop (or a restart) since scheduling cancels this run.
                    if (timer !== newTimer) return
                    timer = null
                }
                // Cancels the timer and calls onTimeout outside the lock, so the callback can call
                // start or stop without blocking.
                newTimer.cancel()
                onTimeout(TimeoutException("Fingerprint capture timed out after $captureTimeout ms"))
            }
        }, captureTimeout.toLong())
    }

    /** Cancels the countdown; safe to call at any time, also from the timeout callback. */
    @Synchronized
    fun stop() {
        timer?.cancel()
        timer = null
    }
}
