package com.caldatra.mx.android.sdk

import java.util.HashMap

/**
 * Iris options object.
 */
data class IrisOption constructor(var focusEye: FocusEye? = FocusEye.LEFT) {
  /**
   * You can pass here advanced settings for iris operation.
   */
  var advancedSettings: HashMap<String, String>? = null

  /**
   * Minimal flash standoff.
   */
  var minStandoff: Float? = null

  /**
   * Maximal flash standoff.
   */
  var maxStandoff: Float? = null

  /**
   * Debug option for non-tested hardware.
   */
  var runtimeDebugMode: Boolean? = null

  /**
   * Adjustable offset to emulate standoff behavior.
   */
  var standoffOffset: Float? = null

  /**
   * Side size for the square in which the full iris is fit.
   */
  var focusRectSideSize: Float? = null
}
