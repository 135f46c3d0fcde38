package com.caldatra.mx.android.sdk

/**
 * Fingerprint operations options.
 */
class FingerOption private constructor() {
  /**
   * Adds a capture sound when captures were successful.
   */
  var enableCaptureSound: Boolean = false
    private set

  /**
   * Mutates and returns this same instance; defaultOptions() gives a fresh one each call.
   */
  fun withEnableCaptureSound(enableCaptureSound: Boolean): FingerOption {
    this.enableCaptureSound = enableCaptureSound
    return this
  }

  companion object {
    /**
     * Returns the default set of options.
     *
     * @return default options
     */
    fun defaultOptions(): FingerOption {
      return FingerOption()
    }
  }
}
