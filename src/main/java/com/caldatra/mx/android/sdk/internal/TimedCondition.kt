/*
 * Wraps another acceptance condition and lets a pass through only after the wrapped condition has
 * kept passing until elapsedTime reaches targetTime. targetTime is read from settings at
 * construction and is compared with elapsed milliseconds. Each passing result adds the time since
 * the previous result, while a failure or a pending reset clears the count. Metadata flags mark
 * when counting starts and when a running count is cleared.
 */
package com.caldatra.mx.android.sdk.internal

import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.RawImage
import java.util.Date

class TimedCondition(val wrappedCondition: CaptureAcceptanceCondition) :
        CaptureAcceptanceCondition {

    var lastTimestamp = -1L
    var elapsedTime = 0.0f
    var targetTime = 0.0f
    private var forceReset = false

    override fun prepareBeforeWork() {
        wrappedCondition.prepareBeforeWork()
    }

    override fun finishAfterWork() {
        wrappedCondition.finishAfterWork()
    }

    override fun execute(biometricImage: RawImage, metadata: MutableMap<String, Any?>, callback: CaptureAcceptanceCondition.Callback) {
        wrappedCondition.execute(biometricImage, metadata, object : CaptureAcceptanceCondition.Callback {
            override fun onExecutionCompleted(biometricImage: RawImage, passed: Boolean, qualityData: Map<String, Any?>) {
                // The first result only stores a timestamp. With targetTime 1000 and passing
                // results every 400 ms, results one to three report false (elapsed 0, 400 and 800)
                // and the fourth passes at 1200.
                if (lastTimestamp > -1) {
                    if (passed && !forceReset) {
                        val delay = Date().time - lastTimestamp
                        if (elapsedTime == 0.0f) {
                            metadata[METADATA_TIMED_CONDITION_START_COUNTING] = true
                        }
                        elapsedTime += delay
                    } else {
                        if (elapsedTime > 0) {
                            metadata[METADATA_TIMED_CONDITION_RESET] = true
                        }
                        elapsedTime = 0.0f
                    }

                    forceReset = false
                }

                lastTimestamp = Date().time
                if (elapsedTime >= targetTime) {
                    callback.onExecutionCompleted(biometricImage, passed, qualityData)
                } else {
                    callback.onExecutionCompleted(biometricImage, false, qualityData)
                }
            }
        })
    }

    /**
     * Takes effect on the next result, which clears elapsedTime instead of adding to it.
     */
    fun reset() {
        forceReset = true
    }

    init {
        targetTime = SettingsProvider.instance!!.get().config.faceCapture!!.allConditionsTrueTimer
    }

    companion object {
        val METADATA_TIMED_CONDITION_START_COUNTING = "METADATA_TIMED_CONDITION_START_COUNTING"
        val METADATA_TIMED_CONDITION_RESET = "METADATA_TIMED_CONDITION_RESET"
    }
}
