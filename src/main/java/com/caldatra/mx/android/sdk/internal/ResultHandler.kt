/*
 * Forwards capture results unchanged to handleOnResult, with no quality check.
 */
package com.caldatra.mx.android.sdk.internal

import com.caldatra.plugin.sdk.CaptureResult

internal fun FaceCaptureActivityCallback.handleResult(
        results: Array<CaptureResult>
) {
    handleOnResult(*results)
}
