// Stand-in for the native face engine WrapperJNI: no library of it can be had here. Called
// members only. It takes the region of the last submitted image that differs clearly from the
// border colour as the face, and places the landmarks at fixed proportions inside that box.
package com.caldatra.mx.android.sdk.internal

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

internal object WrapperJNI {
    private const val THRESHOLD = 40

    /** Face box `[x, y, w, h]` of the last submitted image, upright; null when it holds no face. */
    @Volatile
    private var box: FloatArray? = null

    fun initFaceEngine(path: String) {}

    /**
     * Bytes are RGBA (4 a pixel) or, for raw grayscale frames, 1 a pixel, rows `rowStride` apart
     * (0: packed). `scale` is used as the sampling step; the box is turned by `orientation` like
     * the decoded image.
     */
    fun submitImage(bytes: ByteArray?, width: Int, height: Int, rowStride: Int, scale: Int,
                    orientation: Int, boxDownscaling: Boolean, grayscale: Boolean) {
        box = if (bytes == null || width <= 0 || height <= 0) null
        else findBox(bytes, width, height, rowStride, maxOf(scale, 1), orientation)
    }

    private fun findBox(bytes: ByteArray, width: Int, height: Int, rowStride: Int, step: Int, orientation: Int): FloatArray? {
        val bpp = if (bytes.size >= width * height * 4) 4 else 1
        val stride = if (rowStride > 0) rowStride else width * bpp
        val channels = min(bpp, 3)
        fun value(x: Int, y: Int, c: Int) = bytes[y * stride + x * bpp + c].toInt() and 0xFF

        // The background is the mean colour of the border.
        val background = IntArray(channels)
        var n = 0
        for (x in 0 until width step step) for (y in intArrayOf(0, height - 1)) {
            for (c in 0 until channels) background[c] += value(x, y, c)
            n++
        }
        for (y in 0 until height step step) for (x in intArrayOf(0, width - 1)) {
            for (c in 0 until channels) background[c] += value(x, y, c)
            n++
        }
        for (c in 0 until channels) background[c] /= n

        var l = width; var t = height; var r = -1; var b = -1
        for (y in 0 until height step step) for (x in 0 until width step step) {
            if ((0 until channels).any { abs(value(x, y, it) - background[it]) > THRESHOLD }) {
                l = min(l, x); t = min(t, y); r = maxOf(r, x + 1); b = maxOf(b, y + 1)
            }
        }
        if (r < 0) return null

        // Edges [left, top, right, bottom] in the frame turned clockwise by the orientation.
        val e = when ((orientation % 360 + 360) % 360) {
            90 -> intArrayOf(height - b, l, height - t, r)
            180 -> intArrayOf(width - r, height - b, width - l, height - t)
            270 -> intArrayOf(t, width - r, b, width - l)
            else -> intArrayOf(l, t, r, b)
        }
        return floatArrayOf(e[0].toFloat(), e[1].toFloat(), (e[2] - e[0]).toFloat(), (e[3] - e[1]).toFloat())
    }

    /**
     * Points relative to the box origin, x,y pairs: the eyes (smaller x first), nose, mouth
     * corners, then 6 contour points around each eye. A new array each call (callers change it).
     */
    fun simpleFaceDetection(): FloatArray? {
        val face = box ?: return null
        val w = face[2]
        val h = face[3]
        val eyes = floatArrayOf(0.3f * w, 0.4f * h, 0.7f * w, 0.4f * h)
        val contours = FloatArray(24)
        for (i in 0 until 12) {
            val eye = i / 6
            val angle = (i % 6) * PI / 3
            contours[2 * i] = eyes[2 * eye] + 0.1f * w * cos(angle).toFloat()
            contours[2 * i + 1] = eyes[2 * eye + 1] + 0.04f * h * sin(angle).toFloat()
        }
        return eyes + floatArrayOf(0.5f * w, 0.6f * h, 0.35f * w, 0.78f * h, 0.65f * w, 0.78f * h) + contours
    }

    /** `[x, y, w, h]`; zeros when no face. */
    fun getSimpleFaceRect(): FloatArray = box?.copyOf() ?: FloatArray(4)

    /** `[left, top, right, bottom]`; zeros when no face. */
    fun getFaceDetection(): FloatArray =
        box?.let { floatArrayOf(it[0], it[1], it[0] + it[2], it[1] + it[3]) } ?: FloatArray(4)
}
