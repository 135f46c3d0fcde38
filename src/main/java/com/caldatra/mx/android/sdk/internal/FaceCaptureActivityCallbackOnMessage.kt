/*
 * Puts a capture message on the face capture screen. The hold-still text may be revealed first,
 * then the activity's handleMessage sees the message, then the status line shows it. The shutter
 * and status lookups use !!, so the layout must contain both views.
 */
package com.caldatra.mx.android.sdk.internal

import android.widget.TextView
import com.caldatra.mx.android.sdk.R

internal fun FaceCaptureActivityCallback.onMessage(message: String) {
    val shutterView: ShutterView? = activity.findViewById(R.id.activity_face_capture_shutter)
    // The hold-still text is revealed only while the shutter is not visible; it is never hidden
    // here.
    if (shutterView!!.visibility != android.view.View.VISIBLE) {
        val holdStillTextView: TextView? = activity.findViewById(R.id.activity_face_capture_txt_hold_still)
        holdStillTextView!!.visibility = android.view.View.VISIBLE
    }
    activity.handleMessage(message)
    val txtStatus: TextView? = this@onMessage.activity.findViewById(R.id.activity_face_capture_txt_status)
    txtStatus!!.text = message
}
