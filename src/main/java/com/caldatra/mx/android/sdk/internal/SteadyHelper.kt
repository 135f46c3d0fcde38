/*
 * Contract for a motion monitor: open reports shake levels to a callback, close ends reporting,
 * and shakeLevel gives the current level.
 */
package com.caldatra.mx.android.sdk.internal

interface SteadyHelper {

    enum class ShakeLevel { ShakeLevelSteady, ShakeLevel1, ShakeLevel2, ShakeLevel3 }
    interface StateCallback {
        fun onOpened()
        fun onClosed()
        fun onMotionEvent(level: ShakeLevel)
    }

    fun open(stateCallback: StateCallback?)
    fun close()
    val shakeLevel: ShakeLevel
}
