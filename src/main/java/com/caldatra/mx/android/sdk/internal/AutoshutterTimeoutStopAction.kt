/*
 * Undoes AutoshutterTimeoutAction's prompt and shutter changes by showing the hold-still text and
 * hiding the shutter button and its label, then refreshes the flash toggles.
 */
package com.caldatra.mx.android.sdk.internal

import android.view.View
import android.widget.TextView
import com.caldatra.mx.android.sdk.R

internal class AutoshutterTimeoutStopAction(private val callback: FaceCaptureActivityCallback) {
    /**
     * Unlike AutoshutterTimeoutAction, this leaves the shake-level icons as they are.
     */
    fun execute() {
        callback.activity.findViewById<TextView>(R.id.activity_face_capture_txt_hold_still).visibility = View.VISIBLE
        callback.activity.findViewById<TextView>(R.id.activity_face_capture_shutter_text).visibility = View.INVISIBLE
        callback.activity.findViewById<ShutterView>(R.id.activity_face_capture_shutter).visibility = View.INVISIBLE
        callback.activity.updateFlashToggleButtons()
    }
}
