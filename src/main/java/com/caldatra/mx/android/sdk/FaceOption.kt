package com.caldatra.mx.android.sdk

/**
 * Face operations options.
 */
class FaceOption private constructor() {
  /**
   * Set this to true to ask the camera to use the front camera, to false asks the camera to use the
   * back camera.
   */
  var useFrontCamera: Boolean = false
    private set

  var torchMode = false
    private set
  var flashlightMode = false
    private set

  var failedQualityRetries = 0
    private set

  /**
   * This stays null until withQualityThreshold is called.
   */
  var qualityThreshold: Int? = null
    private set

  /**
   * Each with* method mutates this instance and returns it for chaining; no copy is made, and
   * values are stored unchecked.
   */
  fun withUseFrontCamera(useFrontCamera: Boolean): FaceOption {
    this.useFrontCamera = useFrontCamera
    return this
  }
  fun withTorchMode(torchMode: Boolean): FaceOption {
    this.torchMode = torchMode
    return this
  }
  fun withFlashlightMode(flashlightMode: Boolean): FaceOption {
    this.flashlightMode = flashlightMode
    return this
  }
  fun withFailedQualityRetries(retries: Int): FaceOption {
    this.failedQualityRetries = retries
    return this
  }
  fun withQualityThreshold(threshold: Int): FaceOption {
    this.qualityThreshold = threshold
    return this
  }

  companion object {
    /**
     * Returns the default set of options.
     *
     * @return default options
     */
      fun defaultOptions(): FaceOption {
        // A new instance is made per call, so changes made by chaining never leak into other
        // callers.
        return FaceOption()
      }
  }
}
