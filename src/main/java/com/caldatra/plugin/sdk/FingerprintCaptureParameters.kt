/*
 * Bundles the settings of one fingerprint capture. Three constructor arguments are exposed as
 * properties under other names.
 */
package com.caldatra.plugin.sdk

import android.content.Context

/**
 * The settings of one fingerprint capture.
 * @param playbackAction broadcast action sent to play the shutter sound
 * @param captureTimeout capture timeout in milliseconds; zero or less means no timeout
 */
class FingerprintCaptureParameters(
    val context: Context,
    val indexes: MutableList<FingerIndex>,
    val roll: Boolean,
    val stream: Boolean,
    enableCaptureSound: Boolean,
    playbackAction: String,
    captureTimeout: Int
) {
    /**
     * The plain constructor arguments are not properties, so they are reachable only through these
     * copies. The indexes list is mutable, so its contents can change after construction.
     */
    val soundEnabled: Boolean = enableCaptureSound
    val playSoundAction: String = playbackAction
    val timeout: Int = captureTimeout
}
