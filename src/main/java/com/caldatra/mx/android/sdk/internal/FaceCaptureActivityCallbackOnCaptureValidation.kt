/*
 * Undoes the face capture screen's hold-still feedback after a failed validation; a passed
 * validation leaves the screen as it is. The oval mask lookup uses !!, so the layout must contain
 * activity_face_capture_oval_mask or a failed validation throws.
 */
package com.caldatra.mx.android.sdk.internal

import android.view.View
import android.widget.TextView
import com.caldatra.mx.android.sdk.R

internal fun FaceCaptureActivityCallback.onCaptureValidation(passed: Boolean) {
    // Only a failed validation changes the UI: shake icons, hold-still text, flag and oval
    // rectangle are cleared together.
    if (!passed) {
        activity.hideShakeLevelIcons()
        activity.showingHoldStill = false
        val holdStillTextView: TextView = activity.findViewById(R.id.activity_face_capture_txt_hold_still)
        holdStillTextView.visibility = View.INVISIBLE
        val oval: OvalMask = activity.findViewById(R.id.activity_face_capture_oval_mask)!!
        oval.holdStillRectangle = false
    }
}
