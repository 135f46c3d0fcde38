/*
 * Holds the optional camera, face and fingerprint capture sections of the settings JSON.
 */
package com.caldatra.mx.android.sdk.internal

class SettingsConfig {
    var camera: CameraConfig? = null
    var faceCapture: FaceCaptureConfig? = null
    var fingerprintCapture: FingerprintCaptureConfig? = null
}
