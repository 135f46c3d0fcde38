/*
 * Handles a reject-dialog button press by dismissing the dialog, showing a progress bar and
 * running the face post-process on the rejected image. When the post-process completes, it hides
 * the bar and passes the results to the activity's handleResult. Every button takes the same path,
 * because which is never read.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.caldatra.mx.android.sdk.R
import com.caldatra.plugin.sdk.CapturePostProcess
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.captures.face.FaceImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Invoked when the reject dialog is dismissed due to a button click.
 */
internal class RejectDialogClickListener(
    private val handler: CaptureRejectedHandler,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog throws here. Clearing the shared reference records that no reject dialog
        // is open.
        dialog!!.dismiss()
        dialogRef.element = null

        // This is posted to the main dispatcher, so the progress bar appears after this handler
        // returns.
        GlobalScope.launch(Dispatchers.Main) {
            handler.callback.activity.findViewById<ProgressBar>(R.id.activity_face_capture_progress_bar)
                .visibility = View.VISIBLE
        }

        val provider = LunaMxFaceCaptureProvider(
            handler.callback.activity.applicationContext
        )
        // The cast throws if the activity's capture is not a FaceCapture.
        provider.getPostProcess(handler.callback.activity.capture as FaceCapture).execute(
            FaceImage(
                true,
                handler.image
            ),
            handler.metadata,
            object : CapturePostProcess.Callback {
                override fun onComplete(vararg result: CaptureResult?) {
                    // Hiding the bar is posted to the main thread, while handleResult runs
                    // directly on whatever thread invokes this callback.
                    GlobalScope.launch(Dispatchers.Main) {
                        handler.callback.activity.findViewById<ProgressBar>(R.id.activity_face_capture_progress_bar)
                            .visibility = View.INVISIBLE
                    }
                    handler.callback.activity.handleResult(*result)
                }
            }
        )
    }
}
