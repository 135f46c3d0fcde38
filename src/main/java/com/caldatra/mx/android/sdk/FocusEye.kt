package com.caldatra.mx.android.sdk

/**
 * Contains possible values for eye option. You can use it for
 * set or get current focused eye option in [IrisOption]
 */
enum class FocusEye(val value: Int) {
  /**
   * Value used to focus left eye.
   */
  LEFT(0),
  /**
   * Value used to focus right eye.
   */
  RIGHT(1);

  companion object {
      fun byValue(eye: Int): FocusEye {
        // Only 0 maps to LEFT; any other value, including negatives or 2, yields RIGHT.
        return if (eye == 0) LEFT else RIGHT
      }
  }
}
