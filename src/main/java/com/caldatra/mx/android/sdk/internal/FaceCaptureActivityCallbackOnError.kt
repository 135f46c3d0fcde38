/*
 * Shows a capture exception as a toast on the application context; nothing is rethrown or logged.
 */
package com.caldatra.mx.android.sdk.internal

import android.widget.Toast

internal fun FaceCaptureActivityCallback.onError(throwable: Exception) {
    // Errors surface only as a short toast of the localized message.
    Toast.makeText(activity.applicationContext, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
}
