package com.caldatra.mx.android.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ShakeLevelCallback(
    private val activity: FaceCaptureActivity
) : (SteadyHelper.ShakeLevel) -> Unit {
    override fun invoke(it: SteadyHelper.ShakeLevel) {
        // Posts to the main thread so handleShakeLevel can update views no matter which thread
        // reports the shake level.
        GlobalScope.launch(Dispatchers.Main) {
            activity.handleShakeLevel(it)
        }
    }
}
