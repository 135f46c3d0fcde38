/*
 * Drives UpdateFirmwareActivity, built by Robolectric from the facade's firmware-update intent,
 * through three cases: a bundled update, a picked file the device first refuses and then accepts,
 * and an update with no device. Progress is watched through the header and message texts, the
 * button label, updateState and the activity's log lines. The checks poll with waitFor because the
 * upload does not finish on the calling thread. The volume broadcast makes the mocked device drop
 * away and come back during the reboot.
 */
package com.caldatra.mx.android.sdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.caldatra.mx.android.sdk.internal.UpdateFirmwareActivity
import com.caldatra.mx.android.sdk.internal.UpdateFirmwareActivity.UpdateState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class FirmwareUpdateTest : MockedDeviceTest() {

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun open(bundled: Boolean): UpdateFirmwareActivity =
        Robolectric.buildActivity(
            UpdateFirmwareActivity::class.java,
            Caldatra.createFirmwareUpdateIntent(context, bundled, false)
        ).setup().get()

    private fun UpdateFirmwareActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun UpdateFirmwareActivity.header() = text(R.id.activity_update_firmware_message_header_tv)
    /**
     * The same button reads Update, Try again or Done depending on the state, and its click acts
     * on that state.
     */
    private fun UpdateFirmwareActivity.clickUpdate() =
        findViewById<TextView>(R.id.app_bar_update_firmware_update_tv).performClick()

    /**
     * Matches a whole log message under the activity's tag.
     */
    private fun logged(message: String) =
        ShadowLog.getLogsForTag("UpdateFirmwareActivity").any { it.msg == message }

    /** The mock's own reboot simulation: a volume step down drops the device, a step up brings it back. */
    private fun volume(from: Int, to: Int) = context.sendBroadcast(
        Intent("android.media.VOLUME_CHANGED_ACTION")
            .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", from)
            .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", to)
    )

    @Test
    fun bundledUpdateUploadsAppliesRebootsAndSucceeds() {
        startMocked()
        val activity = open(bundled = true)
        assertEquals(context.getString(R.string.updateFirmware_beforeUpdateMessage),
            activity.text(R.id.activity_update_firmware_message_tv))

        activity.clickUpdate()
        assertTrue(waitFor { activity.header() == context.getString(R.string.updateFirmware_installingFirmwareHeader) })
        // The device accepted the bundled image, and the apply was answered.
        assertTrue(waitFor { logged("Firmware update complete!") })
        // Installing lasts until the device reboots; the header moves on only once the device
        // drops.
        assertEquals(UpdateState.INSTALLING_FIRMWARE, activity.updateState)

        // A step down drops the device and the header shows rebooting; the step up brings it back
        // and success is shown.
        volume(5, 4)
        assertTrue(waitFor { activity.header() == context.getString(R.string.updateFirmware_rebooting_mx) })
        volume(4, 5)
        assertTrue(waitFor { activity.header() == context.getString(R.string.updateFirmware_successHeader) })
        assertEquals(context.getString(R.string.updateFirmware_successMessage),
            activity.text(R.id.activity_update_firmware_message_tv))
        assertEquals(context.getString(R.string.firmware_update_done_button),
            activity.text(R.id.app_bar_update_firmware_update_tv))

        activity.clickUpdate()
        // In the success state, the button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedFileIsUploadedAndARefusedOneFails() {
        startMocked()
        val refused = Uri.parse("content://firmware/refused.targz")
        val valid = Uri.parse("content://firmware/valid.targz")
        // The two files differ only in their text, and that text decides whether the device
        // accepts the upload.
        shadowOf(context.contentResolver).registerInputStream(refused, "Invalid software update".byteInputStream())
        shadowOf(context.contentResolver).registerInputStream(valid, "Valid software update".byteInputStream())

        val activity = open(bundled = false)
        // Without the bundled image, the screen opens a content picker for a result at once.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

        // The refused file, delivered as the picker's result, ends in the failed state with Try
        // again on the button.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(refused))
        assertTrue(waitFor { activity.header() == context.getString(R.string.updateFirmware_failedHeader) })
        assertEquals(UpdateState.UPDATE_FAILED, activity.updateState)
        assertEquals(context.getString(R.string.updateFirmware_failedMessage),
            activity.text(R.id.activity_update_firmware_message_tv))
        assertEquals(context.getString(R.string.firmware_update_try_again),
            activity.text(R.id.app_bar_update_firmware_update_tv))

        // Try again opens the picker anew; the device takes the valid file and it is applied.
        activity.clickUpdate()
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(valid))
        assertTrue(waitFor { logged("Firmware update complete!") })
        // Runs the main-thread updates that follow the log line before the state and header are
        // read.
        idle()
        assertEquals(UpdateState.INSTALLING_FIRMWARE, activity.updateState)
        assertEquals(context.getString(R.string.updateFirmware_installingFirmwareHeader), activity.header())
    }

    @Test
    fun updateWithoutDeviceShowsDisconnected() {
        val activity = open(bundled = true)
        // No device was started, so the click only shows the disconnected toast; the state and the
        // hidden header stay as they were.
        activity.clickUpdate()
        idle()
        assertEquals(context.getString(R.string.device_disconnected_error), ShadowToast.getTextOfLatestToast())
        assertEquals(UpdateState.BEFORE_UPDATE, activity.updateState)
        assertEquals(View.INVISIBLE,
            activity.findViewById<TextView>(R.id.activity_update_firmware_message_header_tv).visibility)
    }
}
