/*
 * Runs a capture screen and finishes with a result intent that tells the caller how it ended.
 * onCreate reads intent extras, builds the permission list and sets up the toolbar. onStart asks
 * for permissions, and onResume creates the capture once they are granted. onStop, back
 * navigation, timeout and errors stop it. The flags permissionsGranted, skippedToReview and
 * timedout decide whether onStart and onResume act, and subclasses supply the name, permissions,
 * layout and capture factory.
 */
package com.caldatra.mx.android.sdk.internal

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.caldatra.mx.android.sdk.ActivityKeys
import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.SecurityUtils
import com.caldatra.plugin.sdk.Capture
import com.caldatra.plugin.sdk.CaptureCallback
import com.caldatra.plugin.sdk.logger.L
import kotlin.jvm.JvmOverloads

/**
 * Abstract activity for capture operation.
 * Subclasses define their own capture routine.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class AbstractCaptureActivity : AppCompatActivity(), CaptureCallback {

    /**
     * start creates a capture only while this is null, and most stop paths reset it to null so the
     * next start builds a fresh one.
     */
    var capture: Capture? = null
        protected set

    /**
     * Filled in onCreate only if still null, so a subclass can assign its own list before calling
     * super.onCreate; onStart dereferences it with !!, so it must be set by then.
     */
    protected var permissions: Array<String>? = null

    /**
     * Written only by onRequestPermissionsResult; until that arrives, onStart keeps asking and
     * onResume never starts a capture.
     */
    private var permissionsGranted = false

    /**
     * While true, onStart skips the permission request and onResume skips start;
     * doReturn(RETURN_RECAPTURE) clears it.
     */
    protected var skippedToReview = false
    /**
     * Set by onTimeout so that a later onResume does not start a new capture.
     */
    protected var timedout = false

    var captureResultId: String? = null
        protected set

    var useMxOled = false
        private set
    var runtimeDebugMode = false
        private set

    protected abstract fun getCaptureName(): String
    protected abstract fun getRequiredPermissions(): Array<String>
    protected abstract fun createCapture(): Capture?

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // True only for a non-empty request whose every result is granted: grantResults
            // [GRANTED, DENIED] gives false, and an empty permissions array also gives false.
            REQUEST_PERMISSIONS -> permissionsGranted = (permissions.isNotEmpty() && grantResults.all {
                it == android.content.pm.PackageManager.PERMISSION_GRANTED
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        // Gates setOled; when false, OLED updates are dropped.
        useMxOled = intent.getBooleanExtra(EXTRA_USE_MX_OLED, false)

        runtimeDebugMode = intent.getBooleanExtra(EXTRA_RUNTIME_DEBUG_MODE, false)
        SecurityUtils.secureActivity(this, runtimeDebugMode)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)

        captureResultId = intent.getStringExtra(EXTRA_PERSISTER_ID)
        // Falls back to a process-wide counter id when the caller passed none.
        if (captureResultId == null) {
            captureResultId = generateCaptureResultId()
        }

        setupContent()
        setupActionBar()

        if (permissions == null) {
            permissions = BASE_PERMISSIONS + getRequiredPermissions()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Repeats the request on every start until it is granted.
        if (!skippedToReview && !permissionsGranted) requestPermissions(permissions!!, REQUEST_PERMISSIONS)
    }

    protected abstract fun setupContent()

    protected fun setupActionBar() {
        // Each toolbar view is optional, and every lookup is null-safe, so layouts without them
        // still inflate and run.
        val toolbar: Toolbar? = findViewById<View>(R.id.toolbar_capture) as Toolbar?
        (findViewById<View>(R.id.toolbar_capture_back_button))?.let {
            it.setOnClickListener({ onBackClicked() })
        }
        val toolbarTitle: TextView? = findViewById<View>(R.id.toolbar_capture_title) as TextView?
        toolbarTitle?.let {
            it.text = getCaptureName()
        }

        toolbar?.let {
            setSupportActionBar(toolbar)
        }
        // The default title and home icons are hidden because the custom title view already shows
        // getCaptureName().
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Starts only when permissions are granted, review is not showing and no timeout has
        // occurred.
        if (!permissionsGranted || skippedToReview || timedout) return
        start()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        stop()
    }

    protected fun start() {
        // Calling start twice is harmless: the second call sees a non-null capture and does
        // nothing.
        if (capture == null) {
            capture = createCapture()
            onCaptureCreated()
        }
    }

    protected fun stop() {
        // Acts only while the capture reports capturing; an idle capture is left assigned.
        if (capture != null && capture!!.isCapturing()) {
            capture!!.stop()
            capture = null
            onCaptureStopped()
        }
    }

    /**
     * By default, creation is treated as starting; a subclass may override this to start later.
     */
    protected open fun onCaptureCreated() {
        onCaptureStarted()
    }

    protected open fun onCaptureStarted() {

    }

    internal fun onCaptureStopped() {

    }

    fun onTimeout(timeoutedCapture: Capture) {
        // Set before stopping so that no later onResume restarts the capture.
        timedout = true
        if (capture != null && capture!!.isCapturing()) {
            capture!!.stop()
            capture = null
            onCaptureStopped()
        }
        // Reported through onError, so the caller receives RETURN_ERROR rather than
        // RETURN_TIMEOUT.
        onError(RuntimeException("Capture has timed out"))
    }

    open fun onCaptureAccepted() {
        // Plays nothing here; it broadcasts an action for MediaPlayerService to handle.
        if (isShutterSoundEnabled) {
            sendBroadcast(Intent(MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND))
        }
    }

    override fun onError(error: Exception) {
        // A null message is logged as an empty string.
        L.e("AbstractCaptureActivity", error.message ?: "", false)
        if (capture != null && capture!!.isCapturing()) {
            capture!!.stop()
            capture = null
            onCaptureStopped()
        }
        doReturn(RETURN_ERROR, null, error.message)
    }

    override fun onBackPressed() {
        if (capture != null && capture!!.isCapturing()) {
            capture!!.stop()
        }
        doReturn(RETURN_BACK)
    }

    fun onBackClicked() {
        if (capture != null && capture!!.isCapturing()) {
            capture!!.stop()
            capture = null
            onCaptureStopped()
        }
        doReturn(RETURN_BACK)
    }

    fun setOled(oled: OLED) {
        if (useMxOled) {
            CaldatraInternal.setOled(oled)
        }
    }

    @JvmOverloads
    internal fun doReturn(returnType: Int, data: Intent? = null, error: String? = null) {
        // Reuses the caller's intent when one is given, so its extras travel along with the return
        // type and error message.
        val resultData: Intent = data ?: Intent()
        resultData.putExtra(EXTRA_RETURN_TYPE, returnType)
        resultData.putExtra(ActivityKeys.EXTRA_ERROR_MESSAGE, error)

        when (returnType) {
            // All of these finish with RESULT_CANCELED; only EXTRA_RETURN_TYPE tells them
            // apart.
            RETURN_BACK, RETURN_CANCEL, RETURN_TIMEOUT, RETURN_ERROR -> {
                setResult(Activity.RESULT_CANCELED, resultData)
                finish()
            }
            // Finishes nothing and sets no result; it only clears the review flag, so the next
            // onResume can start a capture again.
            RETURN_RECAPTURE -> {
                skippedToReview = false
            }
            RETURN_SAVE -> {
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
            else -> {
                // An unknown code is turned into RETURN_ERROR on the same intent: doReturn(999)
                // ends with RESULT_CANCELED and ReturnType 150, and its error extra is overwritten
                // with null.
                L.e("AbstractCaptureActivity", "Invalid return type ($returnType)", false)
                doReturn(RETURN_ERROR, resultData)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Reverses the slide animation applied in onCreate.
        overridePendingTransition(R.anim.rev_slide_in, R.anim.rev_slide_out)
    }

    fun createDialog(title: String, positiveButton: String, negativeButton: String?,
                     positiveCallback: DialogInterface.OnClickListener,
                     negativeCallback: DialogInterface.OnClickListener?, message: String? = null): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(title)
        // Cannot be dismissed by tapping outside or pressing back, so one of the buttons must be
        // chosen.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(positiveButton, positiveCallback)
        message?.let {
            dialogBuilder.setMessage(message)
        }
        // The negative button is added only when it has a label; its callback may still be null.
        negativeButton?.let {
            dialogBuilder.setNegativeButton(negativeButton, negativeCallback)
        }
        return dialogBuilder.create()
    }

    fun createCustomDialog(customView: View): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(customView)
        return dialogBuilder.create()
    }

    /**
     * Read by onCaptureAccepted, which broadcasts the shutter sound only when this is true.
     */
    var isShutterSoundEnabled: Boolean = false


    companion object {
        val EXTRA_PERSISTER_ID = "EXTRA_PERSISTER_ID"
        val EXTRA_RETURN_TYPE = "ReturnType"
        val EXTRA_PERSISTER_CAPTURE_RESULT = "CaptureResult"
        val EXTRA_RESULT_TYPE = "RESULT_TYPE"
        val EXTRA_RESULT_ID = "RESULT_ID"
        val EXTRA_UNKNOWN_ERROR = "UnknownError"
        val EXTRA_USE_MX_OLED = "ENABLE_MX_GUIDE"
        val EXTRA_RUNTIME_DEBUG_MODE = "RUNTIME_DEBUG_MODE"

        //permission request code
        val REQUEST_PERMISSIONS = 0

        //intent request codes
        val REQUEST_CAPTURE = 10

        //returned intent codes
        val RETURN_RECAPTURE = 100
        val RETURN_BACK = 110
        val RETURN_CANCEL = 120
        val RETURN_SAVE = 130
        val RETURN_TIMEOUT = 140
        val RETURN_ERROR = 150

        /**
         * Prepended to each subclass's getRequiredPermissions() list in onCreate.
         */
        private val BASE_PERMISSIONS = arrayOf(WRITE_EXTERNAL_STORAGE)

        /**
         * Shared by every instance in the process; the pre-increment makes the first generated id
         * ABSTRACT_CAPTURE_RESULT_1.
         */
        private var nextCaptureId = 0
        private fun generateCaptureResultId() = "ABSTRACT_CAPTURE_RESULT_" + ++nextCaptureId
    }
}
