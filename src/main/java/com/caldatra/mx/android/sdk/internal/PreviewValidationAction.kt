/*
 * Updates the face capture screen from one map of preview quality data. It shows the hold-still
 * hint while a capture timer is pending and the shutter is not visible. It shows the status text
 * when a status entry is present and hides both texts when that entry is absent. The status text
 * includes the quality score when one is present; otherwise a new status is only shown when the
 * activity allows a change, which then switches changes off and starts the activity's status
 * timer. The map always goes to the activity's bounding-rect update last.
 */
package com.caldatra.mx.android.sdk.internal

import android.util.Log
import android.view.View
import android.widget.TextView
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition

/**
 * Internal action to process the result of preview validation.
 */
internal class PreviewValidationAction (callback : FaceCaptureActivityCallback,
                                        qualityData: Map<String, Any?>) {
    private val callback : FaceCaptureActivityCallback
    private val qualityData: Map<String, Any?>

    /**
     * Creates a new object to process the result of preview validation.
     * @param callback Object listening to events during face capture.
     * @param qualityData Quality data to be processed.
     */
    init {
        this.callback = callback
        this.qualityData = qualityData
    }

    /**
     * Processes the result of the preview validation.
     */
    fun run() {
        val activity = callback.activity
        if (qualityData.containsKey(AbstractFaceCaptureAcceptanceCondition.WAITING_CAPTURE_TIMER)) {
            // The value is cast to Boolean, so if the key is present it must hold a non-null
            // Boolean or the cast throws.
            if (qualityData[AbstractFaceCaptureAcceptanceCondition.WAITING_CAPTURE_TIMER] as Boolean) {
                val shutter =
                    activity.findViewById<ShutterView>(R.id.activity_face_capture_shutter)
                // The hint stays hidden while the shutter view is visible.
                if (shutter.visibility != View.VISIBLE) {
                    val holdStill =
                        activity.findViewById<TextView>(R.id.activity_face_capture_txt_hold_still)
                    holdStill.visibility = View.VISIBLE
                }
            }
        }
        if (qualityData.containsKey(CaptureAcceptanceCondition.METADATA_STATUS)) {
            // The status must be a non-null String; the score must be an Int when present and
            // defaults to -1 when absent.
            val status = qualityData[CaptureAcceptanceCondition.METADATA_STATUS] as String
            val qualityScore: Int =
                qualityData.getOrDefault(CaptureAcceptanceCondition.METADATA_QUALITY_SCORE, -1) as Int
            // The activity receives every status, before either display branch and whatever the
            // score or throttle state.
            activity.handleMessage(status)
            if (qualityScore > -1) {
                val view = activity.findViewById<TextView>(R.id.activity_face_capture_txt_status)
                // With a score, e.g. status "X" and score 87, the text becomes "X (87)" on every
                // call, without touching the throttle state.
                view.text = "$status ($qualityScore)"
            } else if (activity.canChangeMessageStatus) {
                // A repeated status is skipped, so the timer only restarts on an actual change.
                if (status != activity.lastStatusMessage) {
                    Log.d("Lynx", "STATUS: $status")
                    val view =
                        activity.findViewById<TextView>(R.id.activity_face_capture_txt_status)
                    view.text = status
                    activity.lastStatusMessage = status
                    activity.canChangeMessageStatus = false
                    // statusMessageTimer must be non-null here, or the non-null assertion throws.
                    activity.statusMessageTimer!!.start()
                }
            }
            val view = activity.findViewById<TextView>(R.id.activity_face_capture_txt_status)
            view.visibility = View.VISIBLE
        } else {
            // Without a status entry, both texts are hidden, including a hold-still hint shown
            // earlier in this same call.
            val view = activity.findViewById<TextView>(R.id.activity_face_capture_txt_status)
            view.visibility = View.INVISIBLE
            val holdStill =
                activity.findViewById<TextView>(R.id.activity_face_capture_txt_hold_still)
            holdStill.visibility = View.INVISIBLE
        }
        activity.updateBoundingRect(qualityData)
    }
}
