package com.caldatra.mx.android.sdk.internal.iris

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import kotlin.math.abs

internal class IrisOverlayView(
    context: Context,
    attr: AttributeSet
) : View(context, attr) {

    companion object {
        /**
         * Minimum width for output/previewed EyeBox frame.
         * Without this, animations towards the correct aims are weird,
         * distracting, and not necessary.
         */
        private const val kMinimumWidthWhileAnimating = 25

        /**
         * Minimum height for output/previewed EyeBox frame.
         * Without this, animations towards the correct aims are weird,
         * distracting, and not necessary.
         */
        private const val kMinimumHeightWhileAnimating = 15

        /**
         * Threshold (px) for currently previewed frame and targeted frame.
         * Use to stop animating as soon as the frames are too small, at around
         * ~318cm. This is based around the approximation of the iris distance
         * being 10px at 318cm.
         */
        private const val kIrisDistanceThreshold = 10

        /**
         * A minimum factor of the difference between the current UI size and the desired size.
         * Used in low-pass filter.
         */
        private const val kMinimumDiffFactor = 10
    }

    /**
     * original EyeBox frame, in 640x480 coordinates
     */
    private val originalFrm = RectF(57f, 218f, 583f, 340f)

    /**
     * EyeBox frame previous EyeBox used for animation, for eyeboxFrame only
     */
    private var previousEyeboxFrame: RectF? = RectF(0f, 0f, 0f, 0f)

    /**
     * target EyeBox used for animation, for eyeboxFrame only
     */
    private var targetEyeboxFrame: RectF? = RectF(0f, 0f, 0f, 0f)

    /**
     * temporary target EyeBox used for animation, for eyeboxFrame only
     */
    private var tmpTargetEyeboxFrame = RectF(0f, 0f, 0f, 0f)

    /**
     * Frame for EyeBox, used during UI rendering
     */
    private var eyeboxFrame = RectF(0f, 0f, 0f, 0f)

    /**
     * EyeBox width, in UI coordinates. Can be updated in an animation.
     * Trying to keep width/height the same.
     */
    private var eyeBoxWidth = 0f

    /** EyeBox height, in UI coordinates. Can be updated in an animation. */
    private var eyeBoxHeight = 0f

    /** Paint to handle stroke of EyeBox */
    private val paintEyefinder: Paint

    /** Paint to handle drawing eye detector dots */
    private val paintEyeDots: Paint

    /**
     * Handles the _easing_ of the EyeBox motion
     */
    private var eyeboxAnimator: ValueAnimator? = null
    private val eyeboxAnimatorListener: ValueAnimator.AnimatorUpdateListener

    /**
     * Temporary rect for drawing the EyeBox
     */
    private val tmpEyeboxRect = RectF()

    /** The frame that the camera is capturing */
    private var previewFrame = RectF(0f, 0f, 0f, 0f)

    /** The frame that the iris camera view uses. Calculated from previewFrame
     *  height + scaling + padding. Used for debug, for now. */
    private var fovRect = RectF(0f, 0f, 0f, 0f)

    /** The crop that the iris camera uses for EVIL. Calculated from previewFrame
     *  height + scaling + padding. Used for debug, for now. */
    private var captureRect: Rect? = null

    /** The size of the captureRect that the iris camera uses for EVIL.
     *  Used for debug, for now. */
    private var irisCameraSize: SizeF? = null

    /** temporary RectF -> copy fovRect for use in onDraw */
    private val tmpFovRect = RectF()

    /** temporary ractF -> copy capture rect for use in onDraw */
    private val tmpCaptureRect = RectF()

    /** paint for drawing preview frame */
    private val paintFrame: Paint

    /** paint for drawing iris camera fov rect */
    private val paintFov: Paint

    /** paint for drawing capture rect */
    private val paintCapture: Paint

    /** paint for draw text (standoff)  */
    private val textPaint: Paint

    /** Eye contours we're currently drawing */
    private val eyesContours = arrayOfNulls<PointF>(12)

    /** Current eye contours from detection. Crafted to be used as a target in animations. */
    private var targetEyesContours = arrayOfNulls<PointF>(12)

    /** Temporary array for holding eye contours. Crafted to be copied as the target for animations. */
    private val tmpEyesContours = arrayOfNulls<PointF>(12)

    /**
     * source for animating eye contours.
     * Crafted to only be used as the source for eyesContours in animations.
     */
    private var previousEyesContours = arrayOfNulls<PointF>(12)

    /** Timer that's used for animation */
    private val animator: ValueAnimator

    /** standoff, as text, to render on UI */
    private var standoffText = ""

    var drawStandoff = false

    var lastupdated: Long = 0


    init {
        this.setWillNotDraw(false)

        this.previousEyeboxFrame = this.originalFrm
        // A copy, because the update listener writes eyeboxFrame's fields in place and would
        // otherwise alter originalFrm. previousEyeboxFrame can share originalFrm because it is
        // only ever reassigned.
        this.eyeboxFrame = RectF(this.originalFrm)

        this.paintEyefinder = Paint()
        // Alpha 0 keeps the box and the dots invisible until updateUIForStandoff sets an alpha.
        this.paintEyefinder.setARGB(0, 87, 182, 0)
        this.paintEyefinder.style = Paint.Style.STROKE
        this.paintEyefinder.strokeWidth = 15f

        this.paintEyeDots = Paint()
        this.paintEyeDots.setARGB(0, 87, 182, 0)
        this.paintEyeDots.style = Paint.Style.FILL

        this.textPaint = Paint()
        this.textPaint.setARGB(255,0, 255, 0)
        this.textPaint.style = Paint.Style.FILL
        this.textPaint.textSize = 56f
        this.textPaint.strokeWidth = 5f

        this.paintFrame = Paint()
        this.paintFrame.setARGB(255, 255, 255, 0) // yellow
        this.paintFrame.style = Paint.Style.STROKE
        this.paintFrame.strokeWidth = 2f

        this.paintFov = Paint()
        this.paintFov.setARGB(64, 0, 0, 255) // transparent blue

        this.paintCapture = Paint()
        this.paintCapture.setARGB(128, 255, 0, 0) // red


        // Each frame interpolates linearly from the previous to the target values and rounds to
        // whole pixels. For example, progress 0.25 from left 100 to 140 gives 110. The frame is
        // skipped if either end is null.
        this.eyeboxAnimatorListener = object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val progress = valueAnimator.animatedValue as Float

                if (this@IrisOverlayView.targetEyeboxFrame != null &&
                    this@IrisOverlayView.previousEyeboxFrame != null
                ) {
                    eyeboxFrame.left = Math.round(
                        this@IrisOverlayView.targetEyeboxFrame!!.left * progress +
                                this@IrisOverlayView.previousEyeboxFrame!!.left * (1 - progress)
                    ).toFloat()
                    eyeboxFrame.right = Math.round(
                        this@IrisOverlayView.targetEyeboxFrame!!.right * progress +
                                this@IrisOverlayView.previousEyeboxFrame!!.right * (1 - progress)
                    ).toFloat()
                    eyeboxFrame.top = Math.round(
                        this@IrisOverlayView.targetEyeboxFrame!!.top * progress +
                                this@IrisOverlayView.previousEyeboxFrame!!.top * (1 - progress)
                    ).toFloat()
                    eyeboxFrame.bottom = Math.round(
                        this@IrisOverlayView.targetEyeboxFrame!!.bottom * progress +
                                this@IrisOverlayView.previousEyeboxFrame!!.bottom * (1 - progress)
                    ).toFloat()
                }

                val length = targetEyesContours.size
                for (i in 0 until length) {
                    // Only indices with both a start and an end point are moved. Any other index
                    // keeps its last drawn point.
                    if (targetEyesContours[i] != null && previousEyesContours[i] != null) {
                        val x = Math.round(
                            targetEyesContours[i]!!.x * progress +
                                    previousEyesContours[i]!!.x * (1 - progress)
                        ).toFloat()
                        val y = Math.round(
                            targetEyesContours[i]!!.y * progress +
                                    previousEyesContours[i]!!.y * (1 - progress)
                        ).toFloat()
                        eyesContours[i] = PointF(x, y)
                    }
                }

                // redraw to show the eyebox move.
                this@IrisOverlayView.invalidate()
            }
        }

        // Set up the animator for animating between previous/target frames
        this.animator = ValueAnimator.ofFloat(0f, 1f)
        this.animator.addUpdateListener(eyeboxAnimatorListener)
        this.animator.interpolator = LinearInterpolator()
        // A 10 ms linear cycle repeated without end. Each repeat advances previous and target, so
        // the box eases continuously until onFinished cancels it.
        this.animator.duration = 10
        this.animator.repeatCount = Animation.INFINITE
        this.animator.addListener(object : AnimatorListenerAdapter() {
            // Rotates by reference; only the contours are copied, because updateEyeContours fills
            // tmpEyesContours in place. The frame being shown becomes the new start, and the
            // latest pending values become the new end. The overlay trails the newest data by
            // about one cycle.
            private fun animationCycle() {
                previousEyeboxFrame = targetEyeboxFrame
                targetEyeboxFrame = tmpTargetEyeboxFrame

                previousEyesContours = targetEyesContours
                targetEyesContours = tmpEyesContours.copyOf()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationCycle()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                animationCycle()
            }

        })


    }

    /**
     * Update the UI to reflect the current user aim (and standoff)
     *
     *
     * note: near, far have no effect if aim is ok/not_found
     *
     * @param standoff current standoff value
     * @param aimStatus current user aim
     * @param far device error code -> standoff too far
     * @param near device error code -> standoff too near
     * @param eyeMidpoint detected eye midpoint (UI coordinates)
     */
    fun updateUIForStandoff(
        standoff: Float, nearStandoff: Float, farStandoff: Float,
        aimStatus: LunaMxIrisCaptureAcceptanceCondition.AimStatus,
        far: Boolean, near: Boolean, eyeMidpoint: PointF
    ) {


        // Starting here makes sure the rotation runs even when no contours have been supplied.
        if (!this.animator.isRunning) {
            this.animator.start()
        }

        // check to see if eyes are found.
        // If they are not, hide the eyeboxFrame
        // aim OK or NOT_FOUND will trigger the below, and exit the bottom here
        // if eyes are not found at all.
        // other flags (farStandoff, nearStandoff) are also checked
        val found = aimStatus != LunaMxIrisCaptureAcceptanceCondition.AimStatus.NOT_FOUND
        val centered = aimStatus == LunaMxIrisCaptureAcceptanceCondition.AimStatus.OK

        // if centered, aimStatus should be ok.
        val tempStandoff = ((standoff.toInt()) / 10)
        val maxThreshold = (farStandoff / 10).toInt()
        val minThreshold = (nearStandoff / 10).toInt()

        // Stays 0 when neither near nor far and eyes are not found, which hides the box.
        var targetAlpha = 0
        var hasCorrectAim = false;

        // newWidth + newHeight -> set to defaults.
        // we may adjust these below -> animating the size on the preview
        var targetWidth = this.originalFrm.width()
        var targetHeight = this.originalFrm.height()

        // set the standoff text if available
        if (standoff > 0 && standoff < 2000)
            standoffText = Math.round(standoff).toString()
        else
            standoffText = ""

        // adjust drawn eyebox AND standoff text
        if (!near && !far) {
            if (centered) {
                // we are in the correct range, make it
                // not transparent and pass
                targetAlpha = 255
                hasCorrectAim = true
            } else if (found) {
                // eyes are in range, but aim is not ok.
                // update the alpha
                targetAlpha = 255
            }
        } else {
            // too far or too close.
            var diff: Float
            var wProportionScale: Float
            var hProportionScale: Float
            var tempWidth: Float
            var tempHeight: Float

            // we found an issue with the standoff.
            // our goal is to *shrink* the rectangle.
            diff = (tempStandoff - (if (far) maxThreshold else minThreshold)).toFloat()

            // not sure if this is too long of a scale (eyebox getting really big).
            // possible change is to make this scaled on a curve, saturating when in the
            // mid-to-long range.
            wProportionScale = (diff * 5.0f * 65.0f) / tempStandoff.toFloat()
            hProportionScale = ((diff * 0.8f) * 65.0f) / (tempStandoff.toFloat())

            tempWidth = this.originalFrm.width() - wProportionScale
            tempHeight = this.originalFrm.height() - hProportionScale


            if (far) {
                // do not let the EyeBox get *too* small
                if (tempWidth < kMinimumWidthWhileAnimating) {
                    tempWidth = kMinimumWidthWhileAnimating.toFloat()
                }
                if (tempHeight < kMinimumHeightWhileAnimating) {
                    tempHeight = kMinimumHeightWhileAnimating.toFloat()
                }

                // eyebox rect is not "far", increase marginally (go towards original frame)
                if (tempWidth + kIrisDistanceThreshold >= this.originalFrm.width()) {
                    tempWidth -= kIrisDistanceThreshold.toFloat()
                }
                if (tempHeight + kIrisDistanceThreshold >= this.originalFrm.height()) {
                    tempHeight -= kIrisDistanceThreshold.toFloat();
                }
                // else: do nothing

            } else { // near
                // eyebox rect is not "near", increase marginally (go towards original frame)
                if (tempWidth - kIrisDistanceThreshold <= this.originalFrm.width()) {
                    tempWidth += kIrisDistanceThreshold.toFloat()
                }
                if (tempHeight - kIrisDistanceThreshold <= this.originalFrm.height()) {
                    tempHeight += kIrisDistanceThreshold.toFloat();
                }
            }

            targetWidth = tempWidth
            targetHeight = tempHeight
            // The near alpha is 85 and the far alpha is 204, both from integer arithmetic.
            targetAlpha = (if (near) 128 * 2 / 3 else 128 * 8 / 5)
        }

        if (hasCorrectAim) {
            // to-do:the correct aim color should also depend on scale
            this.paintEyefinder.setARGB(0xFF and targetAlpha, 87, 182, 0)
            this.paintEyeDots.setARGB(0xFF and targetAlpha, 87, 182, 0)
        } else {
            // we're off, so show a more opaque EyeBox
            this.paintEyefinder.setARGB(0xFF and targetAlpha, 255, 255, 255)
            this.paintEyeDots.setARGB(0xFF and targetAlpha, 255, 255, 255)
        }

        // If this is not the first time through, then run the low-pass filter.
        // If this is the first time through, then set the values as-is.
        if (eyeBoxWidth == 0f && eyeBoxHeight == 0f) {
            eyeBoxWidth = targetWidth
            eyeBoxHeight = targetHeight
        } else {
            // existing low-pass filter is ok.
            val diff = abs(targetWidth * targetHeight - eyeBoxWidth * eyeBoxHeight)

            // Blend weight for the low-pass filter, always between 0.05 and 0.25. It grows with
            // the change in area against a 400 square-unit base. An area change of 400 or less
            // gives 0.05, 600 gives 0.15, and 800 or more gives 0.25. Small jitter moves the box
            // slowly; large jumps catch up faster.
            val diffFactor = (Math.max(0f,
                                Math.min(1f,
                                    (diff - kMinimumDiffFactor * 40f) / (kMinimumDiffFactor * 40f))))*0.2f +0.05f

            // These sizes are in the 640-wide image units of originalFrm, not view pixels. They
            // are multiplied by viewScale only when the target frame is built.
            eyeBoxWidth = targetWidth * diffFactor + eyeBoxWidth * (1 - diffFactor)
            eyeBoxHeight = targetHeight * diffFactor + eyeBoxHeight * (1 - diffFactor)
        }

        // if eyes are not found, then no need to do anything beyond this point.
        if (!found) {
            // repaint + return early
            this.invalidate()
            return
        }

        // ---------------------------------------------------------
        // start to calculate the frame of the EyeBox
        val viewWidth = this.width

        // 640 is the image width, in px. Consistent across Android devices. (But maybe not Windows....)
        val viewScale = viewWidth / 640f

        // calculate a new target eye box frame.
        // if we're "near" or "far", we will try to shrink or grow it as appropriate.
        // otherwise, if it's centered - just use the default (static) frame, this.originalFrm.
        if (hasCorrectAim) {
            tmpTargetEyeboxFrame = RectF(
                this.originalFrm.left * viewScale, this.originalFrm.top * viewScale,
                this.originalFrm.right * viewScale, this.originalFrm.bottom * viewScale
            )
        } else {

            // eye midpoint is in UI coordinates (0 to width, 0 to height)
            var scaledEyeMidpointX = (eyeMidpoint.x / this.width) * this.previewFrame.width() + (this.previewFrame.left)
            // Y is also divided by the view width and multiplied by the preview width, so both
            // axes share one scale and the aspect ratio is kept.
            var scaledEyeMidpointY = (eyeMidpoint.y / this.width) * this.previewFrame.width() + (this.previewFrame.top)

            // below, (eyeBoxWidth, eyeboxHeight) frame is already in UI coordinates, but is updated here
            // to account for user aim
            tmpTargetEyeboxFrame = RectF(
                scaledEyeMidpointX - (eyeBoxWidth * viewScale) / 2, scaledEyeMidpointY - (eyeBoxHeight * viewScale) / 2,
                scaledEyeMidpointX + (eyeBoxWidth * viewScale) / 2, scaledEyeMidpointY + (eyeBoxHeight * viewScale) / 2
            )
        }
    }

    /**
     * update the eye contours to use for animation.
     *
     * @param eyesContours eye contours, from LunaMxIrisCaptureAcceptanceCondition
     */
    fun updateEyeContours(eyesContours: Array<PointF>?) {
        // A null array is ignored and does not start the animator.
        if (eyesContours != null) {
            // take an array of points and fill it into tmpEyesContours
            val length = eyesContours.size

            // Input longer than the 12-slot buffer throws ArrayIndexOutOfBoundsException. Slots
            // past the input's length keep their earlier points.
            for (i in 0 until length) {
                this.tmpEyesContours[i] = PointF(
                    (eyesContours[i].x / this.width) * this.previewFrame.width()
                            + (this.previewFrame.left),
                    (eyesContours[i].y / this.width) * this.previewFrame.width()
                            + (this.previewFrame.top))
            }

            if (!this.animator.isRunning) {
                this.animator.start()
            }
        }
    }

    /**
     * Draw overlay
     * */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn at a fixed position in view pixels, independent of the preview frame.
        if (drawStandoff)
            canvas.drawText(standoffText, 100f, 300f, this.textPaint)

        // draw points
        for (point in eyesContours) {
            if (point != null) {
                canvas.drawCircle(point.x, point.y, 8.5f, this.paintEyeDots)
            }
        }
        canvas.drawRoundRect(eyeboxFrame, 10f, 10f, this.paintEyefinder)
    }

    fun setPreviewFrame(newPreviewFrame: RectF) {
        // The rect is stored by reference, so later changes by the caller are seen here.
        previewFrame = newPreviewFrame
    }

    fun setFovRect(newFovRect: RectF) {
        fovRect = newFovRect
    }

    fun setCaptureRect(newCaptureRect: Rect?) {
        captureRect = newCaptureRect
    }

    fun setIrisCameraSize(newIrisCameraSize: SizeF) {
        irisCameraSize = newIrisCameraSize
    }

    /** Call when shutting down */
    fun onFinished() {
        // Cancelling also calls onAnimationEnd, so one last rotation of frames and contours
        // happens here.
        this.animator.cancel()
    }


}
