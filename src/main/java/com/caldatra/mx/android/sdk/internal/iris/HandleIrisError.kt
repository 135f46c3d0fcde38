package com.caldatra.mx.android.sdk.internal.iris

import android.widget.Toast
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity

/**
 * Handles iris capture errors with retry logic.
 *
 * Distinguishes between focus errors that may resolve with user adjustments
 * and other errors that only reset the capture state. Tracks focus error count
 * and returns an error result when repeated focus failures occur.
 *
 * @param errorMessage Error message to display
 */
fun IrisCaptureActivity.handleIrisError(errorMessage: String) {
    // Track focus-related errors separately (MAY succeed on retry)
    val isFocusError = (errorMessage == getString(R.string.iris_capture_error_focus_invalid)
            || errorMessage == getString(R.string.iris_capture_error_focus_far)
            || errorMessage == getString(R.string.iris_capture_error_focus_near))

    if (isFocusError) {
        // Only the three focus messages count toward the limit; any other error leaves the counter
        // as it is.
        focusErrorCounter++
        if (focusErrorCounter >= IrisCaptureActivity.FOCUS_ERROR_LIMIT) {
            // Persistent focus problems - give up and return an error
            doReturn(AbstractCaptureActivity.RETURN_ERROR, null, getString(R.string.iris_focus_error_message))
            // Returning here skips the reset and toast below, so a final focus error shows no
            // toast and the capture state is not reset.
            return
        }
        // Fall through to reset state so user can try again
    }

    // Reset state to allow new capture attempt
    timedCondition?.reset()

    // Reset UI and state for next attempt
    captureRequested = false
    // Clearing captureRequested lets the next accepted frame start a new capture.
    toggleProgressOverlay(false)

    // Display error to user
    Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()

    // Hide capture progress bar
    toggleProgressBar(false)
}
