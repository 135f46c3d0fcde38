package com.caldatra.mx.android.sdk.internal

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.caldatra.mx.android.sdk.ExternalQualityInterface
import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.face.FaceCaptureCallback
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.logger.L

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Receives face capture events and runs the UI updates on the main thread. */
internal class FaceCaptureActivityCallback(internal val activity: FaceCaptureActivity) : FaceCaptureCallback {

    internal var isAcceptedRunned = false

    /**
     * Logs the error, then posts the status and engine-result updates to the main thread; doReturn
     * is called directly on the caller's thread without waiting for those posted updates.
     */
    override fun onError(error: Exception) {
        L.e("FaceCaptureActivity", "Capture error: ${error.message}", false)
        GlobalScope.launch(Dispatchers.Main) {
            activity.showStatus(LockOnCapturePluginListener.LOCK, OLED.FAIL, error.message ?: error.toString())
            activity.updateEngineResult(FORCE_CAPTURE_ERROR, "${error.message}")
        }
        activity.doReturn(AbstractCaptureActivity.RETURN_ERROR, null, error.message)
    }

    /** The capture timed out (on its own thread): the screen ends as AbstractCaptureActivity.onTimeout does. */
    override fun onTimeout() {
        // Does nothing when activity.capture is null at the moment the posted block runs.
        GlobalScope.launch(Dispatchers.Main) { activity.capture?.let { activity.onTimeout(it) } }
    }

    /**
     * Hides the camera status container and shows the capture-process layout, both on the main
     * thread.
     */
    override fun onProcessStarted() {
        GlobalScope.launch(Dispatchers.Main) {
            val statusContainer =
                activity.findViewById<ConstraintLayout>(R.id.face_camera_status_container)
            statusContainer.visibility = View.INVISIBLE

            val captureProcessContainer =
                activity.findViewById<LinearLayout>(R.id.face_capture_process)
            captureProcessContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The check and set are not posted to the main thread, so activity.onCaptureAccepted and the
     * success OLED run on whichever thread reports the acceptance.
     */
    override fun onCaptureAccepted() {
        // Only the first acceptance is handled
        if (!isAcceptedRunned) {
            isAcceptedRunned = true
            activity.onCaptureAccepted()
            activity.setOled(OLED.SUCCESS)
        }
    }

    /**
     * A rejected image only unlocks camera focus, and only when the capture is a FaceCapture with
     * a camera.
     */
    override fun onCaptureRejected(image: RawImage, metadata: Map<String, Any>) {
        GlobalScope.launch(Dispatchers.Main) {
            (activity.capture as? FaceCapture)?.camera?.unlockFocus()
        }
    }

    override fun onCaptureValidation(
        isCapturing: Boolean,
        data: RawImage,
        passed: Boolean,
        qualityData: Map<String, Any>,
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            if (passed) {
                // Reads currentCampaign twice, so the null check and the name lookup must both see
                // the same campaign; a null campaign passes a null name.
                val campaignName: String? = if (activity.currentCampaign == null) null
                else activity.currentCampaign!!.name
                activity.updateEngineResult(FORCE_CAPTURE_PASSED, campaignName)
            } else {
                // A failed validation resets the engine result with default arguments and unlocks
                // focus so the camera can refocus for the next attempt.
                activity.updateEngineResult()
                (activity.capture as? FaceCapture)?.camera?.unlockFocus()
            }
        }
    }

    override fun onPreviewValidation(
        isCapturing: Boolean,
        data: RawImage,
        passed: Boolean,
        qualityData: Map<String, Any>,
    ) {
        // Preview frames that are not used while capturing are recycled here. Frames passed to
        // PreviewValidationAction are not.
        if (isCapturing) {
            // The quality data map is handed to PreviewValidationAction as is, and the action runs
            // later on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                PreviewValidationAction(this@FaceCaptureActivityCallback, qualityData).run()
            }
        } else if (data is AndroidCameraImage) {
            data.recycle()
        }
    }

    /**
     * Posts togglePreviewViews to the main thread, so callers on any thread can switch the preview
     * between locked and unlocked.
     */
    fun togglePreview(isLocked: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            togglePreviewViews(isLocked)
        }
    }

    /**
     * Only unlocks the preview views, the same as togglePreview(false).
     */
    fun onMessage(message: String) {
        GlobalScope.launch(Dispatchers.Main) {
            togglePreviewViews(false)
        }
    }

    override fun onAutoshutterTimeoutStop() {
        // The flag is set on the calling thread before the UI work is posted, so click capture is
        // blocked at once while the button is still visible.
        this.activity.canCaptureByClick = false
        GlobalScope.launch(Dispatchers.Main) {
            activity.findViewById<View>(R.id.face_capture_button).visibility = View.INVISIBLE
            AutoshutterTimeoutStopAction(this@FaceCaptureActivityCallback).execute()
        }
    }

    override fun onAutoshutterTimeout() {
        // Enables click capture first, then shows the capture button and runs
        // AutoshutterTimeoutAction on the main thread.
        this.activity.canCaptureByClick = true
        GlobalScope.launch(Dispatchers.Main) {
            activity.findViewById<View>(R.id.face_capture_button).visibility = View.VISIBLE
            AutoshutterTimeoutAction(this@FaceCaptureActivityCallback).execute()
        }
    }

    override fun onResult(vararg results: CaptureResult) {
        // Skips the quality check when the engine is missing or uninitialized, or when the first
        // result is a force capture; calculatedQuality is then null and the results go straight to
        // handleOnResult.
        if (CaldatraInternal.qualityEngine == null || !(CaldatraInternal.qualityEngine?.isInitialized()
                ?: false) || (results[0] as FaceImage).isForceCapture
        ) {
            activity.calculatedQuality = null
            GlobalScope.launch(Dispatchers.Main) {
                handleOnResult(*results)
            }
            return
        }
        // The quality check runs on a half-size copy of the captured image
        val size = results[0].bitmap!!.width / 2
        val bitmap = results[0].bitmap!!.let {
            Bitmap.createScaledBitmap(it, size, it.height / 2, false)
        }
        // A null result from the engine is replaced by QUALITY_CHECK_RAISED_EXCEPTION paired with
        // the localized engine error text.
        val qualityData =
            CaldatraInternal.qualityEngine?.checkFaceQuality(bitmap)
                ?: Pair(
                    ExternalQualityInterface.QUALITY_CHECK_RAISED_EXCEPTION,
                    activity.resources.getString(R.string.face_capture_neurotec_error),
                )
        val quality = qualityData.first
        // The quality is computed and stored on the calling thread before the main-thread handling
        // is posted.
        activity.calculatedQuality = quality
        // Only the scaled copy is recycled here. The captured bitmap stays in results for
        // handleQualityResult.
        bitmap.recycle()
        L.d("CaldatraSDK:FaceCapture", "Calculated face quality: $quality")
        GlobalScope.launch(Dispatchers.Main) {
            L.d("CaldatraSDK:FaceCapture", "Running handleAutoquality...")
            // arrayOf(*results) copies the vararg results into a new array that is passed to
            // handleQualityResult.
            handleQualityResult(qualityData, quality, arrayOf(*results))
        }
    }
    /**
     * Must run on the main thread because it touches views; it hides the progress bar, stops the
     * capture, notifies the activity that capture stopped, and only then hands the results over.
     */
    fun handleOnResult(vararg results: CaptureResult) {
        val progressBar =
            activity.findViewById<ProgressBar>(R.id.activity_face_capture_progress_bar)
        progressBar.visibility = View.INVISIBLE
        this.activity.capture?.stop()
        this.activity.onCaptureStopped()
        this.activity.handleResult(*results)
    }
}
