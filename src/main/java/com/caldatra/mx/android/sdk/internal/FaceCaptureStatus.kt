/*
 * Helpers the face capture screen uses to report progress. showStatus drives the OLED and the
 * status line and can block click capture, while updateEngineResult only writes its arguments to
 * the debug log. The two result constants are the values callers hand to updateEngineResult.
 */
package com.caldatra.mx.android.sdk.internal

import android.view.View
import android.widget.TextView
import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.logger.L

/**
 * Whether a status shown on the face capture screen also locks the capture.
 */
internal enum class LockOnCapturePluginListener { LOCK, UNLOCK }

/**
 * Engine results given to updateEngineResult: a capture that passed validation, or an error.
 */
internal const val FORCE_CAPTURE_PASSED = 1
internal const val FORCE_CAPTURE_ERROR = -1

/**
 * A capture campaign; its name goes with the engine result of a passed capture.
 */
internal class Campaign(val name: String)

/**
 * No campaign is set on the face capture screen.
 */
internal val FaceCaptureActivity.currentCampaign: Campaign?
    get() = null

/**
 * Shows the message in the status line and the image on the OLED. LOCK also stops the shutter
 * from forcing a capture. Must run on the main thread.
 */
internal fun FaceCaptureActivity.showStatus(lock: LockOnCapturePluginListener, oled: OLED, message: String) {
    setOled(oled)
    // UNLOCK leaves canCaptureByClick as it was; nothing here sets it back to true.
    if (lock == LockOnCapturePluginListener.LOCK) canCaptureByClick = false
    val status = findViewById<TextView>(R.id.activity_face_capture_txt_status)
    status.text = message
    status.visibility = View.VISIBLE
}

/**
 * Reports an engine result (none by default) with its message.
 */
internal fun FaceCaptureActivity.updateEngineResult(result: Int? = null, message: String? = null) {
    // A null message prints as nothing, so updateEngineResult(FORCE_CAPTURE_ERROR) logs "Engine
    // result: -1 " with a trailing space.
    L.d("CaldatraSDK:FaceCapture", "Engine result: $result ${message ?: ""}")
}
