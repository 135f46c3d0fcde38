/*
 * Stages a still capture moves through, from idle to picture taken.
 */
package com.caldatra.mx.android.sdk.internal

internal enum class CaptureState {
    IDLE,
    PREVIEWING,
    WAITING_FOCUS_LOCK,
    WAITING_PRECAPTURE,
    WAITING_NON_PRECAPTURE,
    TAKING_PICTURE,
    PICTURE_TAKEN
}
