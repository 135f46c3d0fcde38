/*
 * Draws a round shutter button: a white outer circle, a transparent cut that leaves a 5 px ring,
 * and a white inner disc whose radius pulses. A ValueAnimator moves percent from 0.6 to 1 and back
 * each second and invalidates the view on every step. It starts in the constructor, is cancelled
 * on detach and is restarted on attach. Touch handling greys the inner disc while pressed. The
 * disc turns white again on release, or once the finger moves more than 50 px from where it went
 * down along either axis.
 */
package com.caldatra.mx.android.sdk.internal

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ShutterView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {
    var outerCirclePaint: Paint
    var cutCirclePaint: Paint
    var innerCirclePaint: Paint
    var animator: ValueAnimator
    /**
     * Scales how far the inner disc sits inside the outer circle; overwritten by the animator
     * between 0.6 and 1.
     */
    var percent = 0.7f
    var downX = 0f
    var downY = 0f


    init {
        outerCirclePaint = Paint()
        outerCirclePaint.color = Color.WHITE
        cutCirclePaint = Paint()
        cutCirclePaint.color = Color.TRANSPARENT
        // SRC_IN with a transparent colour replaces the pixels under the cut circle instead of
        // blending over them, which hollows the white circle into a ring.
        cutCirclePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        innerCirclePaint = Paint()
        innerCirclePaint.color = Color.WHITE
        animator = ValueAnimator.ofFloat(0.6f, 1f)
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener {
            percent = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Started again when the view comes back after being removed from its window.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        // The pulse repeats forever, so it is cancelled with the view's window.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            // No invalidate here; the colour change becomes visible on the animator's next redraw.
            innerCirclePaint.color = Color.GRAY
        } else if (event != null && event.action == MotionEvent.ACTION_UP) {
            downX = 0f
            downY = 0f
            innerCirclePaint.color = Color.WHITE
        } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
            // Compared per axis, so a 51 px drift in x alone is enough to drop the pressed look.
            if (Math.abs(downX - event.x) > 50 || Math.abs(downY - event.y) > 50) {
                downX = 0f
                downY = 0f
                innerCirclePaint.color = Color.WHITE
            }
        }
        return super.onTouchEvent(event);
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), outerCirclePaint)
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat() - 5, cutCirclePaint)
        // Radius is width/2 - 30 * percent, e.g. width 200 gives 82 at percent 0.6 and 70 at
        // percent 1; width/2 uses integer division, so width 201 also starts from 100.
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2 - 30 * percent), innerCirclePaint)
    }
}
