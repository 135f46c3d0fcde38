/*
 * Receives the iris capture's events and turns them into iris screen updates or a finished
 * activity result. Each quality frame is unpacked, with defaults for missing entries, and handed
 * to handleIrisValidation; errors go to the activity. Results are stored in MemoryPersister under
 * the activity's captureResultId. finishWith puts that same id and a result type into the returned
 * Intent, so only the key travels in the Intent. captureResultId must be set before any onResult,
 * or the !! there throws.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.animation.AnimationUtils
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.MemoryPersister
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.captures.iris.IrisImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The iris screen's callback. The capture calls it on background threads, so every screen change is
 * posted to the main thread.
 */
class IrisCaptureActivityCallback(val activity: IrisCaptureActivity) : com.caldatra.plugin.sdk.captures.iris.IrisCaptureCallback {

    override fun onFaceValidation(data: RawImage, passed: Boolean, qualityData: Map<String, Any>) {
        // The rect, standoff and eyes are absent while no face is found.
        val leftEye = qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_PREVIEW_LEFT_EYE] as PointF?
        val rightEye = qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_PREVIEW_RIGHT_EYE] as PointF?
        val aimPointsCenter = if (leftEye != null && rightEye != null)
            PointF((leftEye.x + rightEye.x) / 2, (leftEye.y + rightEye.y) / 2) else PointF()
        GlobalScope.launch(Dispatchers.Main) {
            // Defaults fill handleIrisValidation's non-null parameters. The status falls back to
            // holdStillText and then to the empty string, the rect to an empty Rect, standoff and
            // distances to 0, and the far and near flags to false. A missing aim status stays
            // null, which skips the aim branch there, and passed becomes acceptCapture.
            @Suppress("UNCHECKED_CAST")
            activity.handleIrisValidation(
                qualityData[CaptureAcceptanceCondition.METADATA_STATUS] as String? ?: activity.holdStillText ?: "",
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_CAPTURE_RECT] as Rect? ?: Rect(),
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_STANDOFF] as Float? ?: 0f,
                qualityData as Map<Any, Any>,
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_FACE_AIM_STATUS] as LunaMxIrisCaptureAcceptanceCondition.AimStatus?,
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_DISTANCE_NEAR] as Float? ?: 0f,
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_DISTANCE_FAR] as Float? ?: 0f,
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_FACE_STATUS_FAR] as Boolean? ?: false,
                qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_FACE_STATUS_NEAR] as Boolean? ?: false,
                aimPointsCenter,
                eyesContour(qualityData),
                passed)
        }
    }

    /**
     * Contour-only update: the overlay gets the eye contours without any validation or capture
     * step.
     */
    override fun updateEyeContours(qualityData: Map<String, Any>) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.updateEyeContours(eyesContour(qualityData))
        }
    }

    /**
     * A missing entry gives an empty array; an entry of another type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun eyesContour(qualityData: Map<String, Any>): Array<PointF> =
            qualityData[LunaMxIrisCaptureAcceptanceCondition.METADATA_PREVIEW_EYES_CONTOURS] as Array<PointF>? ?: emptyArray()

    override fun irisSensorDidTakeImage() {
        // The shutter flash; the listener reports acceptance when it starts and hides the view at
        // its end.
        GlobalScope.launch(Dispatchers.Main) {
            val shutterAnim = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.face_capture_fade_in_fade_out)
            shutterAnim.setAnimationListener(IrisSensorDidTakeImageListener(this@IrisCaptureActivityCallback))
            val animView = activity.findViewById<View>(R.id.activity_iris_capture_view_animation)
            // Made visible before the animation starts, since an invisible view draws no
            // animation.
            animView.visibility = View.VISIBLE
            animView.startAnimation(shutterAnim)
        }
    }

    /**
     * Unlike the other events, this calls the activity directly instead of posting to the main
     * thread.
     */
    override fun irisDidCaptureWaitingForResponse() {
        activity.toggleProgressOverlay(true)
    }

    /**
     * Forwarded directly as well, without posting to the main thread.
     */
    override fun onCaptureAccepted() {
        activity.onCaptureAccepted()
    }

    /**
     * Errors that arrive as text go to handleIrisError; exceptions go through onError below.
     */
    override fun onErrorResult(error: String) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.handleIrisError(error)
        }
    }

    override fun onError(error: Exception) {
        // The face capture is already stopped once an iris image has come back, so the screen ends
        // with the error.
        GlobalScope.launch(Dispatchers.Main) {
            activity.onError(error)
        }
    }

    override fun onResult(result: Triple<IrisImage?, IrisImage?, IrisImage?>) {
        // IrisRegularCapture names its crops the other way round: its first slot is cut from the
        // half that splitGrayscaleImageToHalf holds as the left eye, and a marked left eye fills
        // only that slot. So the triple already is (left, right, combined), the order popResult reads.
        MemoryPersister.save(activity.captureResultId!!, result)
        // IRIS_CAPTURE_RESULT marks a regular capture; the triple itself stays in MemoryPersister
        // under the id.
        finishWith(IrisCaptureActivity.IRIS_CAPTURE_RESULT, Intent())
    }

    override fun onResult(irisImage: IrisImage, faceImage: FaceImage, focusEyeCenter: PointF) {
        // The calibration result is stored as an array, with the iris image first and the face
        // image second.
        MemoryPersister.save(activity.captureResultId!!, arrayOf<CaptureResult>(irisImage, faceImage))
        // The focus eye center travels in the Intent itself, next to the result type and id.
        finishWith(IrisCaptureActivity.IRIS_CALIBRATION_RESULT,
                Intent().putExtra(IrisCaptureActivity.EXTRA_RESULT_FOCUS_CENTER, focusEyeCenter))
    }

    /**
     * The extras are added on the calling thread. setResult and finish then run on the main thread
     * in that order, so the result is set before the activity closes.
     */
    private fun finishWith(resultType: String, intent: Intent) {
        intent.putExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE, resultType)
        intent.putExtra(AbstractCaptureActivity.EXTRA_RESULT_ID, activity.captureResultId)
        GlobalScope.launch(Dispatchers.Main) {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
