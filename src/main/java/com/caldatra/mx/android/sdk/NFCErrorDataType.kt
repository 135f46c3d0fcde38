/*
 * Names the four categories an NFCDataResult.ErrorResult can report as failed.
 */
package com.caldatra.mx.android.sdk

enum class NFCErrorDataType {
    BIOGRAPHICS,
    FACE,
    FINGERPRINT,
    IRIS,
}
