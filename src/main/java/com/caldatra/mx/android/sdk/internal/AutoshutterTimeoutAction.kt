/*
 * Puts the face-capture screen into manual shutter mode by hiding the shake-level icons and the
 * hold-still prompt, showing the shutter button and its label, then refreshing the flash toggles.
 */
package com.caldatra.mx.android.sdk.internal

import android.view.View
import android.widget.TextView
import com.caldatra.mx.android.sdk.R

internal class AutoshutterTimeoutAction(
    private val callback: FaceCaptureActivityCallback
) {
    fun execute() {
        callback.activity.hideShakeLevelIcons()
        callback.activity.findViewById<TextView>(R.id.activity_face_capture_txt_hold_still).visibility = View.INVISIBLE
        callback.activity.findViewById<TextView>(R.id.activity_face_capture_shutter_text).visibility = View.VISIBLE
        callback.activity.findViewById<ShutterView>(R.id.activity_face_capture_shutter).visibility = View.VISIBLE
        // The flash toggles are refreshed only after the visibility changes above.
        callback.activity.updateFlashToggleButtons()
    }
}
