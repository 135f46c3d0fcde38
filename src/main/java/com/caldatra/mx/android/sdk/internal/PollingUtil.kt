/*
 * Runs a checker repeatedly on a GlobalScope coroutine, waiting the given interval after each
 * round, and exposes flags that the loop reads on every pass. Pausing skips the checker while the
 * loop keeps ticking. Stopping ends the loop only at its next check, up to one interval after
 * stopPolling.
 */
package com.caldatra.mx.android.sdk.internal

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PollingUtil {
    var isRunning: Boolean = false
        private set

    var isStopped: Boolean = true
        private set

    var isPaused: Boolean = false
        private set

    /**
     * Ignored while a loop is running. isRunning clears only when the loop exits, so a call made
     * between stopPolling and that exit launches nothing.
     */
    fun startPolling(interval: Long, checker: () -> Unit) {
        if (!isRunning) {
            isStopped = false
            isRunning = true

            // A throwing checker ends the loop; its exception goes to the uncaught exception
            // handler, and polling can be started again.
            GlobalScope.launch {
                try {
                    while (true) {
                        if (isStopped) {
                            break
                        }

                        if (!isPaused) {
                            checker()
                        }

                        delay(interval)
                    }
                } finally {
                    isRunning = false
                }
            }
        }
    }

    fun pausePolling() {
        isPaused = true
    }

    fun resumePolling() {
        isPaused = false
    }

    fun stopPolling() {
        isStopped = true
    }
}
