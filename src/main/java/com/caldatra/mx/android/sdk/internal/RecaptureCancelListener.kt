/*
 * Handed to createDialog by onCaptureRejected as the negative button's listener. The dialog is
 * dismissed before the activity's onBackClicked runs, so it is not left showing over the closing
 * screen.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Negative button of the recapture dialog: closes the dialog and cancels the capture, so the
 * caller gets no result.
 */
internal class RecaptureCancelListener(
    private val callback: FaceCaptureActivityCallback,
    private val recaptureDialog: AlertDialog?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback.activity.onBackClicked()
    }
}
