/*
 * Wraps a buffer of 4 bytes per pixel, stored row by row, as a RawImage of the given size.
 * toBitmap builds an ARGB_8888 Bitmap from the buffer on its first call and returns that same
 * Bitmap afterwards. crop copies whole rows of the selected rectangle into a new instance.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.Bitmap
import android.graphics.Rect
import com.caldatra.plugin.sdk.RawImage
import java.nio.ByteBuffer
import java.util.Objects

class RGBRawImage(
    private val bytes: ByteArray,
    private val width: Int,
    private val height: Int
) : RawImage {

    @Transient
    private var cachedBitmap: Bitmap? = null

    init {
        Objects.requireNonNull(bytes);
    }

    override fun getWidth(): Int {
        return width
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getBytes(): ByteArray {
        return bytes
    }

    override fun toBitmap(): Bitmap? {
        if (cachedBitmap == null) {
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The buffer is copied as is, so bytes must hold at least width * height * 4 bytes in
            // the Bitmap's pixel order.
            cachedBitmap!!.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
        }

        return cachedBitmap
    }

    override fun crop(subImageRect: Rect): RawImage? {
        // A rectangle that reaches outside the image or is inverted gives null rather than a
        // partial crop.
        if (subImageRect.left < 0 || subImageRect.top < 0 || subImageRect.right > width ||
            subImageRect.bottom > height || subImageRect.width() < 0 || subImageRect.height() < 0)
            return null

        val x0 = subImageRect.left
        val y0 = subImageRect.top
        val w = subImageRect.width()
        val h = subImageRect.height()

        val croppedBytes = ByteArray(w * h * 4)

        for (y in 0 until h) {
            // Row y starts at source index (x0 + (y + y0) * width) * 4, e.g. width 10, left 2, top
            // 3 gives 128 for the first row.
            System.arraycopy(bytes, (x0 + (y + y0)*width)*4, croppedBytes, (y * w)*4, w * 4)
        }

        return RGBRawImage(croppedBytes, subImageRect.width(), subImageRect.height())
    }
}
