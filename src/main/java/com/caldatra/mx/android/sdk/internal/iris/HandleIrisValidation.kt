/*
 * Applies one frame of iris quality data to the iris screen, on the main thread where
 * IrisCaptureActivityCallback.onFaceValidation posts it. The activity's captureRequested flag is
 * the shared latch. The first frame carrying acceptCapture sets it, which stops further requests
 * and freezes the aim feedback. A timed-condition reset in the metadata aborts the running
 * IrisCapture and clears the flag here. For example, frames A (accept), B (accept) and C (reset,
 * accept) give a request at A, nothing at B, and at C an abort followed by a second request.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.widget.TextView
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.internal.MediaPlayerService
import com.caldatra.mx.android.sdk.internal.TimedCondition
import com.caldatra.plugin.sdk.logger.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * This method processes a scanned iris frame by checking face
 * position, aiming status, and eye contour detection to determine when
 * to trigger capture.
 *
 * @param errorMessage Status message to display
 * @param aimRect Target alignment rectangle
 * @param standoff Current standoff distance
 * @param faceQualityData Face quality metrics
 * @param aimStatus Current aiming status, or null if none
 * @param nearStandoff Near standoff limit
 * @param farStandoff Far standoff limit
 * @param aimStatusFar Whether aim status indicates far position
 * @param aimStatusNear Whether aim status indicates near position
 * @param aimPointsCenter Aim center point coordinates
 * @param eyesContour Array of eye contour points
 * @param acceptCapture Whether to proceed with capture
 */
internal fun IrisCaptureActivity.handleIrisValidation(
    errorMessage: String,
    aimRect: Rect,
    standoff: Float,
    faceQualityData: Map<Any, Any>,
    aimStatus: LunaMxIrisCaptureAcceptanceCondition.AimStatus?,
    nearStandoff: Float,
    farStandoff: Float,
    aimStatusFar: Boolean,
    aimStatusNear: Boolean,
    aimPointsCenter: PointF,
    eyesContour: Array<PointF>,
    acceptCapture: Boolean
) {
    // Update UI with feedback message
    val textMessage = findViewById<TextView>(R.id.txt_iris_message)
    // errorMessage already holds the fallback chosen by the callback, the hold-still text or an
    // empty string, so it is never null here.
    textMessage.text = errorMessage

    // Draw capture rectangle overlay
    showCaptureRect(aimRect, standoff)

    // Check if timed condition has been reset
    if (faceQualityData.containsKey(TimedCondition.METADATA_TIMED_CONDITION_RESET)) {
        // Abort ongoing capture operation
        L.d("CaldatraSDK", "Timed condition reset", false)
        // The abort and reset run before the aim and accept checks, so the same frame may request
        // a new capture below.
        L.d("CaldatraSDK", "Abort capture -- sending", false)
        (capture as? IrisCapture)?.abortCapture()
        // Hides the overlay that irisDidCaptureWaitingForResponse shows while the capture waits
        // for a response.
        toggleProgressOverlay(false)
        // Clearing the latch also lets the aim and standoff feedback below update in this same
        // frame.
        this.captureRequested = false
        // The timed-counting bar goes away as well; it is shown again here when a frame carries
        // the start-counting key while no capture is requested.
        toggleProgressBar(false)
    }

    // if aim detected, update UI based on aim status
    if (aimStatus != null && !this.captureRequested) {

        // Show progress bar when timed counting starts
        if (faceQualityData.containsKey(TimedCondition.METADATA_TIMED_CONDITION_START_COUNTING)) {
            // The progress bar is shown only while no capture is requested and counting has just
            // started.
            toggleProgressBar(true)
        }

        // Update overlay UI for standoff and aim status
        val irisOverlay = findViewById<IrisOverlayView>(R.id.iris_overlay)
        // Aim and standoff feedback is frozen once a capture is requested; the eye contours below
        // keep updating on every frame.
        irisOverlay.updateUIForStandoff(standoff, nearStandoff, farStandoff, aimStatus, aimStatusFar, aimStatusNear, aimPointsCenter)
    }

    // Update eye contour overlay
    val irisOverlay = findViewById<IrisOverlayView>(R.id.iris_overlay)
    // The callback passes an empty array when the quality data holds no contours.
    irisOverlay.updateEyeContours(eyesContour)

    // if accept capture and not already requested
    if (acceptCapture && !this.captureRequested) {

        // Set before anything else so that later frames with acceptCapture still true do not
        // replay the tick or request again.
        this.captureRequested = true

        // Play tick sound
        L.d("CaldatraSDK", "Tick sound", false)
        // The intent carries only the action, with no extras and no explicit target.
        val intent = Intent(MediaPlayerService.ACTION_PLAY_TICK_SOUND)
        // The broadcast is sent off the calling thread and its result is never awaited.
        GlobalScope.async { sendBroadcast(intent) }

        // Update message to show capture in progress
        val textMessage = findViewById<TextView>(R.id.txt_iris_message)
        // This replaces the errorMessage shown at the top for the rest of this frame.
        textMessage.text = getString(R.string.iris_capturing_now)
    }
}
