/*
 * Wraps the face capture activity as a (SteadyHelper.ShakeLevel) -> Unit function, so it can be
 * passed to whatever reports shake levels. Each report launches a coroutine of its own.
 */
package com.caldatra.mx.android.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ShakeLevelCallback(
    private val activity: FaceCaptureActivity
) : (SteadyHelper.ShakeLevel) -> Unit {
    override fun invoke(shakeLevel: SteadyHelper.ShakeLevel) {
        // Posts to the main thread so handleShakeLevel can update views no matter which thread
        // reports the shake level.
        GlobalScope.launch(Dispatchers.Main) {
            activity.handleShakeLevel(shakeLevel)
        }
    }
}
