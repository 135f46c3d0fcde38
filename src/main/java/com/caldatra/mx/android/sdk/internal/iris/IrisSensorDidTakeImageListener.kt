package com.caldatra.mx.android.sdk.internal.iris

import android.view.View
import android.view.animation.Animation
import com.caldatra.mx.android.sdk.R

/**
 * Animation listener for iris image capture events.
 *
 * This class handles the visual feedback when an iris image is captured,
 * triggering the acceptance callback and managing the capture animation overlay.
 *
 * @property callback The capture callback handler
 */
class IrisSensorDidTakeImageListener(private val callback: IrisCaptureActivityCallback) : Animation.AnimationListener {

    /**
     * Acceptance is reported when the animation starts, not when it ends, so the activity hears of
     * it before the overlay is hidden.
     */
    override fun onAnimationStart(animation: Animation) {
        // Notify that frame was accepted for capture
        callback.activity.onCaptureAccepted()
    }

    override fun onAnimationEnd(animation: Animation) {
        // Hide the capture animation overlay
        val animView = callback.activity.findViewById<View>(R.id.activity_iris_capture_view_animation)
        // INVISIBLE rather than GONE keeps the overlay's layout space, so nearby views do not
        // shift when it hides.
        animView.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Not used
    }

}
