/*
 * The mark is held on the activity and copied onto the screen's IrisCapture, whose focusEye then
 * sets the focus text. When the capture is not an IrisCapture, only the activity's mark changes
 * and the text stays as it was.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.view.View
import com.caldatra.mx.android.sdk.FocusEye

/**
 * Marks the eye to capture. Each click moves the mark from none to left, to right, and back to none;
 * the capture then focuses on, and returns, the marked eye only.
 */
internal class MarkButtonClickListener(private val activity: IrisCaptureActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.markedEye = when (activity.markedEye) {
            null -> FocusEye.LEFT
            FocusEye.LEFT -> FocusEye.RIGHT
            else -> null
        }
        (activity.capture as? IrisCapture)?.let {
            it.markedEye = activity.markedEye
            activity.setFocusEyeText(it.focusEye)
        }
    }
}
