/*
 * Runs an iris capture screen: it builds a face-camera capture gated by nested acceptance,
 * steadiness and timing conditions, hands it to an IrisCapture that also owns an iris scanner, and
 * shows progress, shake level and the capture zone in overlay views. setupContent builds the
 * CoordinateTransform and inflates the layout, and createCapture reads both through
 * `coordinateTransform!!` and findViewById, so setupContent must run before createCapture. A
 * calibration flag in the intent changes the capture name, forces a standoff, turns grayscale off
 * and hides the eye-marking controls. Results come back through MemoryPersister under a key
 * carried in the result intent and are read out by popResult or popCalibrationResult.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.util.SizeF
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.caldatra.mx.android.sdk.ConnectionListener
import com.caldatra.mx.android.sdk.DeviceType
import com.caldatra.mx.android.sdk.FocusEye
import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.internal.ADVANCED_KEYS_KEY
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.AndroidCameraView
import com.caldatra.mx.android.sdk.internal.CameraOrientation
import com.caldatra.mx.android.sdk.internal.CoordinateTransform
import com.caldatra.mx.android.sdk.internal.FaceCapture
import com.caldatra.mx.android.sdk.internal.FaceCaptureCamera
import com.caldatra.mx.android.sdk.internal.IRIS_KEY_SETTINGS_FOCUS_EYE
import com.caldatra.mx.android.sdk.internal.IRIS_KEY_SETTINGS_FOCUS_RECT_SIDE_SIZE
import com.caldatra.mx.android.sdk.internal.IRIS_KEY_SETTINGS_MAX_STANDOFF
import com.caldatra.mx.android.sdk.internal.IRIS_KEY_SETTINGS_MIN_STANDOFF
import com.caldatra.mx.android.sdk.internal.IRIS_KEY_SETTINGS_OFFSET_STANDOFF
import com.caldatra.mx.android.sdk.internal.IRIS_KEY_SETTINGS_USE_GRAYSCALE
import com.caldatra.mx.android.sdk.internal.MemoryPersister
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.SdkPreferences
import com.caldatra.mx.android.sdk.internal.SettingsProvider
import com.caldatra.mx.android.sdk.internal.SteadyCondition
import com.caldatra.mx.android.sdk.internal.SteadyHelper
import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.mx.android.sdk.internal.TimedCondition
import com.caldatra.plugin.sdk.Capture
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.captures.iris.IrisCaptureResult
import com.caldatra.plugin.sdk.captures.iris.IrisImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This activity manages the iris capture flow.
 *
 * Handles orientation, the overlay showing the iris acceptance zone,
 * timed capture, shake detection and the flashlight toggle.
 */
class IrisCaptureActivity : AbstractCaptureActivity() {
    /**
     * The hold still text, loaded from resources in setupContent
     */
    var holdStillText: String? = null

    /**
     * Declares camera access plus external storage read and write as the permission set this
     * screen requires.
     */
    override fun getRequiredPermissions(): Array<String> {
        return arrayOf<String>(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * A missing calibration flag counts as false, so a plain launch gets the iris capture name.
     */
    override fun getCaptureName(): String =
            if (!intent.getBooleanExtra(EXTRA_CALIBRATION_MODE_FLAG, false))
                getString(R.string.iris_capture_name)
            else
                getString(R.string.calibration_capture_name)

    /**
     * Outermost condition of the chain built in createCapture; null until createCapture runs.
     */
    var timedCondition: TimedCondition? = null

    override fun onCaptureAccepted() {
        // Not used in this capture
    }

    /**
     * Posts to the main dispatcher so it may be called from any thread; true shows the steady
     * progress view and starts its animation with 2.0f, false stops the animation and hides the
     * view.
     */
    fun toggleProgressBar(running: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            if (running) {
                findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).visibility = View.VISIBLE
                findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).animate(2.0f)
            } else {
                findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).stopAnimation()
                findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).visibility = View.INVISIBLE
            }
        }
    }

    var captureRequested = false
    /**
     * Set right away on the calling thread, before the queued view changes run, so readers see the
     * new state immediately.
     */
    var isProcessing = false
    /**
     * Showing the loading overlay hides the iris overlay, message, steady progress and shake icon;
     * hiding it restores all of these except the shake icon, which stays hidden until
     * handleShakeLevel shows it again.
     */
    fun toggleProgressOverlay(visible: Boolean) {
        isProcessing = visible
        GlobalScope.launch(Dispatchers.Main) {
            if (visible) {
                findViewById<RelativeLayout>(R.id.activity_iris_loading_overlay).visibility = View.VISIBLE
                findViewById<IrisOverlayView>(R.id.iris_overlay).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.txt_iris_message).visibility = View.INVISIBLE
                findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.img_iris_shake_level).visibility = View.INVISIBLE
                findViewById<ProgressBar>(R.id.activity_iris_loading_progress_bar).animate()
            } else {
                findViewById<RelativeLayout>(R.id.activity_iris_loading_overlay).visibility = View.INVISIBLE
                findViewById<IrisOverlayView>(R.id.iris_overlay).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_iris_message).visibility = View.VISIBLE
                findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.activity_iris_loading_progress_bar).clearAnimation()
            }
        }
    }
    var focusErrorCounter = 0

    /**
     * The connection listener and the broadcast receiver registered here are both removed in
     * onDestroy.
     */
    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        CaldatraInternal.addOuterConnectionListener(connectionListener)
        // ACTION_USER_PRESENT is sent when the user unlocks the device; the receiver then leaves
        // the screen with RETURN_BACK.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_USER_PRESENT))

    }

    /**
     * Runs on every resume, so the OLED shows the iris state again after the app returns to the
     * foreground; onDestroy clears it.
     */
    override fun onResume() {
        super.onResume()
        setOled(OLED.IRIS_CAPTURE)

    }

    /**
     * Example: a configured shakeThreshold of 0.3 gives an appear threshold of 0.6 and a disappear
     * threshold of 0.3, equal to the configured value.
     */
    private var shakeAppearThreshold: Float = 0f // set in create capture from shakeThreshold * 2

    private var shakeDisappearThreshold = 0f

    /**
     * Returns null when MxDevice yields no device or no iris scanner; otherwise returns an
     * IrisCapture wired to a face capture, its camera and the scanner.
     */
    override fun createCapture(): Capture? {
        // Both `instance!!` and `faceCapture!!` throw if the settings or their face capture
        // section are missing.
        val config = SettingsProvider.instance!!.get().config
        shakeAppearThreshold = config.faceCapture!!.shakeThreshold * 2
        shakeDisappearThreshold= shakeAppearThreshold / 2
        isShutterSoundEnabled = config.faceCapture!!.playSound
        val calibrationMode = intent.getBooleanExtra(EXTRA_CALIBRATION_MODE_FLAG, false)
        // Without the extras, the standoff range defaults to 214 through 271.
        val minStandoff = intent.getFloatExtra(IRIS_KEY_SETTINGS_MIN_STANDOFF, 214f)
        val maxStandoff = intent.getFloatExtra(IRIS_KEY_SETTINGS_MAX_STANDOFF, 271f)
        val faceCapture = FaceCapture()
        // Needs coordinateTransform from setupContent; the `!!` throws if setupContent has not run
        // yet.
        val acceptanceCondition = LunaMxIrisCaptureAcceptanceCondition(applicationContext, coordinateTransform!!, minStandoff, maxStandoff)
        acceptanceCondition.zOffset= intent.getFloatExtra(IRIS_KEY_SETTINGS_OFFSET_STANDOFF, 0f)
        irisAcceptanceCondition = acceptanceCondition

        // The conditions nest: the SteadyCondition wraps the acceptance condition and the
        // TimedCondition wraps the SteadyCondition, and only the outermost one is given to
        // faceCapture below.
        val shakeCondition = SteadyCondition(applicationContext, acceptanceCondition, IrisShakeConditionCallback(this), true)
        timedCondition = TimedCondition(shakeCondition)

        if (calibrationMode) {
            // In calibration mode the standoff is fixed at 225, whatever the min and max extras
            // say.
            acceptanceCondition.forcedStandoffDistance = 225f
        }

        faceCapture.setCaptureAcceptanceCondition(timedCondition!!)

        // The face capture object needs its own camera to open for imaging
        val cameraOrientation = CameraOrientation.BACK
        // Grayscale unless calibrating or the extra is set to anything other than "true"
        val grayscaleExtra = intent.getStringExtra(IRIS_KEY_SETTINGS_USE_GRAYSCALE)
        // Grayscale is true only when not calibrating and the extra is absent or exactly "true";
        // for example "false", "TRUE" or calibration mode all give a color camera.
        val camera = FaceCaptureCamera(cameraOrientation, applicationContext, !calibrationMode && (grayscaleExtra == null || grayscaleExtra == "true"))
        // Passes the preview frame height as the first argument and the width as the second.
        camera.setSize(coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_HEIGHT().toInt(), coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH().toInt())
        faceCapture.camera = camera
        faceCapture.autoshutterTimeout = config.faceCapture!!.autoshutterTimeout.toLong()
        faceCapture.timeout = config.faceCapture!!.captureTimeout

        // The steady condition gets the raw configured threshold, while this activity keeps the
        // doubled value in shakeAppearThreshold.
        shakeCondition.shakeThreshold = config.faceCapture!!.shakeThreshold

        // The provider is asked for an instance by calibration mode, and the face capture and
        // settings are then set on that instance.
        val irisCapture: IrisCapture = IrisCaptureProvider.getInstance().get(calibrationMode)
        irisCapture.faceCapture = faceCapture
        // An unknown or missing eye extra falls back to the integer value of FocusEye.LEFT.
        irisCapture.focusEye = FocusEye.byValue(intent.getIntExtra(IRIS_KEY_SETTINGS_FOCUS_EYE, FocusEye.LEFT.value))
        // Kept as the eye to fall back to when a marked eye is cleared.
        irisCapture.requestedFocusEye = irisCapture.focusEye
        irisCapture.saveDebugImages = intent.getBooleanExtra(EXTRA_RUNTIME_DEBUG_MODE, false)

        // On this early return the IrisCapture already holds the face capture and eye settings,
        // but the caller receives null.
        val irisCamera = MxDevice.get(applicationContext)?.createIrisScanner() ?: return null
        irisCapture.irisCamera = irisCamera
        // The array lists extra names; each name's string extra is copied into the scanner's
        // advanced settings, empty strings are skipped, and a listed name with no string extra
        // makes `!!` throw.
        intent.getStringArrayExtra(ADVANCED_KEYS_KEY)?.forEach {
            val value = intent.getStringExtra(it)!!
            if (value.isNotEmpty()) {
                irisCamera.advancedSettings[it] = value
            }
        }

        // The standoff is drawn on the overlay only when the runtime debug extra is true.
        findViewById<IrisOverlayView>(R.id.iris_overlay).drawStandoff = intent.getBooleanExtra(EXTRA_RUNTIME_DEBUG_MODE, false)
        // The focus rectangle side defaults to 512 when the extra is absent.
        irisCapture.focusRectSideSize = intent.getFloatExtra(IRIS_KEY_SETTINGS_FOCUS_RECT_SIDE_SIZE, 512f)


        return irisCapture
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_USER_PRESENT == intent.action) {
                doReturn(RETURN_BACK)
            }
        }
    }

    /**
     * Wall-clock time in milliseconds of the most recent handleShakeLevel call; stays 0 until the
     * first one.
     */
    var lastShake = 0L

    /**
     * Changes views directly, without posting to the main dispatcher as the toggle methods do, so
     * it must be called on the main thread.
     */
    internal fun handleShakeLevel(currentShakeLevel: SteadyHelper.ShakeLevel) {


        lastShake = System.currentTimeMillis()
        // Steady hides the icon and levels 1 to 3 show their own drawable; any other level leaves
        // the icon as it was, but still updates lastShake.
        when (currentShakeLevel) {
            SteadyHelper.ShakeLevel.ShakeLevelSteady -> {
                findViewById<ImageView>(R.id.img_iris_shake_level).visibility=View.INVISIBLE
            }
            SteadyHelper.ShakeLevel.ShakeLevel1 -> {
                findViewById<ImageView>(R.id.img_iris_shake_level).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.img_iris_shake_level).setImageResource(R.drawable.steady_1)
            }
            SteadyHelper.ShakeLevel.ShakeLevel2 -> {
                findViewById<ImageView>(R.id.img_iris_shake_level).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.img_iris_shake_level).setImageResource(R.drawable.steady_2)
            }
            SteadyHelper.ShakeLevel.ShakeLevel3 -> {
                findViewById<ImageView>(R.id.img_iris_shake_level).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.img_iris_shake_level).setImageResource(R.drawable.steady_3)
            }
            else -> {
            }
        }


    }

    internal var irisAcceptanceCondition: LunaMxIrisCaptureAcceptanceCondition? = null

    private var coordinateTransform : CoordinateTransform? = null

    /**
     * Sets the layout, locks portrait, wires the flashlight, builds the CoordinateTransform for
     * the MX accessory, and feeds the preview frame and the normalized field of view for standoff
     * 275 to the camera and overlay views.
     */
    override fun setupContent() {
        setContentView(R.layout.activity_iris_capture)

        holdStillText = applicationContext.resources.getString(R.string.iris_hold_still)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        configUICallbacks()

        val accessory = CoordinateTransform.KnownAccessories.MX

        val irCameraParams = CoordinateTransform.IRCameraParams(accessory)

        coordinateTransform = CoordinateTransform(irCameraParams, SdkPreferences(applicationContext))

        val previewFrame: RectF = previewLayerFrameForStandoff(275.0f)

        findViewById<IrisCameraView>(R.id.texture_iris_capture).previewFrame = previewFrame


        findViewById<IrisOverlayView>(R.id.iris_overlay).setPreviewFrame(previewFrame)

        val fov: RectF = coordinateTransform!!.fovForStandoff(275f)
        val W: Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()
        val H: Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()

        // Both axes are divided by the camera height, so aspect is kept; x is centered on the
        // frame middle and y is flipped. Example: W=640, H=480, fov left 160, right 480, top 120,
        // bottom 360 gives left -0.333, right 0.333, top -0.25, bottom 0.25.
        val normalizedUVFov = RectF()

        normalizedUVFov.left = (fov.left - W/2)/H
        normalizedUVFov.right = (fov.right - W/2)/H
        normalizedUVFov.top = (.5f) - (fov.bottom / H)
        normalizedUVFov.bottom = (.5f) - (fov.top / H)

        findViewById<IrisOverlayView>(R.id.iris_overlay).setFovRect(normalizedUVFov)
        findViewById<IrisOverlayView>(R.id.iris_overlay).setIrisCameraSize(SizeF(coordinateTransform!!.irisCameraParams.IRIS_CAMERA_WIDTH_PIXEL(),
                                                                                 coordinateTransform!!.irisCameraParams.IRIS_CAMERA_HEIGHT_PIXEL()))
        updateSteadyProgressWidth()

        // Reads the same extra and default as createCapture, so the label matches the eye handed
        // to the capture.
        setFocusEyeText(FocusEye.byValue(intent.getIntExtra(IRIS_KEY_SETTINGS_FOCUS_EYE, FocusEye.LEFT.value)))


        // In calibration mode the mark button and focus-eye labels are removed from layout (GONE);
        // otherwise the mark button gets its click listener.
        if (intent.getBooleanExtra(EXTRA_CALIBRATION_MODE_FLAG, false)) {
            //Hide mark eye button and focus eye indication in the textview
            findViewById<ImageView>(R.id.activity_iris_capture_mark_button).visibility = View.GONE
            findViewById<TextView>(R.id.activity_iris_capture_focus_eye).visibility = View.GONE
            findViewById<TextView>(R.id.activity_iris_capture_focus_eye_value).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.activity_iris_capture_mark_button)
                    .setOnClickListener(MarkButtonClickListener(this))
        }
        // Starts hidden; toggleProgressBar(true) makes it visible.
        findViewById<IrisTimerProgressView>(R.id.iris_steady_progress).visibility = View.INVISIBLE
    }

    var lastLeftPoint = PointF()
    var lastRightPoint = PointF()



    /**
     * Posts to the main dispatcher; any eye other than LEFT shows the right-eye text.
     */
    fun setFocusEyeText(eye : FocusEye) {
        GlobalScope.launch (Dispatchers.Main) {
            findViewById<TextView>(R.id.activity_iris_capture_focus_eye_value).text = resources.getString(if (eye == FocusEye.LEFT) R.string.iris_focus_eye_left else R.string.iris_focus_eye_right)
        }
    }

    var markedEye: FocusEye? = null

    /**
     * Starts only when a capture exists and is not already capturing, so a repeated call does not
     * restart it; it then binds the views through onCaptureStarted.
     */
    override fun onCaptureCreated() {
        if (capture != null && !capture!!.isCapturing) {
            capture!!.start(irisCaptureCallback)
            onCaptureStarted()
        }
    }

    /**
     * Casts capture to IrisCapture, so it throws ClassCastException for any other capture type;
     * shows the face capture camera in the texture view, centered.
     */
    override fun onCaptureStarted() {
        findViewById<IrisCameraView>(R.id.texture_iris_capture).scaleMode = AndroidCameraView.ScaleMode.CENTER
        findViewById<IrisCameraView>(R.id.texture_iris_capture).camera = (capture as IrisCapture).camera
        (findViewById<TextView>(R.id.txt_iris_message)).visibility = View.VISIBLE
    }

    /**
     * One callback instance is shared by every start of the capture.
     */
    private val irisCaptureCallback = IrisCaptureActivityCallback(this)

    /**
     * Only a lost connection acts, ending the screen with RETURN_ERROR and the disconnect message;
     * the other events are ignored.
     */
    private val connectionListener = object : ConnectionListener {
        override fun onConnectionComplete(deviceType: DeviceType) {

        }

        override fun onConnectionAttached(deviceType: DeviceType) {

        }

        override fun onConnectionLost() {
            doReturn(RETURN_ERROR, null, resources.getString(R.string.device_disconnected_error))
        }

        override fun onConnectionError(exception: java.lang.Exception) {

        }
    }

    /**
     * The torch follows the toggle only while a capture is running; a tap at any other time
     * changes the button state but not the torch.
     */
    private fun configUICallbacks() {
        findViewById<ToggleButton>(R.id.tgl_iris_flashlight)
                .setOnClickListener(object : View.OnClickListener {


                    override fun onClick(v: View?) {
                        if (capture != null && capture!!.isCapturing) {
                            (capture as IrisCapture).let {
                                it.camera?.torch = (v as ToggleButton).isChecked
                            }
                        }
                    }
                })
    }

    private fun updateSteadyProgressWidth() {
    }

    /**
     * Scales and shifts the phone preview so the field of view at the given standoff spans the
     * preview frame width. Example: camera 640x480, FOV left 160, top 120, size 320x240, preview
     * 480x640 gives omeg 0.5, lamb 960x1280, k 1.5, P (-240, -180), F_ym 320, O_ym 210, offset_y
     * -110, so RectF(-240, -290, 720, 990).
     */
    internal fun previewLayerFrameForStandoff(standoff: Float): RectF {

        val FOV : RectF = coordinateTransform!!.fovForStandoff(standoff)

        val N_w : Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL();
        val N_h : Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL();

        val F_w : Float = FOV.width()
        val F_h : Float = FOV.height()

        val phi_x : Float = FOV.left
        // Distance from the FOV bottom to the frame bottom, measuring y from the bottom instead of
        // the top.
        val phi_y : Float = (N_h - FOV.top) - FOV.height()

        val rho_w : Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH()
        val rho_h : Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_HEIGHT()

        //Ratio of preview frame height to native camera height
        val c : Float = rho_h/N_h

        //Field of view as fraction of camera frame width
        val omeg : Float = F_w/N_w

        //Aspect ratio of the preview frame
        val sig : Float = rho_h/rho_w

        //Size of the preview layer
        val lamb_w : Float = rho_w/omeg
        // Keeps the preview frame aspect ratio, so the layer is scaled evenly on both axes.
        val lamb_h : Float = sig * lamb_w

        val q : Float = lamb_w/rho_w
        val k : Float = lamb_w/N_w

        //Location of upper left field of view corner
        val P_x : Float = k * -phi_x
        // Negating shifts the layer so the FOV corner lands at the preview origin, with k mapping
        // camera pixels to layer pixels.
        val P_y : Float = k * -phi_y

        val F_ym : Float = c * q * F_h/2f

        val O_ym : Float = rho_w * 280f/640f

        // Moves the layer vertically so half the scaled FOV height sits against the fixed anchor
        // O_ym.
        val offset_y : Float = O_ym - F_ym

        return RectF(P_x, P_y + offset_y, P_x + lamb_w, P_y + offset_y + lamb_h)

    }

    /**
     * Repeats the normalization from setupContent for the current standoff, then sets the capture
     * rect and redraws; it changes views directly, so call it on the main thread.
     */
    internal fun showCaptureRect(captureRect: Rect, standoff: Float) {
        val fov: RectF = coordinateTransform!!.fovForStandoff(standoff)
        val W: Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_WIDTH_PIXEL()
        val H: Float = coordinateTransform!!.phoneCameraParams.PHONE_CAMERA_HEIGHT_PIXEL()

        val normalizedUVFov = RectF()

        normalizedUVFov.left = (fov.left - W/2)/H
        normalizedUVFov.right = (fov.right - W/2)/H
        normalizedUVFov.top = (.5f) - (fov.bottom / H)
        normalizedUVFov.bottom = (.5f) - (fov.top / H)

        findViewById<IrisOverlayView>(R.id.iris_overlay).setFovRect(normalizedUVFov)
        findViewById<IrisOverlayView>(R.id.iris_overlay).setCaptureRect(captureRect)
        findViewById<IrisOverlayView>(R.id.iris_overlay).invalidate()
    }

    /**
     * Clears the OLED, stops the capture and removes the receiver and listener registered in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        setOled(OLED.CLEAR)
        if (capture != null) {
            capture!!.stop()
        }
        // unregisterReceiver throws when the receiver is not registered; that exception is ignored
        // here.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {

        }
        CaldatraInternal.removeOuterConnectionListener(connectionListener)


        findViewById<View>(R.id.toolbar_capture_back_button).setOnClickListener(null)
        // Cleared after stop so later checks of capture within this activity see no capture.
        capture = null
        findViewById<IrisOverlayView>(R.id.iris_overlay).onFinished()
    }

    companion object {
        val IRIS_CAPTURE_RESULT = "IrisCaptureResult"
        val IRIS_CALIBRATION_RESULT = "IrisCalibrationResult"
        val EXTRA_CALIBRATION_MODE_FLAG = "CALIBRATION_MODE"
        val EXTRA_RESULT_FOCUS_CENTER = "RESULT_FOCUS_CENTER"
        val FOCUS_ERROR_LIMIT = 5

        /**
         * Returns null and logs when the result type or key does not match; on success it builds
         * the result from the stored Triple in the order left, right, combined and then clears all
         * of MemoryPersister, not only this key.
         */
        fun popResult(intent : Intent) : IrisCaptureResult? {
            var result : IrisCaptureResult? = null;
            if (intent.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE) == IRIS_CAPTURE_RESULT) {
                val resultKey = intent.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_ID)
                if (resultKey != null && MemoryPersister.exists(resultKey)){
                    val results : Triple<IrisImage, IrisImage, IrisImage>? = MemoryPersister.load(resultKey) as Triple<IrisImage, IrisImage, IrisImage>?
                    if (results != null) {
                        var (leftIrisImage, rightIrisImage, combinedIrisImage) = results;
                        result = IrisCaptureResult()
                        result.leftIrisImage = leftIrisImage
                        result.rightIrisImage = rightIrisImage
                        result.combinedImage =  combinedIrisImage
                        MemoryPersister.clear()
                    }
                } else {
                    Log.e("CaldatraSDK", "wrong result key or key does not exist")
                }
            } else {
                Log.e("CaldatraSDK", "wrong intent")
            }

            return result
        }

        /**
         * Expects index 0 to hold the iris image and index 1 the face photo, and throws if the
         * focus center extra is missing; the store is cleared before the result is built.
         */
        fun popCalibrationResult(intent : Intent) : IrisCalibrationCaptureResult? {
            if (intent.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE) == IRIS_CALIBRATION_RESULT) {
                val resultKey = intent.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_ID)
                if (resultKey != null && MemoryPersister.exists(resultKey)){
                    val results : Array<CaptureResult>? = MemoryPersister.load(resultKey) as Array<CaptureResult>?
                    if (results != null) {
                        var irisImage : IrisImage = results[0] as IrisImage
                        var facePhoto : FaceImage = results[1] as FaceImage;
                        var resultFocusCenter: PointF? = intent.getParcelableExtra(EXTRA_RESULT_FOCUS_CENTER);

                        MemoryPersister.clear()
                        return IrisCalibrationCaptureResult(irisImage, facePhoto, resultFocusCenter!!)
                    }
                } else {
                    Log.e("CaldatraSDK", "wrong result key or key does not exist")
                }
            } else {
                Log.e("CaldatraSDK", "wrong intent")
            }

            return null
        }
    }
}
