/*
 * Decides whether capture results go straight to handleOnResult or first through a recapture
 * dialog. The dialog appears only when a quality threshold is set, the quality is below it, and
 * the quality is above the value marking a failed check. Each dialog raises failedQualityRetries,
 * which decides whether a continue option is offered. Retrying clears the stored quality and
 * accepted flag, unlocks camera focus and unlocks the preview. Continuing hands over the results
 * held from this call.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import com.caldatra.mx.android.sdk.ExternalQualityCapturedPart
import com.caldatra.mx.android.sdk.ExternalQualityInterface
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.CaptureResult

/**
 * unified function to handle quality result dialog and recapture
 */
internal fun FaceCaptureActivityCallback.handleQualityResult(
        qualityData: Pair<Int, String>,
        quality: Int,
        results: Array<CaptureResult>) {
    // only apply quality dialog if a quality threshold is set and the quality check did not fail
    if (activity.qualityThreshold > 0 &&
            quality < activity.qualityThreshold &&
            quality > ExternalQualityInterface.QUALITY_CHECK_RAISED_EXCEPTION) {
        var qualityDialog: AlertDialog? = null
        if (qualityDialog == null) {
            val progressBar = activity.findViewById<ProgressBar>(R.id.activity_face_capture_progress_bar)
            progressBar.visibility = View.INVISIBLE

            // recapture
            // increase retry count
            activity.failedQualityRetries++
            qualityDialog = activity.createDialog(
                    title = activity.resources.getString(R.string.face_capture_recapture_dialog_title),
                    positiveButton = activity.resources.getString(R.string.face_capture_recapture_dialog_positive),
                    negativeButton = when (activity.failedQualityRetries > activity.maxFailedQualityRetries) {
                        // show continue button only once the user has retried more than the maximum amount of times
                        true -> activity.resources.getString(R.string.face_capture_recapture_dialog_negative)
                        false -> null
                    },
                    positiveCallback = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        qualityDialog = null
                        activity.calculatedQuality = null
                        // These resets, together with unlockFocus and togglePreview(false), return
                        // the screen to live capture for a new attempt.
                        isAcceptedRunned = false
                        // resume autofocus
                        (activity.capture as FaceCapture).camera!!.unlockFocus()
                        togglePreview(false)
                    },
                    negativeCallback = DialogInterface.OnClickListener { dialog, _ ->
                        // continue with the captured results
                        dialog.dismiss()
                        qualityDialog = null
                        handleOnResult(*results)
                    },
                    message = String.format(activity.resources.getString(R.string.face_capture_recapture_dialog_message),
                            CaldatraInternal.qualityEngine?.convertRawFaceQualityToPercent(
                                    ExternalQualityCapturedPart.FACE, (activity.calculatedQuality ?: 0) * 100).toString()) +
                            "\n" +
                            qualityData.second)
            qualityDialog!!.show()

        }
    } else {
        // Reached when no threshold is set (zero or below), when quality meets the threshold, or
        // when quality is at or below the failed-check value.
        handleOnResult(*results)
    }
}
