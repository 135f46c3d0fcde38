/*
 * Draws a circular spinner as a pie wedge between two black discs, leaving only a thin coloured
 * rim of the wedge visible. `start` resets state and runs a three-step indeterminate set that
 * restarts itself each time it ends naturally. `finish` records the result and cancels that set,
 * and the set's end listener then runs a 500 ms round that grows the wedge to 360 degrees. After
 * that round the wedge takes the success or failure colour and the callback fires. `startAngle`,
 * `indeterminateSweep` and `indeterminateRotateOffset` are shared by every animator and read in
 * `onDraw`, and `mBounds` must be set by `onMeasure` or `reset` before the first draw.
 */
package com.caldatra.mx.android.sdk.internal.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.caldatra.mx.android.sdk.R
import kotlin.math.min

internal class ComplexProgressView : View {

    /**
     * Smallest arc in degrees; the indeterminate arc shrinks back to this after each step.
     */
    private val INDETERMINANT_MIN_SWEEP = 15f

    private var backgroundPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var progressBgPaint: Paint? = null
    private var mRadius: Int = 0
    private var mBounds: RectF? = null
    private var progressColor: Int = Color.WHITE
    private var progressFailureColor: Int = Color.WHITE
    private var progressSuccessColor: Int = Color.WHITE
    private var isSuccess = false

    var onFinish: (success: Boolean) -> Unit = {}


    private var wasDesignatedToFinish = false
    private var startAngle = 0f
    private var indeterminateSweep = 0f
    private var indeterminateRotateOffset = 0f
    /**
     * The total cycle in ms is split into animSteps steps of two phases each: 4000 / 3 / 2 = 666
     * ms per phase in integer math, so about 3996 ms per cycle.
     */
    private val animDuration = 4000
    private val animSteps = 3
    private var mSize: Float = 0f
    private var indeterminateAnimator: AnimatorSet? = null
    private var finishProgressAnimator: ValueAnimator? = null


    private val initialStartAngle = -90f

    private var isFinished = false


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        this.setBackgroundColor(resources.getColor(android.R.color.transparent))

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ComplexProgressView,
                0, 0)
            progressColor = typedArray.getColor(R.styleable.ComplexProgressView_progressColor, Color.WHITE)
            progressFailureColor = typedArray.getColor(R.styleable.ComplexProgressView_progressFailureColor, Color.WHITE)
            progressSuccessColor = typedArray.getColor(R.styleable.ComplexProgressView_progressSuccessColor, Color.WHITE)
            typedArray.recycle()
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint!!.color = resources.getColor(android.R.color.black)

        progressBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressBgPaint!!.color = resources.getColor(android.R.color.black)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint!!.color = progressColor

        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {

        // Fills a disc of diameter mBounds.bottom behind the wedge, with 1.0 used if mBounds is
        // null.
        canvas.drawCircle(mRadius.toFloat(), mRadius.toFloat(), ((mBounds?.bottom ?: 1.0f) / 2), progressBgPaint)

        // useCenter is true, so this draws a filled pie slice. The slice's visible angle is
        // startAngle plus the rotation offset.
        canvas.drawArc(
            mBounds!!,
            startAngle + indeterminateRotateOffset,
            indeterminateSweep,
            true,
            progressPaint!!
        )

        // Covers the centre of the wedge with a black disc at 98% of the radius. With mSize 200,
        // only a 2 px ring of the wedge shows.
        canvas.drawCircle(mRadius.toFloat(), mRadius.toFloat(), mRadius * 0.98f, backgroundPaint!!)
    }


    /**
     * reset() cancels any running animators first, then the arc is set to 15 degrees at the top
     * (-90) before the loop starts.
     */
    fun start(){
        reset()

        indeterminateSweep = INDETERMINANT_MIN_SWEEP
        startAngle = initialStartAngle
        rebootIndeterminate()
    }

    /**
     * Only flags the request. Cancelling the indeterminate set makes its end listener see
     * wasDesignatedToFinish and start runFinishRound. If no set was ever created, nothing further
     * happens and `finished` is not called.
     */
    fun finish(success: Boolean, finished: (success:Boolean) -> Unit) {
            onFinish = finished
            isSuccess = success

        progressPaint?.color = progressColor
            wasDesignatedToFinish = true


        indeterminateAnimator?.cancel()
    }

    /**
     * Cancelling here also sets the cancel flag in the finish round's listener, so a pending round
     * shows no result. wasDesignatedToFinish is cleared only after the cancels.
     */
    fun reset(){
        indeterminateAnimator?.cancel()
        finishProgressAnimator?.cancel()
        startAngle = 0f
        indeterminateSweep = 0f
        mBounds = RectF(0f, 0f, mSize, mSize)
        wasDesignatedToFinish = false
        isSuccess = false
        progressPaint?.color = progressColor
        invalidate()
    }

    private fun createIndeterminateAnimator(step: Float): AnimatorSet {
        // With 3 steps, maxSweep = 360 * 2 / 3 + 15 = 255 degrees, so one step grows the arc by
        // 240 degrees.
        val maxSweep = 360f * (animSteps - 1) / animSteps + INDETERMINANT_MIN_SWEEP

        // Each step starts 240 degrees further on: -90, 150 and 390 for steps 0, 1 and 2.
        val start = initialStartAngle + step * (maxSweep - INDETERMINANT_MIN_SWEEP)

        // Extending the front of the arc
        val frontEndExtend = ValueAnimator.ofFloat(INDETERMINANT_MIN_SWEEP, maxSweep)
        frontEndExtend.duration = (animDuration / animSteps / 2).toLong()
        frontEndExtend.interpolator = DecelerateInterpolator(1f)
        frontEndExtend.addUpdateListener { animation ->
            indeterminateSweep = animation.animatedValue as Float
            invalidate()
        }

        // The whole view rotates 240 degrees per step (720 / 3), 0 to 120 in the first half and
        // 120 to 240 in the second, or 720 over a full cycle.
        val rotateAnimator1 = ValueAnimator.ofFloat(
            step * 720 / animSteps,
            (step + 0.5f) * 720 / animSteps
        )
        rotateAnimator1.duration = (animDuration / animSteps / 2).toLong()
        rotateAnimator1.interpolator = LinearInterpolator()
        rotateAnimator1.addUpdateListener { animation -> indeterminateRotateOffset = animation.animatedValue as Float }

        // Retracting the back end of the arc
        val backEndRetract = ValueAnimator.ofFloat(start, start + maxSweep - INDETERMINANT_MIN_SWEEP)
        backEndRetract.duration = (animDuration / animSteps / 2).toLong()
        backEndRetract.interpolator = DecelerateInterpolator(1f)
        backEndRetract.addUpdateListener { animation ->
            startAngle = animation.animatedValue as Float
            // The tail moves forward by the same amount that the sweep shrinks, so the head stays
            // fixed while the sweep falls from 255 back to 15.
            indeterminateSweep = maxSweep - startAngle + start
            invalidate()
        }

        val rotateAnimator2 = ValueAnimator.ofFloat(
            (step + 0.5f) * 720 / animSteps,
            (step + 1) * 720 / animSteps
        )
        rotateAnimator2.duration = (animDuration / animSteps / 2).toLong()
        rotateAnimator2.interpolator = LinearInterpolator()
        rotateAnimator2.addUpdateListener { animation -> indeterminateRotateOffset = animation.animatedValue as Float }

        val set = AnimatorSet()
        set.play(frontEndExtend).with(rotateAnimator1)
        // The second pair starts when rotateAnimator1 ends, which is the moment frontEndExtend
        // ends too, because both last the same 666 ms.
        set.play(backEndRetract).with(rotateAnimator2).after(rotateAnimator1)

        return set
    }

    private fun rebootIndeterminate() {
        // Cancelling the old set marks it as cancelled in its own listener, so that listener does
        // not reboot again.
        if (indeterminateAnimator != null && indeterminateAnimator!!.isRunning) {
            indeterminateAnimator?.cancel()
        }
        indeterminateSweep = INDETERMINANT_MIN_SWEEP
        indeterminateAnimator = AnimatorSet()


        var prevSet: AnimatorSet? = null
        var nextSet: AnimatorSet? = null

        // Chains the steps so that each step starts only after the previous one ends.
        for (k in 0 until animSteps) {
            nextSet = createIndeterminateAnimator(k.toFloat())
            val builder = indeterminateAnimator?.play(nextSet)
            if (prevSet != null && builder != null) {
                builder.after(prevSet)
            }
            prevSet = nextSet
        }

        indeterminateAnimator?.addListener(object : AnimatorListenerAdapter() {

            // A new listener is attached on every reboot, so this flag covers only the current
            // set.
            internal var wasCanceled = false


            override fun onAnimationCancel(animation: Animator) {
                wasCanceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // A natural end loops again. A cancel from finish() leads to the finish round, and
                // a cancel with no finish request stops the spinner.
                if (!wasCanceled && !wasDesignatedToFinish) {
                    rebootIndeterminate()
                } else if(wasDesignatedToFinish) {
                    runFinishRound()
                }
            }
        })

        indeterminateAnimator?.start()
    }

    fun runFinishRound() {
        // startAngle and the rotation offset are left unchanged, so the wedge grows from its
        // current sweep to a full disc over 500 ms.
        finishProgressAnimator = ValueAnimator.ofFloat(indeterminateSweep, 360f)
        finishProgressAnimator?.duration = 500L
        finishProgressAnimator?.interpolator = LinearInterpolator()
        finishProgressAnimator?.addUpdateListener { animation ->
            indeterminateSweep = animation.animatedValue as Float
            invalidate()
        }
        finishProgressAnimator?.addListener(object : Animator.AnimatorListener {
            // cancel() from reset() also ends the round, which then shows no result.
            var wasCanceled = false

            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (wasCanceled) return
                // The result colour is applied only after the full disc is drawn, and then the
                // stored callback receives the same result.
                progressPaint?.color = if(isSuccess) progressSuccessColor else progressFailureColor
                invalidate()
                onFinish(isSuccess)
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {
                wasCanceled = true
            }

        })
        val set = AnimatorSet()
        set.playSequentially(listOf(finishProgressAnimator))
        set.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight
        // The spinner is square, so a 300x200 measure gives mSize 200 and mRadius 100, with bounds
        // anchored at the top-left corner.
        mSize = min(w, h).toFloat()
        mRadius = mSize.toInt() / 2
        mBounds = if (!isFinished){
            RectF(0f, 0f, mSize, mSize)
        } else {
            RectF(mSize - mSize * 0.98f, mSize - mSize * 0.98f, mSize * 0.98f, mSize * 0.98f)
        }
    }
}
