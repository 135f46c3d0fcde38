/*
 * Immutable value holding fingerprint settings: a roll flag, a fingerprint cap and a streaming
 * flag.
 */
package com.caldatra.mx.android.sdk

data class DeviceFingerprintConfiguration(val roll: Boolean,
                                          val maxFingerprints: Int,
                                          val streaming: Boolean)
