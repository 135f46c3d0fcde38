package com.caldatra.mx.android.sdk.internal

import com.caldatra.plugin.sdk.Capture
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.CaptureCallback
import com.caldatra.plugin.sdk.CapturePostProcess
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.ImageSensor
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.face.FaceCaptureCallback
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.logger.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaceCapture: Capture() {
    var camera: FaceCaptureCamera? = null
    /**
     * Milliseconds. The setter rejects zero or negative values; until a value is assigned the
     * default of the face capture settings, 10 s, applies.
     */
    var autoshutterTimeout = 10000L
        set(ast) {
            if (ast <= 0L) throw IllegalStateException("autoshutterTimeout must be greater than zero")
            field = ast
        }
    var motionEventCallback: ((SteadyHelper.ShakeLevel)->Unit)? = null
    var autoshutterTimeoutCallback: ()->Unit = {(callback as FaceCaptureCallback?)?.onAutoshutterTimeout()}
    var autoshutterTimeoutStopCallback: ()->Unit = {(callback as FaceCaptureCallback?)?.onAutoshutterTimeoutStop()}
    var stopsOnPreviewValidation = true
    var maxShakeThreshold = 0f
    var autoshutterTimeoutJob: Job? = null

    private val postprocessCallback = object : CapturePostProcess.Callback {
        override fun onComplete(vararg result: CaptureResult) {
            result.forEach {
                // The whole batch is checked before delivery, so one non-FaceImage result means
                // none are delivered.
                if (it !is FaceImage)
                    throw IllegalArgumentException(String.format("Expected a %s, got a %s",
                            FaceImage::class.java.name, it.javaClass.name))
            }
            (callback as FaceCaptureCallback?)?.onResult(*result)

        }
    }
    private val cameraStateCallback = object : ImageSensor.StateCallback {
        // Frames that arrive while a frame is being processed are recycled, not queued, so only
        // the frame being processed is held.
        var isProcessing = false

        override fun onOpened() {
            camera!!.startPreview(object : ImageSensor.CaptureCallback<RawImage> {

                override fun onError(error: Exception) {
                    (callback as FaceCaptureCallback?)?.onError(error)
                }
                override fun onMessage(message: String) {}
                override fun onCaptureNotify() {}
                override fun onCapture(data: RawImage) {
                    if (isCapturing() && !isProcessing) {
                        isProcessing = true
                        processFrame(data as AndroidCameraImage, false)
                        isProcessing = false
                    } else {
                        (data as AndroidCameraImage).recycle()
                    }
                }

                override fun onForcedCapture(data: RawImage) {
                    (callback as FaceCaptureCallback?)?.onCaptureAccepted()
                    (callback as FaceCaptureCallback?)?.onProcessStarted()

                    handleForceCapture(FaceImage(true, data))
                    if (stopsOnPreviewValidation) {
                        stop()
                    }
                }

                override fun onStream(data: RawImage) {
                    if (isCapturing() && !isProcessing) {
                        isProcessing = true
                        processFrame(data as AndroidCameraImage, true)
                        isProcessing = false
                    } else {
                        (data as AndroidCameraImage).recycle()
                    }
                }

            })
        }

        override fun onError(error: Exception) {
            (callback as FaceCaptureCallback?)?.onError(error)
        }
        override fun onClosed(disconnected: Boolean) {}
    }
    private val captureAcceptanceConditionCallback = object : CaptureAcceptanceCondition.Callback {
        override fun onExecutionCompleted(biometricImage: RawImage, passed: Boolean, qualityData: Map<String, Any>) {
            (callback as FaceCaptureCallback?)?.onCaptureValidation(isCapturing(),
                biometricImage, passed, qualityData.toMap())

            // If the capture stopped during validation, the image is recycled rather than
            // delivered.
            if (isCapturing()) {
                if (passed) {
                    handleCapture(FaceImage(false, biometricImage), qualityData)
                    (callback as FaceCaptureCallback?)?.onCaptureAccepted()
                } else {
                    (callback as FaceCaptureCallback?)?.onCaptureRejected(biometricImage, qualityData)
                    L.d("CaldatraSDK:FaceCapture", "Capture rejected:")
                    qualityData.forEach { key, value -> L.d("CaldatraSDK:FaceCapture", "$key : $value") }
                }
            } else
                (biometricImage as AndroidCameraImage).recycle()
        }
    }
    private val previewAcceptanceConditionCallback = object: CaptureAcceptanceCondition.Callback {
        override fun onExecutionCompleted(biometricImage: RawImage, passed: Boolean, qualityData: Map<String, Any>) {
            // A result without a shake level counts as steady.
            val currentShakeLevel =
                qualityData.getOrDefault(SteadyCondition.METADATA_SHAKE_LEVEL,
                SteadyHelper.ShakeLevel.ShakeLevelSteady) as SteadyHelper.ShakeLevel
            (callback as FaceCaptureCallback?)?.onPreviewValidation(isCapturing(), biometricImage, passed, qualityData)
            // Preview results lead to a still only when the frame is steady and maxShakeThreshold
            // is positive. With a positive threshold the preview frame is recycled in every case,
            // since the still comes from its own reader; with the default of 0 nothing here runs,
            // and the frame stays with the callback (the iris capture keeps it as its face result).
            if (currentShakeLevel == SteadyHelper.ShakeLevel.ShakeLevelSteady && maxShakeThreshold > 0) {
                if (isCapturing()) {
                    if (passed) {
                        // Consecutive passing preview frames would otherwise each request a still;
                        // this check keeps it to one pending request.
                        if (!this@FaceCapture.camera!!.isStillRequested)
                            this@FaceCapture.camera!!.shootStill(false)
                        (biometricImage as AndroidCameraImage).recycle()
                    } else {
                        (biometricImage as AndroidCameraImage).recycle()
                    }
                } else (biometricImage as AndroidCameraImage).recycle()
            } else if (maxShakeThreshold > 0) (biometricImage as AndroidCameraImage).recycle()
        }
    }

    /** Initializes this capture plugin for processing.
     * This method should initialize the hardware necessary to execute the
     * capture process, but must not start the capture.
     * @param newCallback The callback to be invoked when the capture process produces results
     */
    @Synchronized
    override fun acquireHardware(newCallback: CaptureCallback) {
        L.d("CaldatraSDK:FaceCapture", "Face capture acquire hardware called")
        callback = newCallback
        // The camera must be assigned before this call; the preview starts only once the camera
        // reports onOpened.
        camera!!.open(cameraStateCallback)
        getCaptureAcceptanceCondition()?.prepareBeforeWork()
    }

    /** Releases the hardware after capture, in order to allow the hardware reallocation.
     * This method can also release the logical resources used by the capture process.
     * It is called on Capture.stop.
     */
    @Synchronized
    override fun releaseHardware() {
        L.d("CaldatraSDK:FaceCapture", "Face capture hardware release called")
        camera?.close()
        // After release the camera has to be assigned again before the next acquireHardware.
        camera = null
        getCaptureAcceptanceCondition()?.finishAfterWork()
    }

    /** Starts the capture process.
     * This method can be called only if the parameters and hardware
     * are properly set and initialized.
     * @param newCallback The callback to be invoked when the capture process produces results
     */
    @Synchronized
    override fun requestCapture(newCallback: CaptureCallback, stream: Boolean) {
        L.d("CaldatraSDK:FaceCapture", "Face capture requested")
        callback = newCallback
        startAutoshutterTimeoutJob()
    }

    /**
     * While a job exists, repeated calls neither restart nor extend the timer.
     */
    fun startAutoshutterTimeoutJob() {
        if (autoshutterTimeoutJob == null) {
            autoshutterTimeoutJob = GlobalScope.async {
                delay(autoshutterTimeout)
                // Launched in GlobalScope rather than as a child, so cancelling the timer job does
                // not cancel a timeout callback that has already started.
                GlobalScope.launch {
                    autoshutterTimeoutCallback()
                }
            }
            autoshutterTimeoutJob?.start()
        }
    }

    fun stopAutoshutterTimeoutJob() {
        // The field is not cleared when the timer expires, so the stop callback also fires after a
        // timeout has already fired.
        if (autoshutterTimeoutJob != null) {
            autoshutterTimeoutJob?.cancel()
            // Clearing the field lets the next start create a fresh timer.
            autoshutterTimeoutJob = null
            GlobalScope.launch {
                autoshutterTimeoutStopCallback()
            }
        }
    }

    /** Interrupts the capture process.
     */
    @Synchronized
    override fun cancelCapture() {
        L.d("CaldatraSDK:FaceCapture", "Face capture canceled")
        stopAutoshutterTimeoutJob()
    }

    override fun pauseCapture() {
        L.d("CaldatraSDK:FaceCapture", "Face capture paused")
        stopAutoshutterTimeoutJob()
        stopTimeoutHandling()
    }

    override fun resumeCapture() {
        L.d("CaldatraSDK:FaceCapture", "Face capture resumed")
        startAutoshutterTimeoutJob()
        startTimeoutHandling()
    }

    override fun validateCaptureParameters() {
    }

    /**
     * Only still frames pause the preview and report onProcessStarted; preview frames are
     * validated while the preview keeps running.
     */
    internal fun processFrame(img: AndroidCameraImage, isPreview: Boolean) {
        if (!isCapturing()) return

        if (!isPreview) {
            camera?.pausePreview()
            (callback as FaceCaptureCallback?)?.onProcessStarted()
        }

        // Locking on the acceptance condition makes frame validation, forced-capture validation
        // and post-processing run one at a time. This throws if no acceptance condition is set.
        synchronized(getCaptureAcceptanceCondition()!!)  {
            getCaptureAcceptanceCondition()?.execute(img, HashMap(),
                if (isPreview) previewAcceptanceConditionCallback else captureAcceptanceConditionCallback)
        }
    }

    /** Forcefully expose the hardware capturing a biometric image.
     */
    @Synchronized
    fun forceCapture() {
        L.d("CaldatraSDK:FaceCapture", "Face capture force still image called")
        if (!isCapturing()) {
            try {
                (callback as FaceCaptureCallback?)?.onError(IllegalStateException("cannot force a capture not started yet"))
            } catch (_: NullPointerException) {
                throw IllegalStateException("No callback handler found; Capture probably not initialized")
            }
            return
        }

        // Passing true sends the still to onForcedCapture instead of onCapture.
        camera!!.shootStill(true)
    }

    internal fun handleForceCapture(result: FaceImage) {
        synchronized(getCaptureAcceptanceCondition()!!) {
            getCaptureAcceptanceCondition()?.execute(result.image!!, HashMap(), object : CaptureAcceptanceCondition.Callback {
                override fun onExecutionCompleted(biometricImage: RawImage, passed: Boolean, qualityData: Map<String, Any>) {
                    // The passed flag is ignored, so a forced capture always reaches
                    // post-processing, using the image the condition hands back.
                    result.image = biometricImage
                    handleCapture(result, qualityData)
                }

            })
        }
    }

    /** Invoked when the capture validation defined with Capture.setCaptureAcceptanceCondition
     * returns a positive result.
     * The CapturePostProcess shall be invoked with the captured information,
     * then the FaceCaptureCallback#onResult callback shall be invoked with the result.
     * @param result the capture result
     * @param metadata contains extra information on the validation that leaded to this result.
     *                 Should be the same metadata as the one passed to
     *                 FaceCaptureCallback#onCaptureValidation callback
     */
    protected fun handleCapture(result: FaceImage, metadata: Map<String, Any>) {
        // Locks the acceptance condition rather than the post-process, so post-processing is
        // serialized with validation.
        synchronized(getCaptureAcceptanceCondition()!!) {
            getCapturePostProcess()?.execute(result, metadata, postprocessCallback)
        }
    }

    /**
     * Hardware is released before the callback is cleared, so the camera is closed before
     * callbacks are dropped; once the callback is null, later results reach no one.
     */
    @Synchronized
    override fun stop() {
        super.stop()
        releaseHardware()
        callback = null
        getCapturePostProcess()?.recycle()
        L.d("CaldatraSDK:FaceCapture", "Face capture process stop")
    }
}
