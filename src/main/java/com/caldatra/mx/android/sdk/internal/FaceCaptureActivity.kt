/*
 * Runs one face capture screen, from building the capture to handing back its result.
 * createCapture builds a FaceCapture from the settings and the intent extras. setupContent sets
 * the layout, the two 300 ms timers and the shutter, torch and flash click handlers.
 * onCaptureCreated starts the capture with the callback object, and handleResult stores the single
 * FaceImage in MemoryPersister, then finishes with an intent that carries only the result type and
 * key, which popResult turns back into the image. Shake levels drive a hold-still icon through
 * handleShakeLevel, which calls start() on holdStillMessageTimer with !!, so that timer must be
 * created by setupContent before any shake event arrives.
 */
package com.caldatra.mx.android.sdk.internal

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.Capture
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.captures.face.FaceCaptureCallback
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.logger.L

class FaceCaptureActivity : AbstractCaptureActivity() {

    /**
     * Gates the shutter click: the listener sets it back to false before calling forceCapture, so
     * one enabled state yields at most one forced capture.
     */
    internal var canCaptureByClick = false

    /**
     * True while a shake-level icon counts as shown; applyShakeLevelToUI sets it for levels 1 to
     * 3, and hideShakeLevelIcons clears it.
     */
    internal var showingHoldStill = false

    /**
     * Filled in createCapture; the disappear value ends up equal to the configured shake
     * threshold.
     */
    private var shakeAppearThreshold: Float = 0F
    private var shakeDisappearThreshold: Float = 0F

    /**
     * Shared by both the torch and flash toggles, so a tap on either within 500 ms of the last
     * accepted tap on either is ignored.
     */
    private val flashToggleDelay = 500L
    private var flashToggleTimestamp = 0L

    // force to show the HOLD STILL message for at least some time
    private var canHideMessage = false
    /**
     * Created in setupContent; its onFinish sets canHideMessage once minMessageShowTime has passed
     * since the last start().
     */
    internal var holdStillMessageTimer: CountDownTimer? = null

    /**
     * Set back to true by statusMessageTimer's onFinish.
     */
    internal var canChangeMessageStatus = true
    internal var statusMessageTimer: CountDownTimer? = null
    internal var lastStatusMessage: String? = null
    /**
     * Milliseconds, used as both the duration and the tick interval of both timers, so each runs
     * one tick and then finishes.
     */
    private val minMessageShowTime = 300

    // failed quality retries
    internal var failedQualityRetries = 0
    /**
     * Read from the FAILED_QUALITY_RETRIES extra in createCapture, with a default of 0.
     */
    internal var maxFailedQualityRetries = 0
    /**
     * Read from the QUALITY_THRESHOLD extra, with a default of 100.
     */
    internal var qualityThreshold = 100
    /**
     * Attached to the FaceImage in handleResult; it stays null if nothing assigns it first.
     */
    internal var calculatedQuality: Int? = null


    /**
     * Holds this activity; onDestroy nulls it, and onCaptureCreated dereferences it with !!.
     */
    private var faceCaptureCallback: FaceCaptureCallback? = FaceCaptureActivityCallback(this)

    companion object {

        // Keys for the intent extras and the result type that this activity reads and writes.
        val FACE_CAPTURE_RESULT = "FaceCaptureResult"
        val FRONT_CAMERA_MODE = "FRONT_CAMERA_MODE"
        val TORCH_MODE = "TORCH_MODE"
        val FLASHLIGHT_MODE = "FLASHLIGHT_MODE"
        val FAILED_QUALITY_RETRIES = "FAILED_QUALITY_RETRIES"
        val QUALITY_THRESHOLD = "QUALITY_THRESHOLD"

        // Returns the image only when the result type is FACE_CAPTURE_RESULT and the stored key
        // still exists; otherwise it returns null.
        fun popResult(intent: Intent): FaceImage? {

            if (intent.getStringExtra(EXTRA_RESULT_TYPE) == FACE_CAPTURE_RESULT) {
                val resultKey = intent.getStringExtra(EXTRA_RESULT_ID)
                if (resultKey != null && MemoryPersister.exists(resultKey)) {
                    val result = MemoryPersister.load(resultKey) as FaceImage?
                    MemoryPersister.clear()
                    return result
                }
            }
            return null
        }
    }

    /** broadcast receiver that closes the capture screen when the user unlocks the device **/
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_USER_PRESENT == intent.action) {
                // Ends the screen with RETURN_BACK as soon as the device is unlocked while the
                // activity is alive.
                this@FaceCaptureActivity.doReturn(RETURN_BACK);
            }
        }
    }

    // method that checks level of device shakiness and updates the user interface with the right message
    internal fun handleShakeLevel(currentShakeLevel: SteadyHelper.ShakeLevel) {

        // check if showing holdStill or not
        if (showingHoldStill) {

            // new level NOT 0
            if (currentShakeLevel != SteadyHelper.ShakeLevel.ShakeLevelSteady) {

                // While hold-still shows, a non-steady level only refreshes the icon, and only
                // when the shutter is hidden. A steady level hides the icon only after
                // canHideMessage is set. Example: level 2 at 0 ms starts the 300 ms timer, a
                // steady reading at 100 ms is ignored, and a steady reading at 350 ms hides the
                // icon.
                val shutterView = findViewById<View>(R.id.activity_face_capture_shutter)

                // Shutter View visible, do not update pico icon
                if (shutterView.visibility != View.VISIBLE) {

                    applyShakeLevelToUI(currentShakeLevel)
                }
            }
            // new level 0
            else {
                // if enough time to show HOLD STILL elapsed
                if (canHideMessage) {

                    applyShakeLevelToUI(currentShakeLevel)

                    showingHoldStill = false
                }
            }
        }
        // not showing holdStill
        else {
            // new level 0
            if (currentShakeLevel == SteadyHelper.ShakeLevel.ShakeLevelSteady) {

                // Steady while nothing shows: hiding again is harmless.
                applyShakeLevelToUI(currentShakeLevel)
            }
            // new level NOT 0
            else {

                val shutterView = findViewById<View>(R.id.activity_face_capture_shutter)

                // Shutter View visible, do not update pico icon
                if (shutterView.visibility != View.VISIBLE) {

                    applyShakeLevelToUI(currentShakeLevel)
                }

                // Set even when the shutter is visible and no icon was drawn, so the next steady
                // reading still waits for the timer.
                showingHoldStill = true

                // reset can hide flag
                canHideMessage = false

                // start timer to avoid flickering the HOLD STILL
                holdStillMessageTimer!!.start()
            }
        }
    }


    /**
     * Maps a shake level to its icon; every non-steady level also marks hold-still as showing.
     */
    private fun applyShakeLevelToUI(currentShakeLevel: SteadyHelper.ShakeLevel) {

        when (currentShakeLevel) {
            SteadyHelper.ShakeLevel.ShakeLevelSteady -> {

                hideShakeLevelIcons()
            }
            SteadyHelper.ShakeLevel.ShakeLevel1 -> {

                showingHoldStill = true

                val shakeLevelImage: ImageView =
                    findViewById(R.id.activity_face_capture_img_shakeLevel)

                shakeLevelImage.visibility = View.VISIBLE

                shakeLevelImage.setImageResource(R.drawable.steady_1);
            }
            SteadyHelper.ShakeLevel.ShakeLevel2 -> {

                showingHoldStill = true

                val shakeLevelImage: ImageView =
                    findViewById(R.id.activity_face_capture_img_shakeLevel)

                shakeLevelImage.visibility = View.VISIBLE

                shakeLevelImage.setImageResource(R.drawable.steady_2);
            }
            SteadyHelper.ShakeLevel.ShakeLevel3 -> {

                showingHoldStill = true

                val shakeLevelImage: ImageView =
                    findViewById(R.id.activity_face_capture_img_shakeLevel)

                shakeLevelImage.visibility = View.VISIBLE

                shakeLevelImage.setImageResource(R.drawable.steady_3);
            }
        }
    }


    /**
     * INVISIBLE rather than GONE, so the icon keeps its layout space.
     */
    internal fun hideShakeLevelIcons() {

        showingHoldStill = false

        // hide the shake level icon
        val shakeLevelImage = findViewById<View>(R.id.activity_face_capture_img_shakeLevel)

        shakeLevelImage.visibility = View.INVISIBLE
    }

    /**
     * A null message counts as "not not-found" and stops the timeout; with no capture, both calls
     * are skipped.
     */
    fun handleMessage(message: String?) {

        // the autoshutter timeout only runs while no face is found
        if (message != AbstractFaceCaptureAcceptanceCondition.STATUS_NOT_FOUND) {
            (capture as FaceCapture?)?.stopAutoshutterTimeoutJob()
        } else {
            (capture as FaceCapture?)?.startAutoshutterTimeoutJob()
        }
    }


    /**
     * Read from the launching intent on each call; a missing extra means the back camera.
     */
    private fun isFrontCaptureMode(): Boolean {

        return intent.getBooleanExtra(FRONT_CAMERA_MODE, false)
    }

    override fun getCaptureName(): String {

        return resources.getString(R.string.face_capture_capture_name)
    }

    override fun getRequiredPermissions(): Array<String> {

        return arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }


    /**
     * Registered here and unregistered in onDestroy for the lifetime of the activity.
     */
    override fun onCreate(savedInstanceBundle: Bundle?) {

        super.onCreate(savedInstanceBundle)

        registerReceiver(receiver, IntentFilter(Intent.ACTION_USER_PRESENT))
    }

    override fun onResume() {

        super.onResume()

        setOled(OLED.FACE_CAPTURE)
    }

    /**
     * Returns null when the acceptance condition is not provisioned; otherwise it returns a
     * FaceCapture fully configured from settings and extras.
     */
    override fun createCapture(): Capture? {

        // Throws if the settings provider is not initialised or the face capture config is
        // missing.
        val settings = SettingsProvider.instance!!.get()

        canCaptureByClick = false

        val config = settings.config.faceCapture!!

        // Example: shakeThreshold 0.4 gives an appear value of 0.8 and a disappear value of 0.4,
        // and only the latter is handed to the capture as maxShakeThreshold.
        shakeAppearThreshold = config.shakeThreshold * 2
        shakeDisappearThreshold = shakeAppearThreshold / 2

        isShutterSoundEnabled = config.playSound

        val provider = LunaMxFaceCaptureProvider(applicationContext)

        var faceCapture: FaceCapture? = provider.get().apply {

            this.maxShakeThreshold = shakeDisappearThreshold

            // Assumes the chain Timed, then Steady, then face condition; any other structure
            // throws ClassCastException here.
            val timedCondition = this.captureAcceptanceCondition as TimedCondition
            val steadyCondition = timedCondition.wrappedCondition as SteadyCondition
            val faceCondition = steadyCondition.wrappedCondition as AbstractFaceCaptureAcceptanceCondition

            var multiplier = 1f

            // front camera highlight
            if (isFrontCaptureMode()) {

                // Front mode scales the allowed eye distance; setupOvalMask applies the same
                // multiplier to the drawn oval so the two stay in step.
                multiplier = config.frontCaptureMultiplier
            }

            faceCondition.maxIpdMultiplier = multiplier

            val useTorch: Boolean = intent.getBooleanExtra(TORCH_MODE, false)
            val useFlashlight: Boolean = intent.getBooleanExtra(FLASHLIGHT_MODE, false)
            // Qualified this is needed because, inside apply, this is the FaceCapture.
            this@FaceCaptureActivity.maxFailedQualityRetries =
                intent.getIntExtra(FAILED_QUALITY_RETRIES, 0)
            this@FaceCaptureActivity.qualityThreshold =
                intent.getIntExtra(QUALITY_THRESHOLD, 100)

            val cameraOrientation = if (isFrontCaptureMode()) CameraOrientation.FRONT else CameraOrientation.BACK
            val camera: FaceCaptureCamera =
                FaceCaptureCamera(cameraOrientation, applicationContext, false).apply {

                    torch = useTorch
                    flashLight = useFlashlight

                    val cameraConfig = settings.config.camera!!

                    this.setSize(cameraConfig.width, cameraConfig.height)
                    // Crops 15 % of the width as margin from the camera frame.
                    this.cropMarginWidth = 0.15f
                }

            this.camera = camera

            this.autoshutterTimeout = config.autoshutterTimeout
            this.timeout = config.captureTimeout

            // Calls the activity's method, which looks up the oval view with !!, so the layout
            // from setupContent must already be set.
            setupOvalMask()
        }

        val faceCac = faceCapture!!.captureAcceptanceCondition

        // an unprovisioned capture is dropped
        if (faceCac != null && !faceCac.isProvisioned) {
            // Leaving capture null makes onCaptureCreated skip starting and onCaptureStarted
            // return early.
            faceCapture = null
        }

        // The shake callback is attached only when the capture is kept.
        faceCapture?.motionEventCallback = ShakeLevelCallback(this@FaceCaptureActivity)

        return faceCapture
    }

    override fun setupContent() {

        // Must come first; every findViewById below relies on this layout.
        setContentView(R.layout.activity_face_capture)

        holdStillMessageTimer = object : CountDownTimer(minMessageShowTime.toLong(), minMessageShowTime.toLong()) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {

                canHideMessage = true
            }
        }

        statusMessageTimer = object : CountDownTimer(minMessageShowTime.toLong(), minMessageShowTime.toLong()) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {

                canChangeMessageStatus = true
            }
        }

        this.findViewById<ShutterView>(R.id.activity_face_capture_shutter).setOnClickListener {

            if (this@FaceCaptureActivity.canCaptureByClick) {

                this@FaceCaptureActivity.canCaptureByClick = false

                val faceCapture = this@FaceCaptureActivity.capture as FaceCapture

                faceCapture.forceCapture()
            }
        }

        this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).setOnClickListener {

            // Debounce check; the timestamp is updated before the capture check, so a tap while
            // not capturing still blocks the next 500 ms.
            if (System.currentTimeMillis() - flashToggleTimestamp > flashToggleDelay) {
                this@FaceCaptureActivity.flashToggleTimestamp = System.currentTimeMillis()

                if (capture != null) {

                    val currentCapture = capture

                    // Copied into a local so the null check can smart-cast.
                    if (currentCapture != null && currentCapture.isCapturing()) {

                        val faceCapture = capture as FaceCapture

                        val camera = faceCapture.camera!!

                        val isChecked = !camera.torch

                        camera.torch = isChecked

                        // Turning the torch on switches only the flash icon to off;
                        // camera.flashLight itself is left unchanged.
                        if (isChecked) {

                            this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).setImageDrawable(resources.getDrawable(R.drawable.ic_torch_on))
                            this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).setImageDrawable(resources.getDrawable(R.drawable.ic_autoflash_off))
                        } else {


                            this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).setImageDrawable(resources.getDrawable(R.drawable.ic_torch_off))
                        }
                    }
                }
            }
        }

        this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).setOnClickListener {

            if (System.currentTimeMillis() - flashToggleTimestamp > flashToggleDelay) {

                flashToggleTimestamp = System.currentTimeMillis()

                if (capture != null) {

                    if (capture!!.isCapturing()) {

                        val faceCapture = capture as FaceCapture

                        val camera = faceCapture.camera!!

                        val isChecked = !camera.flashLight

                        camera.flashLight = isChecked

                        // Mirror of the torch toggle: enabling the flash only resets the torch
                        // icon.
                        if (isChecked) {

                            this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).setImageDrawable(resources.getDrawable(R.drawable.ic_autoflash_on))
                            this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).setImageDrawable(resources.getDrawable(R.drawable.ic_torch_off))
                        } else {
                            this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).setImageDrawable(resources.getDrawable(R.drawable.ic_autoflash_off))
                        }
                    }
                }
            }
        }

        setElementsVisibility()
    }

    /**
     * Starts the capture only once; a capture that is already running is left as it is.
     */
    override fun onCaptureCreated() {
        if (capture != null && !capture!!.isCapturing()) {
            capture!!.start(faceCaptureCallback!!)
        }

        super.onCaptureCreated()
    }

    override fun onCaptureStarted() {

        // Binds the preview to the capture's camera, then resets the overlay state.
        val previewView = findViewById<AndroidCameraView>(R.id.activity_face_capture_texture_camera_preview)
        // An unprovisioned capture was dropped in createCapture, so there is no camera to bind.
        val capture = this.capture as FaceCapture? ?: return
        previewView.camera = capture.camera

        setElementsVisibility()
    }

    /**
     * Expects exactly one result; any other count is logged and ends the screen with RETURN_ERROR.
     */
    internal fun handleResult(vararg results: CaptureResult?) {

        if (results.size != 1) {

            L.e("FaceCaptureActivity", "Unexpected result set size (!= 1)", false)
            doReturn(RETURN_ERROR)
            return
        }

        // Throws ClassCastException if the single result is not a FaceImage, and a null result
        // fails here too.
        val faceImage: FaceImage = results[0] as FaceImage

        faceImage.setQuality(calculatedQuality)

        // Clearing before saving leaves only this result in the persister for popResult to find.
        MemoryPersister.clear()
        // add to memory persister
        MemoryPersister.save(captureResultId!!, results[0]!!)

        goToReviewAfterCapture()
    }

    /**
     * Only the type and the key travel in the intent; the image itself stays in MemoryPersister.
     */
    protected fun goToReviewAfterCapture() {

        val intent = Intent()

        intent.putExtra(EXTRA_RESULT_TYPE, FACE_CAPTURE_RESULT)
        intent.putExtra(EXTRA_RESULT_ID, captureResultId)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Feeds the same face-capture config values into the oval view that the acceptance condition
     * uses.
     */
    private fun setupOvalMask() {

        val settings = SettingsProvider.instance!!.get()

        var multiplier = 1f

        // front camera highlight
        if (isFrontCaptureMode()) {

            multiplier = settings.config.faceCapture!!.frontCaptureMultiplier
        }

        // rx and distanceToDetect both come from distanceProportionToDetect; one sets the target
        // rectangle, the other the setup.
        val rx = settings.config.faceCapture!!.distanceProportionToDetect
        val cx = settings.config.faceCapture!!.centerPointToDetectX
        val cy = settings.config.faceCapture!!.centerPointToDetectY

        val cpt = settings.config.faceCapture!!.centerPointThreshold
        val distanceToDetect = settings.config.faceCapture!!.distanceProportionToDetect
        val pt = settings.config.faceCapture!!.distanceProportionThreshold
        val showDebug = settings.config.faceCapture!!.showDebug

        val ovalMask = findViewById<OvalMask>(R.id.activity_face_capture_oval_mask)!!

        ovalMask.setup(cpt, distanceToDetect, pt, showDebug)

        ovalMask.ovalSizeMultiplier = multiplier
        ovalMask.setTargetRect(rx, cx, cy)
    }


    internal fun updateBoundingRect(qualityData: Map<String, Any?>) {

        // A missing key counts as not waiting; a value present but not Boolean throws
        // ClassCastException.
        val isWaiting = qualityData.getOrDefault(AbstractFaceCaptureAcceptanceCondition.WAITING_CAPTURE_TIMER, false) as Boolean

        if (isWaiting) {

            val ovalMask = findViewById<OvalMask>(R.id.activity_face_capture_oval_mask)!!

            ovalMask.holdStillRectangle = true

            val shutterView = findViewById<View>(R.id.activity_face_capture_shutter)

            // The hold-still text appears only while the shutter is hidden, but it is always
            // hidden when waiting ends.
            if (shutterView.visibility != View.VISIBLE) {

                val holdStillView = findViewById<TextView>(R.id.activity_face_capture_txt_hold_still)
                holdStillView.visibility = View.VISIBLE
            }
        } else {

            val ovalMask = findViewById<OvalMask>(R.id.activity_face_capture_oval_mask)!!

            ovalMask.holdStillRectangle = false

            val holdStillView = findViewById<TextView>(R.id.activity_face_capture_txt_hold_still)
            holdStillView.visibility = View.INVISIBLE
        }
    }

    /**
     * Resets the overlay to its hidden state; it is called from setupContent and from
     * onCaptureStarted.
     */
    private fun setElementsVisibility() {

        this.hideShakeLevelIcons()

        this.findViewById<TextView>(R.id.activity_face_capture_shutter_text).visibility = View.INVISIBLE

        this.findViewById<ShutterView>(R.id.activity_face_capture_shutter).visibility = View.INVISIBLE

        this.findViewById<TextView>(R.id.activity_face_capture_txt_hold_still).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.activity_face_capture_txt_status).visibility = View.INVISIBLE


        updateFlashToggleButtons()
    }

    /**
     * Does nothing without a capture. Front mode removes both toggles; otherwise their icons are
     * set to the camera's current torch and flash state.
     */
    internal fun updateFlashToggleButtons() {

        if (capture != null) {

            if (isFrontCaptureMode()) {

                this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).visibility = View.GONE
                this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).visibility = View.GONE

            } else{

                val faceCapture: FaceCapture = capture as FaceCapture

                if (faceCapture.camera != null) {

                    this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).visibility = View.VISIBLE
                    val camera: FaceCaptureCamera? = faceCapture.camera

                    this.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).setImageDrawable(resources.getDrawable(if (camera != null && camera.torch) R.drawable.ic_torch_on else R.drawable.ic_torch_off))

                    this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).visibility = View.VISIBLE
                    this.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).setImageDrawable(resources.getDrawable(if (camera != null && camera.flashLight) R.drawable.ic_autoflash_on else R.drawable.ic_autoflash_off))

                }
            }
        }
    }


    /**
     * Clears the OLED and the callback, then stops and drops the capture. The oval view is found
     * with a safe call, so a missing layout does not throw.
     */
    override fun onDestroy() {
        super.onDestroy()

        setOled(OLED.CLEAR)

        faceCaptureCallback = null

        if (capture != null)
        {
            capture!!.stop()
        }

        capture = null

        val ovalMask = findViewById<OvalMask>(R.id.activity_face_capture_oval_mask)

        ovalMask?.recycle()

        try {
            // Any exception from unregistering is swallowed, so destruction always finishes.
            unregisterReceiver(receiver)
        } catch (ignored: Exception) {
            // receiver was not registered
        }
    }
}
