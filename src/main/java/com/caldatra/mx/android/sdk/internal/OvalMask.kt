/*
 * Covers a view group with a dimmed layer that has an oval hole cut at a target area, then draws a
 * rectangle outline around that area and optional red debug marks. The target rectangle is held in
 * fractions of the view's width and height and is scaled to pixels at draw time. The dimmed layer
 * is rendered once into a cached bitmap and reused. setTargetRect, layout passes and recycle
 * discard that bitmap, so the next draw rebuilds it at the current size. Nothing is drawn until
 * setup runs, and after that a target rectangle must be set before any draw, because drawing
 * dereferences it.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

class OvalMask : LinearLayout {

    private var bitmapMask: Bitmap? = null

    var targetWidth = 0f

    private var targetOffset = 0f
    private var distanceOffset = 0f
    private var showDebug = false

    /**
     * Picks the outline colour, green when true and white otherwise; the setter invalidates so the
     * change shows on the next frame.
     */
    var holdStillRectangle = false
        set(shouldHoldStill) {
            field = shouldHoldStill
            invalidate()
        }

    var ovalSizeMultiplier: Float = 1f
    private var targetRect: RectF? = null
    private var isInitialized = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setup(targetOffset: Float, distanceToDetect: Float, distanceOffset: Float, showDebug: Boolean) {
        this.targetOffset = targetOffset
        this.distanceOffset = distanceOffset
        this.showDebug = showDebug
        // Only stored here; for example, distanceToDetect 0.1 gives 2.8 × 0.1 = 0.28.
        targetWidth = distanceToDetect * 2.8f

        isInitialized = true
        invalidate()
    }

    fun setTargetRect(targetRect: RectF) {
        this.targetRect = targetRect
        // The mask's oval is cut at the target, so the next draw rebuilds it.
        recycle()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the mask, outline and debug marks are painted over them.
        super.dispatchDraw(canvas)
        if (isInitialized) {
            if (bitmapMask == null) {
                initBitmapMask()
            }
            canvas.drawBitmap(bitmapMask!!, 0f, 0f, null)

            drawFaceBounds(canvas)

            if (showDebug) {
                drawDebugMarks(canvas)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    private fun initBitmapMask() {
        val width = width
        val height = height
        recycle()

        bitmapMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapMask!!)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = Color.BLACK
        // Alpha 205 of 255 leaves the area outside the oval about 80% opaque black.
        paint.alpha = 205
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // Cut the oval out of the dimmed overlay
        paint.color = Color.TRANSPARENT
        // SRC_OUT writes the source scaled by one minus the destination alpha. Because the source
        // is transparent, every pixel under the oval becomes fully clear instead of staying
        // dimmed.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        canvas.drawOval(targetRectToPixels(), paint)
    }

    private fun targetRectToPixels(): RectF {
        val left = targetRect!!.left
        val top = targetRect!!.top
        val right = targetRect!!.right
        val bottom = targetRect!!.bottom

        return rectToPixels(left, top, right, bottom)
    }

    /**
     * Scales targetRect by the view size; for example, (0.25, 0.2, 0.75, 0.8) in a 1000 × 2000
     * view gives (250, 400, 750, 1600).
     */
    private fun rectToPixels(left: Float, top: Float, right: Float, bottom: Float): RectF {
        val width = width.toFloat()
        val height = height.toFloat()
        return RectF(targetRect!!.left * width, targetRect!!.top * height, targetRect!!.right * width, targetRect!!.bottom * height)
    }

    /**
     * Builds a target rectangle, as fractions of the view, centred on the given point. Multiplying
     * by width/height makes the pixel height 1.3 times the pixel width. With distance 0.1 in a
     * 1080 × 1920 view, width 0.4 is 432 px and height 0.4 × 0.5625 × 1.3 = 0.2925 is about 562
     * px, before ovalSizeMultiplier scales both.
     */
    fun setTargetRect(interpupillaryDistance: Float, centerX: Float, centerY: Float) {
        var faceWidth = 4 * interpupillaryDistance
        val aspectRatio = this.width.toFloat() / this.height
        var faceHeight = faceWidth * aspectRatio * 1.3f

        faceWidth *= ovalSizeMultiplier
        faceHeight *= ovalSizeMultiplier

        val faceRect = RectF(
                centerX - faceWidth / 2,
                centerY - faceHeight / 2,
                centerX + faceWidth / 2,
                centerY + faceHeight / 2
        )
        setTargetRect(faceRect)
    }

    private fun drawFaceBounds(canvas: Canvas) {
        val color = if (holdStillRectangle) Color.GREEN else Color.WHITE
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 12f
        paint.color = color

        val faceBounds = targetRectToPixels()
        canvas.drawRect(faceBounds, paint)
    }

    private fun drawDebugMarks(canvas: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        paint.color = Color.RED

        // This offset, in whole pixels, is added on every side of the target; distanceOffset 0.05
        // in a 1080-wide view gives 54 / 2 = 27.
        val middleOffset = (distanceOffset * width).toInt() / 2

        val left = targetRect!!.left
        val top = targetRect!!.top
        val right = targetRect!!.right
        val bottom = targetRect!!.bottom
        val pixelTargetRect = rectToPixels(left, top, right, bottom)
        val ovalRect: android.graphics.Rect =
            Rect(
            (pixelTargetRect.left - middleOffset).toInt(),
            (pixelTargetRect.top - middleOffset).toInt(),
                (pixelTargetRect.right + middleOffset).toInt(),
                (pixelTargetRect.bottom + middleOffset).toInt()
        )

        canvas.drawOval(
            ovalRect.left.toFloat(),
            ovalRect.top.toFloat(),
            ovalRect.right.toFloat(),
            ovalRect.bottom.toFloat(),
            paint
        )

        // A box around the oval's centre with a half-width of targetOffset × width and a
        // half-height of targetOffset × height.
        val centerRect = Rect(
                (ovalRect.centerX() - targetOffset * width).toInt(),
                (ovalRect.centerY() - targetOffset * height).toInt(),
                (ovalRect.centerX() + targetOffset * width).toInt(),
                (ovalRect.centerY() + targetOffset * height).toInt()
        )

        canvas.drawRect(centerRect, paint)
    }

    override fun isInEditMode(): Boolean {
        return true
    }

    /**
     * Drops the cached mask after every layout pass, so a size change never reuses a bitmap of the
     * old dimensions.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (bitmapMask != null) {
            bitmapMask!!.recycle()
            bitmapMask = null
        }
    }

    /**
     * Frees the cached bitmap; with no bitmap it does nothing, and the next draw after setup
     * creates a new one.
     */
    fun recycle() {
        if (bitmapMask != null) {
            bitmapMask!!.recycle()
            bitmapMask = null
        }
    }
}
