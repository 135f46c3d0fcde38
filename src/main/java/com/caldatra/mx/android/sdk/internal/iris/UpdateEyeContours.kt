package com.caldatra.mx.android.sdk.internal.iris

import android.graphics.PointF
import com.caldatra.mx.android.sdk.R

/**
 * Updates the eye contour visualization on the overlay view.
 *
 * Passes detected eye contour points to the overlay view for
 * real-time visualization of eye landmarks on screen.
 *
 * @param eyesContour Array of eye contour points
 */
fun IrisCaptureActivity.updateEyeContours(eyesContour: Array<PointF>) {
    // Looked up on every call; if the layout has no iris_overlay view, the next line throws.
    val irisOverlay = findViewById<IrisOverlayView>(R.id.iris_overlay)
    irisOverlay.updateEyeContours(eyesContour)
}
