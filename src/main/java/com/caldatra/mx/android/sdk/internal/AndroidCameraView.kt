/*
 * Shows a camera's preview in a TextureView and scales it to fit the view. When the texture
 * becomes available, a Surface sized to the camera is made from it and registered with the camera.
 * When the texture is destroyed or the camera is replaced, that Surface is unregistered and
 * released. Each layout change and each connection recomputes the view transform from the camera
 * size and the scale mode read from the layout attribute.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.caldatra.mx.android.sdk.R
import kotlin.math.max
import kotlin.math.min

open class AndroidCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    TextureView(context, attrs, defStyleAttr, defStyleRes), TextureView.SurfaceTextureListener,
    View.OnLayoutChangeListener {

    enum class ScaleMode(val attributeValue: Int) {
        CENTER(0),
        FIT(1),
        STRETCH(2);

        companion object {
            /**
             * An unknown value returns null, and makeTransform then leaves the preview
             * untransformed.
             */
            fun fromAttributeValue(attributeValue: Int): ScaleMode? {
                for (scaleMode in entries) {
                    if (scaleMode.attributeValue == attributeValue) {
                        return scaleMode
                    }
                }

                return null
            }
        }
    }

    /**
     * Created in connectSurface and released in disconnectSurface.
     */
    private var surface: Surface? = null
    /**
     * Preview size computed by the latest makeTransform call.
     */
    private var newWidth = 0
    private var newHeight = 0

    /**
     * The camera this view holds a reference to.
     * @return The current camera used to populate the view.
     */
    var camera: FaceCaptureCamera? = null
        set(value) {
            // The old camera must drop the surface before the field changes, because
            // disconnectSurface unregisters from whichever camera is current.
            if (isAvailable) {
                disconnectSurface()
            }

            field = value
            if (isAvailable) {
                connectSurface()
            }
        }

    var scaleMode: ScaleMode? = ScaleMode.FIT

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AndroidCameraView, defStyleAttr, defStyleRes)

        try {
            scaleMode = ScaleMode.fromAttributeValue(
                typedArray.getInt(R.styleable.AndroidCameraView_scaleMode, ScaleMode.FIT.attributeValue)
            )
        } finally {
            typedArray.recycle()
        }

        addOnLayoutChangeListener(this)
        surfaceTextureListener = this
    }

    private fun connectSurface() {
        val surfaceTexture = this.surfaceTexture!!

        // The buffer size is set before the Surface is made, so frames arrive at the camera's
        // size.
        camera?.let { surfaceTexture.setDefaultBufferSize(it.width, it.height) }

        surface = Surface(surfaceTexture)
        // Without a camera the Surface is still kept, so a later disconnect releases it.
        if (camera == null) return

        camera!!.registerPreviewSurface(surface!!)
        updateTransform()
    }

    private fun disconnectSurface() {
        if (surface != null) {
            camera?.unregisterPreviewSurface()
            surface!!.release()
            surface = null
        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        connectSurface()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // do nothing
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        disconnectSurface()
        // Returning true lets the TextureView release the texture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        // do nothing
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        updateTransform()
    }

    /**
     * Create a transform for this view using the camera's specifications.
     * Called automatically from onLayoutChange. Called manually from set camera.
     */
    protected open fun makeTransform(): Matrix {
        // A camera is required here, and updateTransform checks for one first. Example: a 640x480
        // camera in a 1080x1920 view gives ph 1440.
        val cw = camera!!.width.toFloat()
        val ch = camera!!.height.toFloat()
        val aspectRatio = cw / ch
        val vw = width.toFloat()
        val vh = height.toFloat()
        val ph = vw * aspectRatio
        val transform = Matrix()

        when (scaleMode) {
            ScaleMode.CENTER -> {
                // In the example, scale is min(1, 1.33) = 1, so the preview is 1080x1440, scaled
                // by 1 and 0.75 and shifted down 240.
                val scale = min(vw / vw, vh / ph)
                val nw = vw * scale
                val nh = ph * scale
                val x: Float = (vw - nw) / 2
                val y: Float = (vh - nh) / 2
                transform.setScale(nw / vw, nh / vh)
                transform.postTranslate(x, y)
                newWidth = nw.toInt()
                newHeight = nh.toInt()
            }

            ScaleMode.FIT -> {
                // In the example, scale is max(1, 1.33) = 1.33, so the preview is 1440x1920,
                // scaled by 1.33 and 1 and shifted left 180, which crops both sides.
                val scale = max(vw / vw, vh / ph)
                val nw = vw * scale
                val nh = ph * scale
                val x: Float = (vw - nw) / 2
                val y: Float = (vh - nh) / 2
                transform.setScale(nw / vw, nh / vh)
                transform.postTranslate(x, y)
                newWidth = nw.toInt()
                newHeight = nh.toInt()
            }

            // The matrix stays identity, so the preview fills the view whatever its aspect ratio.
            ScaleMode.STRETCH -> {
                newWidth = vw.toInt()
                newHeight = vh.toInt()
            }

            else -> {}
        }

        return transform
    }

    protected fun updateTransform() {
        // Layout changes can arrive before any camera is set.
        if (camera == null) return

        setTransform(makeTransform())
    }
}
