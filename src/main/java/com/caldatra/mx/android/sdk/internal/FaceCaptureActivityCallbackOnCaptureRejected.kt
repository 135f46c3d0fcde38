/*
 * Handles a face capture that failed the quality check. It hides the progress bar, adds one to the
 * activity's failedQualityRetries and shows a recapture dialog from createDialog carrying the
 * status from the metadata. The positive button resets the activity's quality state and turns the
 * preview back on, so another capture can be judged. The negative button appears only after too
 * many retries and goes through RecaptureCancelListener to leave the screen.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import com.caldatra.plugin.sdk.RawImage

internal fun FaceCaptureActivityCallback.onCaptureRejected(image: RawImage?, metadata: Map<String, Any?>) {
    // show recapture dialog
    var recaptureDialog: AlertDialog? = null
    if (recaptureDialog == null) {
        val progressBar: ProgressBar = this@onCaptureRejected.activity.findViewById(R.id.activity_face_capture_progress_bar)
        progressBar.visibility = View.INVISIBLE
        // Counted before the comparisons below, so the first rejection already counts as one
        // retry.
        activity.failedQualityRetries += 1
        // With a maximum of 3, the first two rejections (counts 1 and 2) recycle the image here;
        // from the third rejection on it is not recycled at this point.
        if (activity.failedQualityRetries < activity.maxFailedQualityRetries) {
            (image as AndroidCameraImage).recycle()
        }
        val title: String = this@onCaptureRejected.activity.resources.getString(R.string.face_capture_recapture_dialog_title)
        val positive: String = this@onCaptureRejected.activity.resources.getString(R.string.face_capture_recapture_dialog_positive)
        // The negative button is offered only once retries exceed the maximum; with a maximum of 3
        // it first appears on the fourth rejection.
        val negative: String? = if (this@onCaptureRejected.activity.failedQualityRetries > this@onCaptureRejected.activity.maxFailedQualityRetries) {
            activity.resources.getString(R.string.face_capture_recapture_dialog_negative)
        } else {
            null
        }
        // The positive button clears the stored quality and acceptance flag and unlocks camera
        // focus, so the next capture is judged afresh.
        recaptureDialog = this@onCaptureRejected.activity.createDialog(title, positive, negative, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            recaptureDialog = null
            (image as AndroidCameraImage).recycle()
            activity.calculatedQuality = null
            isAcceptedRunned = false
            (activity.capture as FaceCapture).camera!!.unlockFocus()
            togglePreview(false)
        }, RecaptureCancelListener(this, recaptureDialog), metadata[CaptureAcceptanceCondition.METADATA_STATUS] as String?)
        recaptureDialog!!.show()
    }
}
