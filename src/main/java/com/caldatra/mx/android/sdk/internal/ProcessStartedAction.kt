/*
 * Starts the visual feedback for a capture by showing the progress bar and then playing the fade
 * animation on the animation view. The animation listener ties the callback to the animation's
 * lifecycle. When the animation starts, it reports capture acceptance and then calls
 * togglePreview(true). When the animation ends, it hides the animation view, so acceptance is only
 * reported once the animation actually starts.
 */
package com.caldatra.mx.android.sdk.internal

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import com.caldatra.mx.android.sdk.R

/**
 * Internal action to process the start of the capture process.
 */
internal class ProcessStartedAction (callback : FaceCaptureActivityCallback) {
    private val callback : FaceCaptureActivityCallback
    init {
        this.callback = callback
    }

    /**
     * Processes the start of the capture process.
     */
    fun run() {
        val progress : ProgressBar =
            callback.activity.findViewById<ProgressBar>(R.id.activity_face_capture_progress_bar)
        progress.visibility = View.VISIBLE

        val shutterAnim : Animation  = AnimationUtils.loadAnimation(callback.activity.applicationContext,
            R.anim.face_capture_fade_in_fade_out)

        // The listener is attached before startAnimation is called, so the start event reaches it.
        shutterAnim.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    callback.onCaptureAccepted()
                    callback.togglePreview(true)
                }
                override fun onAnimationEnd(animation: Animation) {
                    val animationView : View =
                        callback.activity.findViewById<View>(R.id.activity_face_capture_view_animation)
                    // The view stays invisible after this until other code shows it again.
                    animationView.visibility = View.INVISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            }
        )

        callback.activity.findViewById<View>(R.id.activity_face_capture_view_animation)
            .startAnimation(shutterAnim)
    }
}
