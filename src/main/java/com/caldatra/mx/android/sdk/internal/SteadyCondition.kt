/*
 * Wraps another capture acceptance condition and can add a steadiness requirement to its verdict.
 * prepareBeforeWork opens a SteadyHelper and forwards its motion events to
 * steadyConditionCallback, and finishAfterWork closes and drops that helper; both methods also
 * pass the call on to the wrapped condition. execute lets the wrapped condition decide first. It
 * then records the current shake level in the metadata and, only when isEnabled is true, fails a
 * result whose level is not steady.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.logger.L

class SteadyCondition(private val context: Context,
                      val wrappedCondition: CaptureAcceptanceCondition,
                      val steadyConditionCallback: SteadyConditionCallback,
                      val isEnabled: Boolean = false) :
        CaptureAcceptanceCondition {

    /**
     * Keeps repeated prepare calls from opening the helper twice and keeps finish from closing a
     * helper that was never opened.
     */
    private var isOpen: Boolean = false

    private var steadyHelper: SteadyHelper? = DefaultSteadyHelper(context)

    /**
     * Assigning zero or a negative value logs an error and throws IllegalStateException, so the
     * previous value stays in place.
     */
    var shakeThreshold: Float = 0.0f
        set(value) {
            if (value <= 0) {
                L.e("SteadyCondition", "shakeThreshold must be greater than zero", false)
                throw IllegalStateException("shakeThreshold must be greater than zero")
            }
            field = value
        }

    override fun prepareBeforeWork() {
        if (!isOpen) {
            isOpen = true
            // The helper is dropped when it closes, so a prepare after finishAfterWork makes a new one.
            if (steadyHelper == null) steadyHelper = DefaultSteadyHelper(context)

            steadyHelper!!.open(object : SteadyHelper.StateCallback {
                override fun onOpened() {
                }

                override fun onClosed() {
                    steadyHelper = null
                }

                override fun onMotionEvent(level: SteadyHelper.ShakeLevel) {
                    steadyConditionCallback.onMotionEvent(level)
                }
            })
        }

        wrappedCondition.prepareBeforeWork()
    }

    override fun finishAfterWork() {
        // The wrapped condition is finished before the isOpen check, so it is finished even when
        // this condition was never prepared.
        wrappedCondition.finishAfterWork()
        if (isOpen) {
            isOpen = false
            steadyHelper?.let {
                it.close()
                steadyHelper = null
            }
        }
    }

    override fun execute(biometricImage: RawImage, metadata: MutableMap<String, Any?>, callback: CaptureAcceptanceCondition.Callback) {
        wrappedCondition.execute(biometricImage, metadata, object : CaptureAcceptanceCondition.Callback {
            override fun onExecutionCompleted(biometricImage: RawImage, passed: Boolean, qualityData: Map<String, Any?>) {
                // Read when the wrapped result arrives, not when the image was taken. After
                // finishAfterWork there is no helper, and the level is the helper's initial steady.
                val shakeLevel = steadyHelper?.shakeLevel ?: SteadyHelper.ShakeLevel.ShakeLevelSteady
                val steady = shakeLevel == SteadyHelper.ShakeLevel.ShakeLevelSteady
                // With isEnabled false the shake level never changes the outcome; for example,
                // ShakeLevel2 still passes if the wrapped condition passed.
                val steadyResult = !isEnabled || steady

                metadata[METADATA_SHAKE_LEVEL] = shakeLevel

                callback.onExecutionCompleted(biometricImage, passed && steadyResult, qualityData)
            }

        })
    }

    interface SteadyConditionCallback {
        fun onMotionEvent(shakeLevel: SteadyHelper.ShakeLevel)
    }

    companion object {
        val METADATA_SHAKE_LEVEL = "METADATA_SHAKE_LEVEL"
    }
}
