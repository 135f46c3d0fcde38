/*
 * Drives one Camera2 device for face capture: open() asks CameraManager to open the camera, and
 * the device callback marks it OPEN and tells outerStateCallback. capture() or startPreview() then
 * builds the ImageReaders and RgbConversion scripts, creates one session over the preview,
 * analysis and still surfaces, and starts a repeating preview whose results go into capacity-one
 * queues for other classes. shootStill() runs a still sequence as an integer state machine inside
 * the preview capture callback: lock focus, optionally run the AE precapture trigger, then
 * captureStillPicture(); unlockFocus() returns to preview. Device errors, disconnects and several
 * failure paths end in stopCaptureSession(), which isRecycled limits to one run per instance, and
 * most camera calls go through safeguard(), which skips them once the session or device is gone.
 */
package com.caldatra.mx.android.sdk.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.ImageReader
import android.os.Handler
import android.renderscript.RenderScript
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.WindowManager

import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.ImageSensor
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.TaskHandler
import com.caldatra.plugin.sdk.logger.L

import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * orientation.id picks the camera, and useGrayscale picks the analysis path: YUV frames straight
 * from the camera, or RGBA frames produced by RgbConversion.
 */
class FaceCaptureCamera(
        val orientation: CameraOrientation,
        val context: Context,
        val useGrayscale: Boolean
) : ImageSensor<RawImage> {

    /**
     * Requested preview size for chooseOptimalSize and the default cameraSize; startCaptureSession
     * shadows these names with display-sized locals.
     */
    val maxPreviewWidth = 1920
    val maxPreviewHeight = 1080

    /**
     * Still-sequence states read by process(): PREVIEW, then WAITING_LOCK (lockFocus), then either
     * straight to PICTURE_TAKEN or through WAITING_PRECAPTURE and WAITING_NON_PRECAPTURE
     * (runPrecaptureSequence), then back to PREVIEW in unlockFocus or stopPreview.
     */
    val STATE_PREVIEW = 0
    val STATE_WAITING_LOCK = 1
    val STATE_WAITING_PRECAPTURE = 2
    val STATE_WAITING_NON_PRECAPTURE = 3
    val STATE_PICTURE_TAKEN = 4

    /**
     * Read on every preview capture result, so a write here takes effect with the next completed
     * frame.
     */
    var state: Int = STATE_PREVIEW
    /**
     * Set by shootStill and cleared by unlockFocus.
     */
    var isStillRequested: Boolean = false

    /**
     * Exposed through width and height; setSize replaces it.
     */
    var cameraSize: Size = Size(maxPreviewWidth, maxPreviewHeight)

    /**
     * Chooses which still reader listener captureStillPicture installs; only shootStill sets it
     * and unlockFocus clears it.
     */
    var forcedShoot: Boolean = false
        private set

    var cameraManager: CameraManager? = null
    var cameraCharacteristics: CameraCharacteristics? = null
    /**
     * Taken from SENSOR_ORIENTATION in init, which throws if the camera does not report it.
     */
    var cameraOrientation: Int = 0
    var cameraDevice: CameraDevice? = null

    var previewSurface: Surface? = null
    var captureSession: CameraCaptureSession? = null

    /**
     * Holds up to three frames: YUV_420_888 frames from the camera when useGrayscale is set,
     * otherwise RGBA_8888 output of conversionScriptPreview.
     */
    var analysisImageReader: ImageReader? = null
    /**
     * RGBA_8888 at the largest JPEG size, filled by conversionScriptStill from still capture
     * requests.
     */
    var stillImageReader: ImageReader? = null

    /**
     * Created in init and finished and destroyed in stopCaptureSession.
     */
    var renderScriptPreview: RenderScript? = null
    var renderScriptStill: RenderScript? = null
    var forcedRenderScriptStill: RenderScript? = null

    /**
     * Kept so lockFocus, runPrecaptureSequence and unlockFocus can set trigger keys on the same
     * preview request and resend it.
     */
    var previewCaptureRequestBuilder: CaptureRequest.Builder? = null
    var stillCaptureRequestBuilder: CaptureRequest.Builder? = null
    private var conversionScriptPreview: RgbConversion? = null
    private var conversionScriptStill: RgbConversion? = null

    /**
     * Set once in stopCaptureSession and never cleared, so teardown runs at most once and
     * safeguard refuses work afterwards.
     */
    private var isRecycled = false

    /**
     * Torch and flashLight are exclusive: turning torch on while flashLight is on runs the
     * flashLight setter with false, which restarts the preview, then this setter restarts it
     * again, so two restarts happen. Either restart does nothing without a session.
     */
    var torch = false
        set(value) {
            if (value && flashLight) {
                flashLight = false
            }
            field = value
            restartPreview()
        }

    var flashLight = false
        set(value) {
            if (value && torch) {
                torch = false
            }
            field = value
            restartPreview()
        }

    /**
     * Set when a session start found no preview surface; registerPreviewSurface consumes it and
     * retries.
     */
    var startPreviewOnSurfaceSet = false

    /**
     * Both callbacks are set to null in stopCaptureSession, so errors after teardown are not
     * reported.
     */
    var outerStateCallback: ImageSensor.StateCallback? = null
    var outerCaptureCallback: ImageSensor.CaptureCallback<RawImage>? = null

    /**
     * backgroundHandler carries device callbacks, preview results and analysis frames;
     * stillHandler carries still image callbacks. Both are created in handleOpen and released in
     * teardown.
     */
    var backgroundHandler: TaskHandler? = null
    var stillHandler: TaskHandler? = null

    /**
     * OPENING in handleOpen, OPEN in onOpened, CLOSED in the close, disconnect and error
     * callbacks.
     */
    internal var cameraDeviceState = CameraDeviceState.CLOSED
    /**
     * PREVIEWING once a preview request is running, IDLE after stopPreview or a device error,
     * PICTURE_TAKEN when a still capture result completes.
     */
    internal var captureState = CaptureState.IDLE

    /**
     * When false, runPreview leaves out the analysis target, so analysisImageReader gets no
     * frames.
     */
    var analysis = true

    /**
     * Handler() binds to the Looper of the thread that builds this object, so construction needs a
     * Looper thread; it only runs the precapture timeout.
     */
    val handler: Handler = Handler()

    /**
     * Fires if AE stays in PRECAPTURE for five seconds, clearing the flag and taking the still
     * anyway.
     */
    val stillInternalsLockTimeout: Runnable = Runnable {
        stillInternalLockAcquired = false
        captureStillPicture()
    }

    /**
     * Ensures the timeout is posted once per wait instead of on every frame that still reports
     * PRECAPTURE.
     */
    var stillInternalLockAcquired = false

    /**
     * With capacity one, offer() on a full queue returns false without blocking, so a new result
     * is dropped while an unconsumed one waits.
     */
    @JvmField
    internal val previewCaptureResultsWaitingForProcessing = LinkedBlockingQueue<TotalCaptureResult>(1)
    @JvmField
    internal val stillCaptureResultWaitingForProcessing = LinkedBlockingQueue<TotalCaptureResult>(1)
    @JvmField
    internal val forcedStillCaptureResultWaitingForProcessing = LinkedBlockingQueue<TotalCaptureResult>(1)

    @JvmField
    internal val previewFramesForProcessing: MutableList<AndroidCameraImage> = ArrayList()

    /**
     * Values come from cameraSize, not from the sizes chosen in startCaptureSession.
     */
    val width
        get() = cameraSize.width

    val height
        get() = cameraSize.height

    var cropMarginWidth: Float = 0f


    /**
     * Throws NullPointerException if the camera service, the characteristics or the sensor
     * orientation is null, so a camera without these cannot be constructed.
     */
    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        cameraCharacteristics = cameraManager?.getCameraCharacteristics(orientation.id)
        cameraOrientation = cameraCharacteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: throw NullPointerException()

        renderScriptPreview = RenderScript.create(context)
        renderScriptStill = RenderScript.create(context)
        forcedRenderScriptStill = RenderScript.create(context)
    }


    @JvmField
    internal var previewIsProcessed = false

    /**
     * Bounds of the first detected face in the latest result; an empty face array sets it to null.
     */
    private var faceRect: Rect? = null

    /**
     * True only means openCamera was requested; the device opening is reported later through
     * stateCallback.onOpened or onError.
     */
    override fun open(stateCallback: ImageSensor.StateCallback): Boolean {
        outerStateCallback = stateCallback
        return handleOpen()
    }

    /**
     * Teardown only happens when the device is OPEN; a call while OPENING does nothing.
     */
    override fun close() {
        handleClose()
    }

    /**
     * Throws IllegalStateException when there is no session and the device is not OPEN.
     */
    override fun capture(captureCallback: ImageSensor.CaptureCallback<RawImage>) {
        outerCaptureCallback = captureCallback
        startCaptureSession()
    }

    override fun isOpen(): Boolean = cameraDeviceState == CameraDeviceState.OPEN

    /**
     * While PREVIEWING the preview request is rebuilt to target the new surface; otherwise a
     * session start that was deferred for lack of a surface is retried once.
     */
    fun registerPreviewSurface(surface: Surface) {
        previewSurface = surface
        when(captureState) {
            CaptureState.PREVIEWING -> restartPreview()
            else -> if(startPreviewOnSurfaceSet) {
                startPreviewOnSurfaceSet = false
                startCaptureSession()
            }
        }
    }

    /**
     * The caller's Surface is released here, and a running preview is stopped.
     */
    fun unregisterPreviewSurface() {
        previewSurface?.release()
        previewSurface = null

        when(captureState) {
            CaptureState.PREVIEWING -> stopPreview()
        }
    }

    fun startPreview(callback: ImageSensor.CaptureCallback<RawImage>) {
        outerCaptureCallback = callback
        startCaptureSession()
    }

    /**
     * State resets only if both calls succeed; any exception is reported and tears down the whole
     * camera, not just the preview.
     */
    fun stopPreview() {
        try {
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
            captureState = CaptureState.IDLE
            state = STATE_PREVIEW
        } catch (e: Exception) {
            outerCaptureCallback?.onError(e)
            stopCaptureSession()
        }
    }

    fun setSize(width: Int, height: Int) {
        cameraSize = Size(width, height)
    }


    /**
     * The handlers are made before the permission check, so a refusal goes through
     * stopCaptureSession, which releases them and reports the error through outerStateCallback.
     */
    private fun handleOpen(): Boolean {
        try {
            cameraDeviceState = CameraDeviceState.OPENING

            backgroundHandler = TaskHandler(this)
            stillHandler = TaskHandler(this)

            if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                throw SecurityException("don't have permission to open the camera")
            }

            cameraManager?.openCamera(orientation.id, cameraDeviceStateCallback, backgroundHandler)

            return true
        } catch (e: Exception) {
            outerStateCallback?.onError(e)
            stopCaptureSession()

            return false
        }
    }


    private fun handleClose() {
        if (cameraDeviceState == CameraDeviceState.OPEN) {
            stopCaptureSession()
        }
    }

    /**
     * Starts the still sequence; the picture is taken later from preview results, not in this
     * call.
     */
    fun shootStill(forced: Boolean) {
        isStillRequested = true
        forcedShoot = forced
        lockFocus()
    }

    /**
     * Builds a fresh preview request: the preview surface only if it is still valid, plus the
     * analysis input chosen by useGrayscale, with noise reduction and edge enhancement off and
     * continuous-picture autofocus.
     */
    private fun runPreview() {

        val builder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

        val previewSurface = this.previewSurface
        if (previewSurface != null && previewSurface.isValid) {
            builder?.addTarget(previewSurface)
        }

        if (analysis) {
            if (useGrayscale) {
                builder?.addTarget(analysisImageReader?.surface)
            } else {
                builder?.addTarget(conversionScriptPreview?.inputSurface)
            }
        }

        // Uses the sensor orientation as the JPEG orientation.
        builder?.set(CaptureRequest.JPEG_ORIENTATION, cameraCharacteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION))
        builder?.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF)
        builder?.set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF)
        builder?.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

        setFlashAndTorch(builder)

        // Stored before submission so the still sequence methods can modify the same builder.
        previewCaptureRequestBuilder = builder

        try {
            // Both the repeating request and one extra single capture report to
            // cameraPreviewSessionCallback; failures here are only logged, not passed to
            // outerCaptureCallback.
            safeguard {
                    captureSession?.setRepeatingRequest(
                            previewCaptureRequestBuilder?.build(), cameraPreviewSessionCallback,
                            backgroundHandler
                    )
                    captureSession?.capture(previewCaptureRequestBuilder?.build(), cameraPreviewSessionCallback, backgroundHandler)

            }
        } catch (e: Exception) {
            Log.e("CaldatraSDK", e.message)
        }

    }

    /**
     * Torch wins only when flashLight is off; otherwise setAutoFlash sets always-flash AE only
     * when flashLight is on, and with both off no flash key is set, leaving the template defaults.
     */
    private fun setFlashAndTorch(builder: CaptureRequest.Builder?) {
        Log.d("Lynx", "Torch: $torch ; Flash: $flashLight")
        if (torch && !flashLight) {
            builder?.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
        } else {
            setAutoFlash(builder)
        }
    }

    /**
     * Does nothing without a session; only a CameraAccessException from stopRepeating tears down,
     * since runPreview catches its own errors.
     */
    private fun restartPreview() {
        if(captureSession != null) {
            try {
                captureSession?.stopRepeating()
                runPreview()

                L.d("CaldatraSDK", "Preview restarted", false)
            } catch (e: CameraAccessException) {
                outerCaptureCallback?.onError(e)
                stopCaptureSession()
            }
        }
    }

    /**
     * Three cases: an existing session is reused by restarting the preview, an OPEN device gets a
     * new session, and anything else throws to the caller.
     */
    private fun startCaptureSession() {
        if(captureSession != null) {
            onCaptureSessionCreated()
        } else if (cameraDeviceState == CameraDeviceState.OPEN) {

            try {
                val map: StreamConfigurationMap = cameraCharacteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        ?: throw NullPointerException()

                // JPEG output sizes serve both as the analysis size choices and as the source of
                // the still size.
                val sizes = map.getOutputSizes(ImageFormat.JPEG)

                val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The largest entry under CompareSizesByArea sets the still size and the aspect
                // ratio that chooseOptimalSize filters by.
                val largest = sizes.maxWith(CompareSizesByArea)

                val displayRotation: Int = windowManager.defaultDisplay.rotation
                val sensorOrientation: Int = cameraCharacteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION)
                        ?: throw NullPointerException()
                var swappedDimensions = false
                // Example: a device in ROTATION_0 with a sensor mounted at 90 swaps width and
                // height, since the sensor's long side then lies across the display's short side.
                when (displayRotation) {
                    Surface.ROTATION_0, Surface.ROTATION_180 ->
                        if (sensorOrientation == 90 || sensorOrientation == 270) {
                            swappedDimensions = true
                        }
                    Surface.ROTATION_90, Surface.ROTATION_270 ->
                        if (sensorOrientation == 0 || sensorOrientation == 180) {
                            swappedDimensions = true
                        }
                    else -> Log.e("CaldatraSDK", "Display rotation is invalid: $displayRotation")
                }
                val displaySize = Point()
                windowManager.defaultDisplay.getSize(displaySize)
                // Until the locals below are declared, maxPreviewWidth here means the class's
                // 1920x1080. After that it means the display size. Unswapped on a 1080x2340
                // display, the requested size is 1920x1080 and the cap is 1080x2340. Swapped, both
                // become 2340x1080.
                var rotatedPreviewWidth = maxPreviewWidth
                var rotatedPreviewHeight = maxPreviewHeight
                var maxPreviewWidth = displaySize.x
                var maxPreviewHeight = displaySize.y
                if (swappedDimensions) {
                    rotatedPreviewWidth = maxPreviewHeight
                    rotatedPreviewHeight = maxPreviewWidth
                    maxPreviewWidth = displaySize.y
                    maxPreviewHeight = displaySize.x
                }

                // Result feeds the analysis reader and the preview conversion script, not the
                // preview surface itself.
                val sizePreview = chooseOptimalSize(sizes,
                        rotatedPreviewWidth, rotatedPreviewHeight,
                        maxPreviewWidth, maxPreviewHeight,
                        largest)

                // Grayscale reads YUV straight from the camera; otherwise the reader receives RGBA
                // from conversionScriptPreview.
                analysisImageReader = ImageReader.newInstance(sizePreview.width, sizePreview.height, if (useGrayscale) ImageFormat.YUV_420_888 else PixelFormat.RGBA_8888, 3)
                analysisImageReader?.setOnImageAvailableListener(analysisReaderCallback, backgroundHandler)

                stillImageReader = ImageReader.newInstance(largest.width, largest.height, PixelFormat.RGBA_8888, 3)
                stillImageReader?.setOnImageAvailableListener(stillImageReaderCallback, stillHandler)

                // In grayscale mode no preview conversion script is made, and runPreview targets
                // the reader surface directly.
                if (!useGrayscale) {
                    conversionScriptPreview = RgbConversion(renderScriptPreview ?: throw NullPointerException(), sizePreview, 10)
                    conversionScriptPreview?.setOutputSurface(analysisImageReader?.surface ?: throw NullPointerException())
                }

                conversionScriptStill = RgbConversion(renderScriptStill ?: throw NullPointerException(), largest, 10)
                conversionScriptStill?.setOutputSurface(stillImageReader?.surface ?: throw NullPointerException())

                // The session accepts only these surfaces, so every target runPreview or
                // captureStillPicture adds must be one of them.
                val surfaces = LinkedList<Surface?>()

                surfaces.add(previewSurface)
                if (useGrayscale) {
                    surfaces.add(analysisImageReader?.surface)
                } else {
                    surfaces.add(conversionScriptPreview?.inputSurface)
                }

                surfaces.add(conversionScriptStill?.inputSurface)

                // Without a preview surface the session is deferred; registerPreviewSurface picks
                // it up through startPreviewOnSurfaceSet.
                if(previewSurface != null) {
                    try {
                        cameraDevice?.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                            // If the device closed while configuring, the new session is not
                            // stored and no preview starts.
                            @Synchronized
                            override fun onConfigured(cs: CameraCaptureSession) {

                                if (isOpen()) {
                                    captureSession = cs

                                    L.d("CaldatraSDK", String.format("Camera capture session for %s configured", cameraDevice?.id), false)

                                    onCaptureSessionCreated()
                                }
                            }

                            // Reports the failure but does not tear the camera down.
                            override fun onConfigureFailed(session: CameraCaptureSession) {
                                outerCaptureCallback?.onError(RuntimeException(String.format("Camera capture session configuration for %s failed", cameraDevice?.id)))
                            }
                        }, backgroundHandler)
                    } catch (e: Exception) {
                        L.e("CaldatraSDK", "createCaptureSession error: %s", true, e.toString())
                    }
                } else  {
                    startPreviewOnSurfaceSet = true
                    L.e("CaldatraSDK", "requestCaptureSession when surfacePreivew is null", false)
                }

            } catch (e: Exception) {
                outerCaptureCallback?.onError(e)
                stopCaptureSession()
            }
        } else {
            throw IllegalStateException("camera is not opened")
        }
    }

    /**
     * The device is closed first, then the session, readers, handlers, scripts and preview
     * surface; the outer callbacks are cleared last.
     */
    private fun stopCaptureSession() {
        if (!isRecycled) {
            isRecycled = true

            cameraDevice?.close()
            cameraDevice = null

            captureSession?.inputSurface?.release()
            captureSession?.close()
            captureSession = null

            analysisImageReader?.close()
            analysisImageReader = null

            stillImageReader?.close()
            stillImageReader = null

            backgroundHandler?.release()
            backgroundHandler = null

            stillHandler?.release()
            stillHandler = null

            renderScriptPreview?.finish()
            renderScriptPreview?.destroy()
            renderScriptPreview = null

            renderScriptStill?.finish()
            renderScriptStill?.destroy()
            renderScriptStill = null

            forcedRenderScriptStill?.finish()
            forcedRenderScriptStill?.destroy()
            forcedRenderScriptStill = null

            conversionScriptPreview?.recycle()
            conversionScriptPreview = null

            conversionScriptStill?.recycle()
            conversionScriptStill = null

            previewSurface?.release()
            previewSurface = null

            outerStateCallback = null
            outerCaptureCallback = null
        }
    }

    /**
     * Stops the repeating request but leaves captureState and state as they were; restartPreview
     * or unlockFocus resumes frames.
     */
    fun pausePreview() {
        captureSession?.let { session ->
            safeguard {
                session.stopRepeating()
            }
        }

    }

    /**
     * captureState becomes PREVIEWING only after runPreview returns; any failure reports and tears
     * down.
     */
    private fun onCaptureSessionCreated() {

        try {

            if (cameraDeviceState == CameraDeviceState.OPEN) {

                runPreview()

                captureState = CaptureState.PREVIEWING
            } else {
                throw IllegalStateException("camera is not opened")
            }
        } catch (e: Exception) {
            outerCaptureCallback?.onError(e)
            stopCaptureSession()
        }
    }

    /**
     * Listener objects receive this instance; captureStillPicture swaps the still reader between
     * the two still listeners.
     */
    var analysisReaderCallback: ImageReader.OnImageAvailableListener = AnalysisReaderCallback(this)

    var stillImageReaderCallback: ImageReader.OnImageAvailableListener = StillImageReaderCallback(this)

    var forcedStillImageReaderCallback: ImageReader.OnImageAvailableListener = ForcedStillImageReaderCallback(this)

    /**
     * Keeps choices within the max bounds whose height equals width*h/w in integer math. With
     * aspectRatio 4000x3000, request 1920x1080 and max 1920x1080: 640x480 and 1440x1080 pass but
     * fall short of 1920 wide, so they go to notBigEnough; 1920x1440 exceeds the max height. The
     * minimum of bigEnough wins, else the maximum of notBigEnough, else choices[0].
     */
    private fun chooseOptimalSize(choices: Array<Size>, textureViewWidth: Int, textureViewHeight: Int, maxWidth: Int, maxHeight: Int, aspectRatio: Size): Size {
        val bigEnough = ArrayList<Size>()
        val notBigEnough = ArrayList<Size>()
        val w = aspectRatio.width
        val h = aspectRatio.height
        for (option in choices) {
            if (option.width <= maxWidth && option.height <= maxHeight
                    && option.height == option.width * h / w) {
                if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                    bigEnough.add(option)
                } else {
                    notBigEnough.add(option)
                }
            }
        }

        return when {
            bigEnough.isNotEmpty() -> bigEnough.minWith(CompareSizesByArea)
            notBigEnough.isNotEmpty() -> notBigEnough.maxWith(CompareSizesByArea)
            else -> {
                Log.e("CaldatraSDK", "Couldn't find any suitable preview size")
                choices[0]
            }
        }
    }

    /**
     * Assigned as a field initializer, so it exists before handleOpen passes it to openCamera.
     */
    var cameraDeviceStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {

        // Device and state are set before onOpened, so the outer callback can call capture() right
        // away.
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            cameraDeviceState = CameraDeviceState.OPEN

            outerStateCallback?.onOpened()
        }

        // false marks a normal close; onDisconnected passes true.
        override fun onClosed(camera: CameraDevice) {
            cameraDevice = null
            cameraDeviceState = CameraDeviceState.CLOSED
            outerStateCallback?.onClosed(false)
        }

        override fun onDisconnected(camera: CameraDevice) {
            cameraDevice = null
            cameraDeviceState = CameraDeviceState.CLOSED
            outerStateCallback?.onClosed(true)
            // Closes the device itself before the general teardown, which also closes
            // cameraDevice, now already null.
            camera.close()
            stopCaptureSession()
        }

        // Resets device and capture state, maps the error code to a localized message for
        // outerStateCallback, then closes the device and tears the camera down.
        override fun onError(camera: CameraDevice, error: Int) {
            cameraDevice = null
            cameraDeviceState = CameraDeviceState.CLOSED
            captureState = CaptureState.IDLE

            val message = when (error) {
                CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> context.resources.getString(R.string.face_capture_error_in_use)
                CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> context.resources.getString(R.string.face_capture_error_disabled)
                CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> context.resources.getString(R.string.face_capture_error_all_in_use)
                CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> context.resources.getString(R.string.face_capture_error_service)
                CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> context.resources.getString(R.string.face_capture_error_camera)
                else -> context.resources.getString(R.string.face_capture_error_unknown)
            }

            L.d("CaldatraSDK", "Error $message")
            outerStateCallback?.onError(RuntimeException(message))
            camera.close()
            stopCaptureSession()
        }
    }

    /**
     * Drives the still state machine, records the face bounds and queues the result, in that
     * order, for every preview capture.
     */
    val cameraPreviewSessionCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {

            process(result)

            try {
                val faces = result.get(CaptureResult.STATISTICS_FACES)
                if (faces != null) {
                    // A null face array leaves the previous faceRect in place, unlike the still
                    // callbacks, which set it to null.
                    faceRect = faces.firstOrNull()?.bounds
                }

                previewCaptureResultsWaitingForProcessing.offer(result)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        private fun process(result: CaptureResult) {
            val aeState: Int? = result.get(CaptureResult.CONTROL_AE_STATE)

            when (state) {
                STATE_PREVIEW -> {
                    // do nothing
                }
                // Every result while WAITING_LOCK is checked; the first one that leads to a
                // capture or precapture changes state, so later frames take a different branch.
                STATE_WAITING_LOCK -> {
                    capturePicture(result)
                }
                STATE_WAITING_PRECAPTURE -> {
                    // A null AE state means the device does not report it, so the wait moves
                    // straight on. Any state other than PRECAPTURE or FLASH_REQUIRED keeps waiting.
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                            aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        state = STATE_WAITING_NON_PRECAPTURE
                    }
                }
                // Capture as soon as AE leaves PRECAPTURE; while it stays there the timeout is
                // armed once and frames keep waiting.
                STATE_WAITING_NON_PRECAPTURE -> {
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {

                        handler.removeCallbacks(stillInternalsLockTimeout)
                        stillInternalLockAcquired = false

                        captureStillPicture()
                    } else {
                        if (!stillInternalLockAcquired) {
                            stillInternalLockAcquired = true
                            handler.postDelayed(stillInternalsLockTimeout, TimeUnit.SECONDS.toMillis(5))
                        }
                    }
                }
            }
        }

        // AF null: capture. AF locked (focused or not) with AE null or CONVERGED: capture. AF
        // locked with AE still searching, or AF not yet locked: precapture.
        private fun capturePicture(result: CaptureResult) {
            val afState = result.get(CaptureResult.CONTROL_AF_STATE)
            if (afState == null) {
                captureStillPicture()
            } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                    afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                    captureStillPicture()
                } else {
                    runPrecaptureSequence()
                }
            } else {
                runPrecaptureSequence()
            }
        }
    }

    /**
     * Same face and queue handling as the still callback, but with the forced queue.
     */
    val cameraForcedCaptureSessionCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {

        override fun onCaptureCompleted(
                session: CameraCaptureSession,
                request: CaptureRequest,
                result: TotalCaptureResult
        ) {
            val faces = result.get(CaptureResult.STATISTICS_FACES)
            faceRect = faces?.firstOrNull()?.bounds

            try {
                forcedStillCaptureResultWaitingForProcessing.offer(result)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // Marks the capture done; unlockFocus sets PREVIEWING again.
            captureState = CaptureState.PICTURE_TAKEN
        }
    }

        /**
         * The AF START trigger stays on the shared builder until unlockFocus replaces it with
         * CANCEL. Without a session, safeguard skips everything and state stays PREVIEW.
         */
        private fun lockFocus() {
        try {

            safeguard {
                    previewCaptureRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER,
                            CameraMetadata.CONTROL_AF_TRIGGER_START)

                    setAutoFlash(previewCaptureRequestBuilder)

                    state = STATE_WAITING_LOCK

                    captureSession?.capture(previewCaptureRequestBuilder?.build(), cameraPreviewSessionCallback,
                            backgroundHandler)
            }
        } catch (e: CameraAccessException) {
            Log.e("CaldatraSDK", e.toString())
        }
    }

    /**
     * State is set outside safeguard, so it changes even when no request can be sent.
     */
    private fun runPrecaptureSequence() {
        try {
            previewCaptureRequestBuilder?.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)

            state = STATE_WAITING_PRECAPTURE

            setAutoFlash(previewCaptureRequestBuilder)

            safeguard {
                    captureSession?.capture(previewCaptureRequestBuilder?.build(), cameraPreviewSessionCallback,
                            backgroundHandler)
            }
        } catch (e: CameraAccessException) {
            Log.e("CaldatraSDK", e.toString())
        }
    }

    /**
     * Queues the still result and marks the capture done.
     */
    val cameraCaptureSessionCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            val faces = result.get(CaptureResult.STATISTICS_FACES)
            faceRect = faces?.firstOrNull()?.bounds

            try {
                stillCaptureResultWaitingForProcessing.offer(result)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            captureState = CaptureState.PICTURE_TAKEN
        }
    }

    /**
     * The reader listener is swapped before the request is sent so the still image reaches the
     * forced or normal listener; the request targets only the still conversion input, with fast
     * noise reduction and edge modes instead of the preview's off.
     */
    private fun captureStillPicture() {
        state = STATE_PICTURE_TAKEN

        stillImageReader?.setOnImageAvailableListener(
                if (forcedShoot) forcedStillImageReaderCallback else stillImageReaderCallback,
                stillHandler)

        val builder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        builder?.addTarget(conversionScriptStill?.inputSurface)
        builder?.set(CaptureRequest.JPEG_ORIENTATION, cameraCharacteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION))


        setFlashAndTorch(builder)

        builder?.set(CaptureRequest.CONTROL_CAPTURE_INTENT,
                CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE)

        builder?.set(CaptureRequest.NOISE_REDUCTION_MODE,
                CaptureRequest.NOISE_REDUCTION_MODE_FAST)

        builder?.set(CaptureRequest.EDGE_MODE,
                CaptureRequest.EDGE_MODE_FAST)

        builder?.set(CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

        stillCaptureRequestBuilder = builder

        // If there is no session or safeguard refuses, state is still PICTURE_TAKEN but no request
        // is sent.
        captureSession?.let { previewSession ->
            safeguard(CaptureStillPictureAction(previewSession, this))
        }

    }

    /**
     * Unlock the focus. This method should be called when still image capture sequence is
     * finished.
     */
    fun unlockFocus() {
        // Clears the preview and forced result queues but not the still queue, then resumes the
        // repeating preview with cancel triggers on the builder.
        try {
            // Reset the auto-focus trigger
            safeguard {

                previewCaptureRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER,
                        CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)

                previewCaptureRequestBuilder?.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL)

                setAutoFlash(previewCaptureRequestBuilder)

                // After this, the camera will go back to the normal state of preview.
                isStillRequested = false
                state = STATE_PREVIEW
                forcedShoot = false
                stillInternalLockAcquired = false

                captureState = CaptureState.PREVIEWING

                forcedStillCaptureResultWaitingForProcessing.clear()
                previewCaptureResultsWaitingForProcessing.clear()

                captureSession?.setRepeatingRequest(previewCaptureRequestBuilder?.build(), cameraPreviewSessionCallback,
                        backgroundHandler)
            }

        } catch (e: CameraAccessException) {
            Log.e("CaldatraSDK", e.toString())
        }

    }

    /**
     * Runs the block only while a session and device exist and teardown has not run; otherwise it
     * does nothing, and exceptions from the block reach the caller.
     */
    fun safeguard(block: () -> Unit) {
        if (captureSession != null && cameraDevice != null && !isRecycled) {
            block()
        }
    }


    /**
     * Only ever sets always-flash AE; with flashLight off the builder's AE mode is left unchanged.
     */
    private fun setAutoFlash(requestBuilder: CaptureRequest.Builder?) {
        if (flashLight && requestBuilder != null) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)
        }
    }

}
