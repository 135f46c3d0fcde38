/*
 * Supplies FaceCapture objects whose acceptance condition and post-process step come from one pair
 * of objects shared across the whole provider. Each get() creates a fresh FaceCapture and builds a
 * chain: a LunaMxFaceCaptureSmoother, configured once from the faceCapture settings, is wrapped in
 * a SteadyCondition that reports device shake, and that is wrapped in a TimedCondition. The
 * smoother and the FacePostProcess are created on first use and reused afterwards, and the
 * smoother's running averages are cleared on each reuse.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context

import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.CapturePostProcess

import java.lang.ref.WeakReference
import java.util.function.Supplier

class LunaMxFaceCaptureProvider(context: Context) : Supplier<FaceCapture> {

    protected var contextWeakReference: WeakReference<Context> = WeakReference(context.applicationContext)
    /**
     * Read once at construction; every faceCapture!! below needs the config's faceCapture section
     * to be non-null, otherwise a NullPointerException is thrown.
     */
    private val settings: Settings = SettingsProvider.instance!!.get()
    private val coordinateTransform: CoordinateTransform = CoordinateTransform(
        CoordinateTransform.IRCameraParams(CoordinateTransform.KnownAccessories.MX),
        SdkPreferences(context)
    )

    private var acceptanceCondition: LunaMxFaceCaptureAcceptanceCondition? = null
    private var postProcessInstance: CapturePostProcess? = null

    /**
     * Runs only when the smoother is first created, so later settings changes don't reach it.
     */
    private fun initializeCondition(condition: LunaMxFaceCaptureAcceptanceCondition) {
        condition.centerPointThreshold = settings.config.faceCapture!!.centerPointThreshold
        condition.centerPointToDetectX = settings.config.faceCapture!!.centerPointToDetectX
        condition.centerPointToDetectY = settings.config.faceCapture!!.centerPointToDetectY
        condition.distanceProportionThreshold = settings.config.faceCapture!!.distanceProportionThreshold
        condition.distanceProportionToDetect = settings.config.faceCapture!!.distanceProportionToDetect
        condition.maxRoll = settings.config.faceCapture!!.maxRoll
        condition.minRoll = settings.config.faceCapture!!.minRoll
        condition.coordinateTransform = coordinateTransform
    }

    internal fun getPostProcess(faceCapture: FaceCapture): CapturePostProcess {
        // Created lazily once and shared by every FaceCapture this provider returns.
        if (postProcessInstance == null) {
            postProcessInstance = FacePostProcess()
        }
        return postProcessInstance!!
    }

    protected fun getCaptureAcceptanceCondition(faceCapture: FaceCapture?): CaptureAcceptanceCondition {
        // The first call creates and configures the smoother; later calls reuse it and only reset
        // its smoothing, so averages from an earlier capture don't carry into the next one.
        if (acceptanceCondition == null) {
            acceptanceCondition = LunaMxFaceCaptureSmoother()
            initializeCondition(acceptanceCondition!!)
        } else {
            (acceptanceCondition as LunaMxFaceCaptureSmoother).resetSmoothing()
        }
        var condition: CaptureAcceptanceCondition?
        condition = SteadyCondition(
            contextWeakReference.get()!!,
            acceptanceCondition!!,
            object : SteadyCondition.SteadyConditionCallback {
                // Forwards shake levels to the capture's motion callback; nothing happens if
                // either is null.
                override fun onMotionEvent(shakeLevel: SteadyHelper.ShakeLevel) {
                    faceCapture?.motionEventCallback?.invoke(shakeLevel)
                }
            })
        condition.shakeThreshold = settings.config.faceCapture!!.shakeThreshold
        condition = TimedCondition(condition)
        return condition
    }

    override fun get(): FaceCapture {
        val faceCapture = FaceCapture()
        faceCapture.captureAcceptanceCondition = getCaptureAcceptanceCondition(faceCapture)
        faceCapture.capturePostProcess = getPostProcess(faceCapture)
        return faceCapture
    }
}
