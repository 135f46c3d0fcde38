/*
 * Selects the front or back camera, each with a string id.
 */
package com.caldatra.mx.android.sdk.internal

enum class CameraOrientation(val id: String) {
    FRONT("1"),
    BACK("0");
}
