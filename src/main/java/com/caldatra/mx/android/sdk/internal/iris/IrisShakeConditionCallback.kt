package com.caldatra.mx.android.sdk.internal.iris

import com.caldatra.mx.android.sdk.internal.SteadyCondition
import com.caldatra.mx.android.sdk.internal.SteadyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callback class for handling shake condition events in the iris capture activity.
 *
 * This callback is triggered by the steady condition detection system and
 * updates the UI to reflect the current shake level for iris capture.
 *
 * @property activity The parent iris capture activity instance
 */
class IrisShakeConditionCallback(private val activity: IrisCaptureActivity) : SteadyCondition.SteadyConditionCallback {


    /**  SteadyConditionCallback  */
    override fun onMotionEvent(shakeLevel: SteadyHelper.ShakeLevel) {

        // Views may only be changed on the main thread, so the shake level is applied there, after
        // this method has returned, rather than on the caller's thread.
        GlobalScope.launch(Dispatchers.Main) {
            activity.handleShakeLevel(shakeLevel)
        }

    }
}
