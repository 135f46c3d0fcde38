/*
 * Draws a bar whose width is a fraction of the view's width, filling from the left edge. A linear
 * 0-to-1 animator writes into `progress`, and its setter invalidates so that each frame is
 * redrawn. `onDraw` turns the current `progress` into the bar's right edge. `stopAnimation`
 * freezes the animator and empties the bar.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

internal class IrisTimerProgressView(context: Context, attr: AttributeSet): View(context, attr) {
    var progress: Float = 0.0F
        set(value) {
            field = value
            invalidate()
        }
    private val barFrame: Rect = Rect()
    private val barPaint: Paint
    private val barAnimator: ValueAnimator

    init {
        // A plain View skips onDraw unless this flag is cleared, so without it the bar would never
        // be drawn.
        setWillNotDraw(false)
        barPaint = Paint().apply {
            setARGB(255, 176, 138, 83)
        }
        barAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
            }
            interpolator = LinearInterpolator()
        }
    }

    fun animate(duration: Float) {
        barAnimator.pause()
        // The argument is in seconds and the animator wants milliseconds, so 2.5 becomes 2500.
        barAnimator.duration = (1000 * duration).toLong()
        barAnimator.start()
    }

    fun stopAnimation() {
        // Pausing alone would leave the bar at its last width, so progress is zeroed as well; a
        // later animate() restarts the animator from 0.
        barAnimator.pause()
        progress = 0.0F
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width
        val h = height
        barFrame.left = 0
        // With a width of 400 and progress 0.25, the right edge is 100. The float product is
        // truncated toward zero.
        barFrame.right = barFrame.left + (w * progress).toInt()
        barFrame.top = 0
        barFrame.bottom = h
        canvas.drawRect(barFrame, barPaint)
    }
}
