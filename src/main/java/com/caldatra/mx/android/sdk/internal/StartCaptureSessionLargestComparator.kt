package com.caldatra.mx.android.sdk.internal

import android.util.Size

internal object StartCaptureSessionLargestComparator: Comparator<Size> {

    override fun compare(lhs: Size, rhs: Size): Int {
        // Sizes are ordered by pixel area, smallest first, so the largest is last.
        return Math.signum((lhs.width * lhs.height - rhs.width * rhs.height).toDouble()).toInt()
    }

}
