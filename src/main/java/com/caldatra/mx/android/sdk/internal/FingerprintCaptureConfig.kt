package com.caldatra.mx.android.sdk.internal

/**
 * Class used to expose the settings to tweak the fingerprint capture to the final developer
 */
class FingerprintCaptureConfig {

    /**
     * Defaults to 0, and no range check is done here.
     */
    var captureTimeout: Int = 0

}
