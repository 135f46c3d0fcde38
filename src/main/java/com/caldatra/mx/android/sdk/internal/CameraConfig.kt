/*
 * Both sides of the requested size are 0 until something sets them.
 */
package com.caldatra.mx.android.sdk.internal

/**
 * The camera section of the settings: the size requested from the face capture camera.
 */
class CameraConfig {

    var width: Int = 0

    var height: Int = 0
}
