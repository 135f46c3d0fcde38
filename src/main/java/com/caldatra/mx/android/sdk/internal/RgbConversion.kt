/*
 * Converts YUV_420_888 frames written to an input Surface into RGBA frames pushed to an output
 * Surface, using the RenderScript YUV-to-RGB intrinsic. The intrinsic is created before the
 * allocations because createAllocations binds the input allocation to it. Callers give
 * inputSurface to the frame producer and call setOutputSurface before frames arrive. Each buffer
 * callback takes in the frame, but only converts and sends it when at least mFrameEveryMs
 * milliseconds have passed since the last sent frame. recycle detaches the listener and destroys
 * the allocations and the intrinsic.
 */
package com.caldatra.mx.android.sdk.internal

import android.graphics.ImageFormat
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import android.util.Size
import android.view.Surface
import com.caldatra.plugin.sdk.logger.L

class RgbConversion (rs: RenderScript, private val mFrameSize: Size, private val mFrameEveryMs: Int)
    : Allocation.OnBufferAvailableListener {

    private var mInputAllocation: Allocation? = null
    private var mOutputAllocation: Allocation? = null
    private var mScriptIntrinsicYuvToRGB: ScriptIntrinsicYuvToRGB? = null
    /**
     * Starting at 0 means the first frame that arrives is always converted.
     */
    private var mLastProcessed: Long = 0

    init {
        mScriptIntrinsicYuvToRGB = ScriptIntrinsicYuvToRGB.create(rs, Element.YUV(rs))
        createAllocations(rs)
        mInputAllocation!!.setOnBufferAvailableListener(this)
    }

    /**
     * Returns null once recycle has run.
     */
    val inputSurface: Surface?
        get() = mInputAllocation?.getSurface()

    private fun createAllocations(rs: RenderScript) {
        val width = mFrameSize.getWidth()
        val height = mFrameSize.getHeight()
        val yuvTypeIn = Type.Builder(rs, Element.YUV(rs))
            .setX(width)
            .setY(height)
            .setYuvFormat(ImageFormat.YUV_420_888)
            .create()
        // USAGE_IO_INPUT gives this allocation a Surface that a producer such as a camera can
        // write into.
        mInputAllocation = Allocation.createTyped(
            rs, yuvTypeIn,
            Allocation.USAGE_IO_INPUT or Allocation.USAGE_SCRIPT
        )

        mScriptIntrinsicYuvToRGB!!.setInput(mInputAllocation)
        val rgbTypeOut = Type.createXY(rs, Element.RGBA_8888(rs), width, height)
        mOutputAllocation = Allocation.createTyped(
            rs, rgbTypeOut,
            Allocation.USAGE_IO_OUTPUT or Allocation.USAGE_SCRIPT
        )
    }

    fun setOutputSurface(output: Surface) {
        // Frames sent by onBufferAvailable go to this Surface, so it has to be set before the
        // first conversion.
        mOutputAllocation!!.surface = output
    }

    override fun onBufferAvailable(a: Allocation) {
        try {
            // Get the YUV data
            mInputAllocation!!.ioReceive()

            val current = System.currentTimeMillis()
            // With mFrameEveryMs 100 and frames 33 ms apart, only about every third frame is
            // converted and sent.
            if (current - mLastProcessed >= mFrameEveryMs) {
                // Run processing pass
                mScriptIntrinsicYuvToRGB!!.forEach(mOutputAllocation)
                mOutputAllocation!!.ioSend()
                mLastProcessed = current
            }
        }
        catch (ex: Exception) {
            // Errors are logged and not rethrown, so the dropped frame does not stop later
            // callbacks.
            L.e("RgbConversion", ex.toString())
        }
    }

    fun recycle() {
        if (mInputAllocation != null) {
            mInputAllocation!!.setOnBufferAvailableListener(null)

            if (null != mInputAllocation!!.surface) {
                mInputAllocation!!.surface.release()
            }

            mInputAllocation!!.destroy()
            mInputAllocation = null;
        }

        if (mOutputAllocation != null) {
            mOutputAllocation!!.setOnBufferAvailableListener(null)
            mOutputAllocation!!.destroy()
            mOutputAllocation = null
        }

        if (mScriptIntrinsicYuvToRGB != null) {
            mScriptIntrinsicYuvToRGB!!.destroy()
            mScriptIntrinsicYuvToRGB = null
        }
    }
}
