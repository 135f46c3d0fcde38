/*
 * Runs a firmware update for the connected MX device from an Android screen. The firmware comes
 * either from a file the user picks through the system content picker or, when the launching
 * intent asks for it, from an asset bundled with the app. The bytes are read on a background
 * coroutine and handed to the device's firmware object to upload and then apply. A single
 * updateState value tracks progress, and each change is followed by updateComponents on the main
 * thread, which sets the buttons, texts and progress bar for that state. A connection listener,
 * registered in onCreate and removed in onDestroy, moves the state on when the device drops and
 * reconnects during install, or to UPDATE_FAILED when the link fails. The listener's synchronized
 * callbacks and performUpdate lock the same object, so the move to INSTALLING_FIRMWARE cannot
 * overwrite a failure reported during the upload.
 */
package com.caldatra.mx.android.sdk.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caldatra.mx.android.sdk.ConnectionListener
import com.caldatra.mx.android.sdk.DeviceType
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.SecurityUtils
import com.caldatra.mx.android.sdk.Caldatra
import com.caldatra.plugin.sdk.logger.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateFirmwareActivity : AppCompatActivity() {

    /*
     * Internal variables controlling component state.
     */
    enum class UpdateState {
        /**
         * The usual path is BEFORE_UPDATE, UPLOADING_FIRMWARE, INSTALLING_FIRMWARE, REBOOTING_MX,
         * UPDATE_SUCCESSFULLY; UPDATE_FAILED is set by a read or upload exception or by the
         * listener, and CANCELLING only by the cancel button.
         */
        BEFORE_UPDATE,
        UPLOADING_FIRMWARE,
        INSTALLING_FIRMWARE,
        /**
         * Set only by the cancel button; the cancel itself takes effect later, when performUpdate
         * checks cancelUpdate after the upload returns.
         */
        CANCELLING,
        UPDATE_FAILED,
        REBOOTING_MX,
        UPDATE_SUCCESSFULLY
    }

    /**
     * Written from click handlers, the background coroutines and the listener callbacks; it stays
     * null until initializeData sets BEFORE_UPDATE during onCreate.
     */
    var updateState: UpdateState? = null
        set(value) {
            // Every transition goes through this setter, so the log records the full sequence of
            // states for an update attempt.
            L.i("UpdateFirmwareActivity", "Updating internal state: " + value)
            field = value
        }

    /**
     * Set by the cancel button once an update is under way, read once in performUpdate after the
     * upload returns, and cleared when the user retries after a failure.
     */
    private var cancelUpdate: Boolean = false

    /**
     * Declare Global so we can access and close the firmware, when a connection is lost.
     */
    internal var firmware: MxFirmware? = null

    /**
     * Some MXs might update better using the internal firmware bundled
     * with this app
     */
    private var useBundledFirmware: Boolean = false

    /*
     * Listen for disconnects caused when the MX restarts and
     * reestablishes a connection
     */
    private var connectionListener: ConnectionListener? = object : ConnectionListener {
        // Locks on the listener object itself, which is the same monitor performUpdate takes with
        // synchronized(connectionListener!!).
        @Synchronized
        override fun onConnectionError(e: java.lang.Exception) {
            // A connection error occurred stop operations
            L.e("UpdateFirmwareActivity", e.message ?: e.toString(), false)
            // Any connection error marks the update failed, whatever state it was in.
            updateState = UpdateState.UPDATE_FAILED
            // updateComponents touches views, so it is run on the main dispatcher rather than on
            // the callback's thread.
            GlobalScope.launch(Dispatchers.Main) {
                updateComponents()
            }
            // With firmware cleared, later firmware?. calls in this class skip the device.
            firmware = null
        }

        // An attach is only logged; the update moves forward on onConnectionComplete.
        override fun onConnectionAttached(deviceType: DeviceType) {
            L.i("UpdateFirmwareActivity", "New attachment (restarted)!", false)
            return
        }

        override fun onConnectionComplete(deviceType: DeviceType) {
            L.i("UpdateFirmwareActivity", "New Connection (restarted)!", false)
            // Only a reconnect that follows the reboot counts as success; reconnects in any other
            // state are just logged.
            if (updateState == UpdateState.REBOOTING_MX) {
                updateState = UpdateState.UPDATE_SUCCESSFULLY
                GlobalScope.launch(Dispatchers.Main) {
                    val updateAppBarBtn = findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!
                    updateAppBarBtn.text = resources.getString(R.string.firmware_update_done_button)
                    updateComponents()
                }
                firmware = null
            }
        }

        @Synchronized
        override fun onConnectionLost() {
            // Only INSTALLING_FIRMWARE and UPLOADING_FIRMWARE react to a loss; in every other
            // state it is only logged.
            L.i("UpdateFirmwareActivity", "Connection lost", false)
            // During install the loss is taken as the device rebooting into the new firmware, so
            // the firmware is told the update is complete and the screen waits for the reconnect
            // in onConnectionComplete.
            if (updateState == UpdateState.INSTALLING_FIRMWARE) {
                firmware?.softwareUpdateComplete()
                updateState = UpdateState.REBOOTING_MX
                GlobalScope.launch(Dispatchers.Main) {
                    updateComponents()
                }
                firmware = null
            } else if (updateState == UpdateState.UPLOADING_FIRMWARE) {
                // A connection error occurred stop operations
                updateState = UpdateState.UPDATE_FAILED
                GlobalScope.launch(Dispatchers.Main) {
                    updateComponents()
                }
                firmware = null
            }
        }

    }


    companion object {
        /**
         * Intent extra; true makes the screen install the asset firmware on the update button
         * instead of opening the file picker.
         */
        val EXTRA_BUNDLED_FIRMWARE = "EXTRA_BUNDLED_FIRMWARE"

        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val PICK_FIRMWARE_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //set security settings
        SecurityUtils.secureActivity(
            this, intent.getBooleanExtra(
                AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE,
                false
            )
        )
        // The layout must be set before initializeComponents and initializeData, since both look
        // up views by id.
        setContentView(R.layout.activity_update_firmware)


        // Registered before any update can start, so a drop or error during the first upload is
        // already seen.
        Caldatra.addConnectionListener(connectionListener!!)
        useBundledFirmware = intent.getBooleanExtra(EXTRA_BUNDLED_FIRMWARE, false)
        initializeComponents()
        initializeData()

        // Without bundled firmware the picker opens at once; with it the user starts the update by
        // pressing the update button.
        if (!useBundledFirmware) {
            pickFirmware()
        }

    }


    private fun initializeComponents() {
        val cancelBtn = findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!
        cancelBtn.setOnClickListener {
            // Before an update or after a failure, cancel just closes the screen; otherwise it
            // shows CANCELLING and raises the flag that performUpdate checks, without interrupting
            // a running upload.
            if (updateState != UpdateState.BEFORE_UPDATE && updateState != UpdateState.UPDATE_FAILED) {
                updateState = UpdateState.CANCELLING
                updateComponents()
                cancelUpdate = true
            } else {
                finish()
            }
        }

        val updateBtn = findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!
        updateBtn.setOnClickListener {
            // A null device means nothing is connected, so the press only shows a toast and the
            // state is unchanged.
            if (MxDevice.get() != null) {
                // In the remaining states the button does nothing; updateComponents also hides it
                // in all of them except UPDATE_SUCCESSFULLY, which is handled here.
                when (updateState) {
                    UpdateState.BEFORE_UPDATE -> {
                        if (!useBundledFirmware)
                            pickFirmware()
                        else
                            processFirmwareUpdate()
                    }

                    UpdateState.UPDATE_SUCCESSFULLY -> finish()
                    UpdateState.UPDATE_FAILED -> {
                        // A cancel left over from the failed attempt must not stop this one.
                        cancelUpdate = false
                        if (!useBundledFirmware) {
                            pickFirmware()
                        } else {
                            processFirmwareUpdate()
                        }
                    }
                    else -> {
                        //disabled
                    }
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    R.string.device_disconnected_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Asks for a local binary file; the chosen uri comes back through onActivityResult with
     * PICK_FIRMWARE_REQUEST_CODE.
     */
    private fun pickFirmware() {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.type = "application/octet-stream"
        chooseFile.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(chooseFile, PICK_FIRMWARE_REQUEST_CODE)
    }

    /**
     * Puts the screen in BEFORE_UPDATE so the buttons and texts start in a known state.
     */
    private fun initializeData() {
        /*
         * Start with proper info and buttons.
         */
        updateState = UpdateState.BEFORE_UPDATE
        updateComponents()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removed here so that connection events stop reaching this activity once it is destroyed.
        Caldatra.removeConnectionListener(connectionListener!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, for example the user backing out of the picker, leaves
        // the state where it was.
        if (PICK_FIRMWARE_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            val uri = data!!.data
            processFirmwareUpdate(uri)
        }
    }


    /**
     * Reads the whole picked file into memory and uploads it on the same background coroutine; any
     * exception on the way, such as a null uri, a stream that cannot be opened or a failed upload,
     * ends in UPDATE_FAILED.
     */
    private fun processFirmwareUpdate(uri: Uri?) {
        GlobalScope.launch {
            try {
                updateState = UpdateState.UPLOADING_FIRMWARE
                // The view refresh is queued on the main dispatcher while this coroutine carries
                // on reading the file.
                GlobalScope.launch(Dispatchers.Main) {
                    updateComponents()
                }
                val inputStream = contentResolver.openInputStream(uri!!)!!
                val softwareUpdate = inputStream.use { it.readBytes() }
                performUpdate(softwareUpdate)
            } catch (e: Exception) {
                // Reading or uploading the firmware failed, stop operations
                updateState = UpdateState.UPDATE_FAILED
                GlobalScope.launch(Dispatchers.Main) {
                    updateComponents()
                }
            }
        }
    }


    /**
     * Same flow as the uri overload, but reads the bundled asset whose name is built from the
     * bundled version: a version "1.2.3" gives the path "firmware/1.2.3.targz".
     */
    private fun processFirmwareUpdate() {

        GlobalScope.launch {
            try {
                updateState = UpdateState.UPLOADING_FIRMWARE
                GlobalScope.launch(Dispatchers.Main) {
                    updateComponents()
                }
                val inputStream = assets.open("firmware/" + CaldatraInternal.getBundledFirmwareVersion() + ".targz")
                val softwareUpdate = inputStream.use { it.readBytes() }
                performUpdate(softwareUpdate)
            } catch (e: Exception) {
                // Reading or uploading the firmware failed, stop operations
                updateState = UpdateState.UPDATE_FAILED
                GlobalScope.launch(Dispatchers.Main) {
                    updateComponents()
                }
            }
        }

    }

    /**
     * Runs on the background coroutine started by processFirmwareUpdate; a firmware object is
     * fetched fresh for each attempt and kept in the field so the listener can reach it.
     */
    fun performUpdate(softwareUpdate: ByteArray) {
        firmware = MxDevice.get(this)?.getMxFirmwareForUpdate()
        firmware?.uploadSoftwareUpdate(softwareUpdate)

        L.i("UpdateFirmwareActivity", "Firmware upload completed!", false)
        // A cancel raised during the upload stops here: the screen closes and the firmware is
        // never applied.
        if (!cancelUpdate) {
            // Checked under the listener's lock: a connection loss or error reported during the
            // upload has already failed the update and dropped the firmware.
            synchronized(connectionListener!!) {
                // A failure reported by the listener while uploading wins; returning keeps
                // UPDATE_FAILED and skips the apply step.
                if (updateState == UpdateState.UPDATE_FAILED) return
                updateState = UpdateState.INSTALLING_FIRMWARE
            }
            GlobalScope.launch(Dispatchers.Main) {
                updateComponents()
            }
            // Installing is expected to restart the device, and the resulting connection loss is
            // what moves the state to REBOOTING_MX.
            firmware?.applySoftwareUpdate()
            L.i("UpdateFirmwareActivity", "Firmware update complete!", false)
        } else {
            finish()
        }

    }

    /**
     * Must run on the main thread because it changes views. Cancel is visible only in
     * BEFORE_UPDATE, UPDATE_FAILED and UPLOADING_FIRMWARE; the update button only in
     * BEFORE_UPDATE, UPDATE_FAILED and UPDATE_SUCCESSFULLY; the progress bar is hidden only in
     * BEFORE_UPDATE and UPDATE_SUCCESSFULLY.
     */
    fun updateComponents() {
        L.i("UpdateFirmwareActivity", "Update situation = " + updateState!!.name, false)
        when (updateState) {
            UpdateState.BEFORE_UPDATE -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.text =
                    resources.getString(R.string.firmware_update_update_button)
                // The header is hidden rather than cleared, so whatever text it last held stays
                // set but is not shown.
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text =
                    getString(R.string.updateFirmware_beforeUpdateMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.INVISIBLE
            }

            UpdateState.UPDATE_FAILED -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.VISIBLE
                // The update button becomes a retry; the click handler clears cancelUpdate and
                // picks or loads the firmware again.
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.text = resources.getString(R.string.firmware_update_try_again)
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.text = getString(R.string.updateFirmware_failedHeader)
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text = getString(R.string.updateFirmware_failedMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.VISIBLE
            }

            UpdateState.UPLOADING_FIRMWARE -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.text =
                    getString(R.string.updateFirmware_uploadingFirmwareHeader)
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text =
                    getString(R.string.updateFirmware_uploadingInstallingFirmwareMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.VISIBLE
            }
            UpdateState.INSTALLING_FIRMWARE -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.text =
                    getString(R.string.updateFirmware_installingFirmwareHeader)
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text =
                    getString(R.string.updateFirmware_uploadingInstallingFirmwareMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.VISIBLE
            }

            UpdateState.REBOOTING_MX -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.text =
                    getString(R.string.updateFirmware_rebooting_mx)
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text =
                    getString(R.string.updateFirmware_uploadingInstallingFirmwareMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.VISIBLE
            }
            UpdateState.CANCELLING -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.text =
                    getString(R.string.updateFirmware_cancellingHeader)
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text =
                    getString(R.string.updateFirmware_cancellingMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.VISIBLE
            }
            UpdateState.UPDATE_SUCCESSFULLY -> {
                findViewById<TextView>(R.id.app_bar_update_firmware_cancel_tv)!!.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.app_bar_update_firmware_update_tv)!!.text =
                    resources.getString(R.string.firmware_update_done_button)
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_update_firmware_message_header_tv)!!.text =
                    getString(R.string.updateFirmware_successHeader)
                findViewById<TextView>(R.id.activity_update_firmware_message_tv)!!.text =
                    getString(R.string.updateFirmware_successMessage)
                findViewById<ProgressBar>(R.id.activity_update_firmware_progress_bar)!!.visibility = View.INVISIBLE
            }
            // A null state leaves every view as it is.
            null -> return
        }
    }


}
