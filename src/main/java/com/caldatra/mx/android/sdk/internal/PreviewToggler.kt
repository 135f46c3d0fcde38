/*
 * Switches the face capture screen between live preview and a locked state. Locking hides the oval
 * mask and the torch and flash toggles, shows the animation view, pauses capture, cancels the
 * hold-still and status message timers, and hides the shutter and its texts. Unlocking reverses
 * the visibility of the shared views, hides the progress bar and resumes capture. Both paths cast
 * activity.capture to FaceCapture without a check.
 */
package com.caldatra.mx.android.sdk.internal

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.caldatra.mx.android.sdk.R

// unified function to show/ hide preview
internal fun FaceCaptureActivityCallback.togglePreviewViews(isLocked: Boolean) {
    activity.findViewById<OvalMask>(R.id.activity_face_capture_oval_mask).apply {
        visibility = when (isLocked) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }
    activity.findViewById<ImageView>(R.id.activity_face_capture_tgl_torch).apply {
        visibility = when (isLocked) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }
    activity.findViewById<ImageView>(R.id.activity_face_capture_tgl_flash).apply {
        visibility = when (isLocked) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }


    // The animation view's visibility runs opposite to the mask and toggles, so it shows only
    // while the preview is locked.
    activity.findViewById<View>(R.id.activity_face_capture_view_animation).apply {
        visibility = when (isLocked) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    // Only the unlocked branch touches the progress bar, and only the locked branch touches the
    // shutter and hold-still views.
    if (!isLocked) {
        // hide the progress bar and resume capturing
        activity.findViewById<ProgressBar>(R.id.activity_face_capture_progress_bar).visibility = View.INVISIBLE
        (activity.capture as FaceCapture).resumeCapture()
    } else {
        (activity.capture as FaceCapture).pauseCapture()
        // stop hold still prompt and status message timers
        activity.holdStillMessageTimer?.cancel()
        // The timers are nullable and are skipped if not yet created; they are cancelled here, not
        // recreated on unlock.
        activity.statusMessageTimer?.cancel()
        // hide shutter and hold still text views
        activity.findViewById<ShutterView>(R.id.activity_face_capture_shutter).visibility = View.INVISIBLE
        activity.findViewById<TextView>(R.id.activity_face_capture_shutter_text).visibility = View.INVISIBLE
        activity.findViewById<TextView>(R.id.activity_face_capture_txt_hold_still).visibility = View.INVISIBLE
    }
}
