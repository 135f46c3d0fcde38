/*
 * Wraps a camera frame buffer as a RawImage and converts it lazily into an RGBA bitmap rotated by
 * the frame's orientation. Width and height report the rotated size even before conversion, while
 * rawWidth and rawHeight keep the buffer's own size. The first call to getBytes, toBitmap, crop or
 * a transform getter runs decode once. That call caches the rotated bitmap, its pixel bytes and
 * the rotation matrix with its inverse.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import com.caldatra.plugin.sdk.RawImage
import java.nio.ByteBuffer

internal class AndroidCameraImage(
    bytesArray: ByteArray,
    private val rawImageSize: Size,
    val rowStride: Int,
    orientation: Int,
    val grayscale: Boolean
) : RawImage {

    var rawBytes: ByteArray? = bytesArray
        protected set

    protected var bytesArray: ByteArray? = null

    protected var image: Bitmap? = null

    /**
     * For a quarter-turn orientation the sides swap, so a 640x480 buffer with orientation 90
     * reports 480x640; decode later replaces this with the rotated bitmap's actual size.
     */
    protected var imageSize: Size =
        if (orientation == 90 || orientation == 270 || orientation == -90) {
            Size(rawImageSize.height, rawImageSize.width)
        } else {
            rawImageSize
        }

    var orientation: Int = orientation
        protected set

    private var decoded = false
    private var _bitmapTransform = Matrix()
    /**
     * Reading either transform forces decode, so the matrix always holds the orientation rotation.
     */
    protected var bitmapTransform: Matrix
        get() {
            decode()
            return _bitmapTransform
        }
        set(value) {
            _bitmapTransform = value
        }

    private var _inverseBitmapTransform = Matrix()
    protected var inverseBitmapTransform: Matrix
        get() {
            decode()
            return _inverseBitmapTransform
        }
        set(value) {
            _inverseBitmapTransform = value
        }

    override fun getBytes(): ByteArray {
        decode()
        return bytesArray!!
    }

    val rawWidth: Int
        get() = rawImageSize.width

    val rawHeight: Int
        get() = rawImageSize.height

    override fun getWidth(): Int = imageSize.width

    override fun getHeight(): Int = imageSize.height

    override fun toBitmap(): Bitmap? {
        decode()
        // Returns a mutable copy, so callers can change or recycle it without touching the cached
        // bitmap.
        return image!!.copy(image!!.config, true)
    }

    /**
     * The decoded flag stays set after this, so decode does not rebuild the dropped bitmap or
     * buffers.
     */
    fun recycle() {
        if (image != null) {
            if (!image!!.isRecycled) {
                image!!.recycle()
            }

            image = null
        }

        rawBytes = null
        bytesArray = null
    }

    override fun crop(subImageRect: Rect): RawImage? {
        val width = imageSize.width
        val height = imageSize.height
        // Bounds are checked against the rotated size because the copy below reads the rotated
        // pixel bytes; an out-of-range rect yields null.
        if (subImageRect.left < 0 || subImageRect.top < 0 || subImageRect.right > width || subImageRect.bottom > height ||
            subImageRect.width() < 0 || subImageRect.height() < 0
        ) {
            return null
        }

        val x0 = subImageRect.left
        val y0 = subImageRect.top
        val w = subImageRect.width()
        val h = subImageRect.height()
        val croppedBytes = ByteArray(w * h * 4)

        decode()
        for (y in 0..<h) {
            // For a 100x50 rect at (10,20) in a 480-wide image, row y copies 400 bytes starting at
            // byte ((y+20)*480+10)*4.
            System.arraycopy(bytesArray!!, ((y + y0) * width + x0) * 4, croppedBytes, (y * w) * 4, w * 4)
        }

        return RGBRawImage(croppedBytes, w, h)
    }

    // Converts the raw buffer to RGBA, applies the orientation rotation and caches the result.
    private fun decode() {
        // The flag also stops the transform getters used below from re-entering this method.
        if (bytesArray == null && !decoded) {
            var usableBytes: ByteArray?
            val w = rawImageSize.width
            val h = rawImageSize.height
            // Grayscale input has one byte per pixel, with rows rowStride bytes apart; each byte
            // is repeated into R, G and B, and alpha is set to 0xFF.
            if (grayscale) {
                val trimmedBytes = ByteArray(w * h * 4)
                for (y in 0..<h) {
                    for (x in 0..<w) {
                        val b = rawBytes!![y * rowStride + x]
                        val offset = (y * w + x) * 4
                        trimmedBytes[offset] = b
                        trimmedBytes[offset + 1] = b
                        trimmedBytes[offset + 2] = b
                        trimmedBytes[offset + 3] = (-1).toByte()
                    }
                }

                usableBytes = trimmedBytes
            } else if (rowStride > w * 4) {
                val trimmedBytes = ByteArray(w * h * 4)
                for (y in 0..<h) {
                    System.arraycopy(rawBytes!!, y * rowStride, trimmedBytes, y * w * 4, w * 4)
                }

                usableBytes = trimmedBytes
            } else {
                // Unpadded buffers are used as they are, including those from fromBitmap, whose
                // rowStride is 0.
                usableBytes = rawBytes
            }

            // This must be set before the bitmapTransform getter below, because that getter calls
            // decode while bytesArray is still null.
            decoded = true
            image = Bitmap.createBitmap(rawImageSize.width, rawImageSize.height, Bitmap.Config.ARGB_8888)
            image!!.copyPixelsFromBuffer(ByteBuffer.wrap(usableBytes))
            _bitmapTransform = Matrix()
            // The rotation is about the unrotated bitmap's centre; createBitmap below applies it
            // and sizes the result to fit.
            bitmapTransform.postRotate(orientation.toFloat(), image!!.width / 2f, image!!.height / 2f)
            _inverseBitmapTransform = Matrix()
            bitmapTransform.invert(inverseBitmapTransform)
            val unrotatedImage = image
            bytesArray = ByteArray(usableBytes!!.size)
            image =
                Bitmap.createBitmap(image!!, 0, 0, image!!.width, image!!.height, bitmapTransform, false)
            image!!.setConfig(Bitmap.Config.ARGB_8888)

            image!!.copyPixelsToBuffer(ByteBuffer.wrap(bytesArray))
            imageSize = Size(image!!.width, image!!.height)
            unrotatedImage!!.recycle()
        }
    }

    companion object {

        /**
         * Copies the bitmap's pixel storage into a new buffer with no rotation or stride, so
         * decode uses the bytes unchanged.
         */
        fun fromBitmap(bitmap: Bitmap): AndroidCameraImage {
            val byteArray = ByteArray(bitmap.allocationByteCount)
            bitmap.copyPixelsToBuffer(ByteBuffer.wrap(byteArray))
            return AndroidCameraImage(byteArray, Size(bitmap.width, bitmap.height), 0, 0, false)
        }
    }
}
