/*
 * Maps the camera view onto the previewFrame rectangle by scaling to the frame's size and moving
 * to its top-left; each previewFrame assignment calls updateTransform.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import com.caldatra.mx.android.sdk.internal.AndroidCameraView

class IrisCameraView : AndroidCameraView {
    var previewFrame: RectF = RectF(0f, 0f, 0f, 0f)
        set(value) {
            field = value
            updateTransform()
        }

    /**
     * Example: a 1000 by 500 view with frame (100, 50, 600, 300) scales by 0.5, then moves by 100,
     * 50, so corner (1000, 500) lands on (600, 300).
     */
    override fun makeTransform(): Matrix {
        val transform = Matrix()
        val vw = this.width.toFloat()
        val vh = this.height.toFloat()
        val pw = previewFrame.width()
        val ph = previewFrame.height()
        transform.setScale(pw / vw, ph / vh)
        transform.postTranslate(previewFrame.left, previewFrame.top)

        return transform
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
            : super(context, attrs, defStyleAttr, defStyleRes)
}
