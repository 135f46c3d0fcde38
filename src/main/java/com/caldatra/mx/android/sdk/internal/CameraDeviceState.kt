/*
 * Lifecycle states a camera device passes through while opening and closing.
 */
package com.caldatra.mx.android.sdk.internal

internal enum class CameraDeviceState {
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
