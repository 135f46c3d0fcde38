/*
 * A stateless comparator, one shared instance, for sorting camera Sizes or taking the largest or
 * smallest by area. Equal areas compare as 0, so 1280x720 and 720x1280 tie.
 */
package com.caldatra.mx.android.sdk.internal

import android.util.Size

internal object CompareSizesByArea: Comparator<Size> {

    override fun compare(lhs: Size, rhs: Size): Int {
        // Sizes are ordered by pixel area, smallest first, so the largest is last. For example,
        // 1280x720 comes before 1920x1080. signum limits the result to -1, 0 or 1.
        return Math.signum((lhs.width * lhs.height - rhs.width * rhs.height).toDouble()).toInt()
    }

}
