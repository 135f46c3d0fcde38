package com.caldatra.mx.android.sdk.internal

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.caldatra.mx.android.sdk.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Listens to click events on the results dialog.
 * @property resultCallback Contains the results data.
 */
internal class ResultDialogClickListener(private val resultCallback: ResultCallback,
                                         private val dialogRef: Ref.ObjectRef<AlertDialog?>) : DialogInterface.OnClickListener
{
    /**
     * Receives the click event.
     * @param dialog The dialog receiving the click.
     * @param which The button that was clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Clears the shared reference so its holder sees the dialog as gone.
        dialogRef.element = null
        // The launch is queued on the main thread, so when onClick runs there, handleResult below
        // starts before the progress bar appears.
        GlobalScope.launch(Dispatchers.Main) {
            val progress: ProgressBar =
                resultCallback.callback.activity.findViewById(R.id.activity_face_capture_progress_bar)
            progress.visibility = View.VISIBLE
        }
        resultCallback.callback.activity.handleResult(*resultCallback.results)
    }
}
