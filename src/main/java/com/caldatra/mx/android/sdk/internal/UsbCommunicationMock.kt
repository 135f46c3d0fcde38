/*
 * Answers protocol requests from an in-process executor instead of a connected device, replying
 * with fixed values, timed delays and replies parsed from bundled assets. sendMessage reassembles
 * incoming transport blocks into a Protocol request and hands it to a single-threaded scheduled
 * executor. process then routes the request to a handler by message case. Each handler builds a
 * reply and hands it to replyWith, either at once or on a schedule. replyWith splits the reply
 * into transport messages and appends them to a locked queue, which receiveMessage drains one
 * message per call. Capture tasks, power levels and pending power-offs are read and written only
 * from tasks on that executor.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.protobuf.ByteString
import com.caldatra.mx.android.sdk.messages.ApplySoftwareUpdate
import com.caldatra.mx.android.sdk.messages.ApplySoftwareUpdateResult
import com.caldatra.mx.android.sdk.messages.Capture
import com.caldatra.mx.android.sdk.messages.CaptureAbort
import com.caldatra.mx.android.sdk.messages.CaptureResult
import com.caldatra.mx.android.sdk.messages.Error
import com.caldatra.mx.android.sdk.messages.GetLogs
import com.caldatra.mx.android.sdk.messages.GetLogsResult
import com.caldatra.mx.android.sdk.messages.GetProperties
import com.caldatra.mx.android.sdk.messages.GetPropertiesResult
import com.caldatra.mx.android.sdk.messages.Module
import com.caldatra.mx.android.sdk.messages.Notification
import com.caldatra.mx.android.sdk.messages.PowerLevel
import com.caldatra.mx.android.sdk.messages.Property
import com.caldatra.mx.android.sdk.messages.Protocol
import com.caldatra.mx.android.sdk.messages.SetPowerLevel
import com.caldatra.mx.android.sdk.messages.SetPowerLevelResult
import com.caldatra.mx.android.sdk.messages.Transport
import com.caldatra.mx.android.sdk.messages.UploadSoftwareUpdate
import com.caldatra.mx.android.sdk.messages.UploadSoftwareUpdateResult
import com.caldatra.plugin.sdk.FingerIndex
import com.caldatra.plugin.sdk.logger.L
import java.io.IOException
import java.io.InputStream
import java.io.UncheckedIOException
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * All three superclass constructor arguments are null. The context is optional, because asset
 * loading falls back to the class loader when it is null.
 */
internal class UsbCommunicationMock(private val context: Context?) :
    UsbCommunication(null, null, null) {

    companion object {

        /**
         * The shutter notification is due 2500 ms after a capture request, 500 ms before the 3000
         * ms capture reply.
         */
        private val CAPTURE_NOTIFICATION_DELAY = TimeUnit.MILLISECONDS.toMillis(2500)

        private val CAPTURE_FINGERPRINT_DELAY = TimeUnit.SECONDS.toMillis(3)
        private val CAPTURE_IRIS_DELAY = TimeUnit.SECONDS.toMillis(3)

        /**
         * These codes and strings are sent back in CaptureResult.Status when a capture request is
         * rejected.
         */
        private const val CAPTURE_RESULT_STATUS_CODE_UNKNOWN_CAPTURE_TYPE = 1
        private const val CAPTURE_RESULT_STATUS_STRING_UNKNOWN_CAPTURE_TYPE = "unknown capture type"

        private const val CAPTURE_RESULT_STATUS_CODE_MISSING_SETTINGS = 2
        private const val CAPTURE_RESULT_STATUS_STRING_MISSING_SETTINGS = "missing settings"

        private const val CAPTURE_RESULT_STATUS_CODE_INVALID_FINGER = 3
        private const val CAPTURE_RESULT_STATUS_STRING_INVALID_FINGER = "invalid finger"

        /**
         * These are used only for Module.FINGERPRINT. Other modules switch with zero delay.
         */
        private val FINGERPRINT_MODULE_BOOTSTRAP_TIME = TimeUnit.SECONDS.toMillis(3)
        private val FINGERPRINT_MODULE_SHUTDOWN_TIME = TimeUnit.SECONDS.toMillis(60)

        private val GET_PROPERTIES_DELAY = TimeUnit.MILLISECONDS.toMillis(500)

        private const val GET_PROPERTIES_KEY_FIRMWARE_VERSION = "FirmwareVersion"
        private const val GET_PROPERTIES_VALUE_FIRMWARE_VERSION = "Mocked"

        private const val GET_PROPERTIES_KEY_BUILD_VERSION = "BuildVersion"
        private const val GET_PROPERTIES_VALUE_BUILD_VERSION = "Mocked SHA1"

        private const val GET_PROPERTIES_KEY_BATTERY_LEVEL = "BatteryLevel"
        private const val GET_PROPERTIES_VALUE_BATTERY_LEVEL = "50"

        private const val GET_PROPERTIES_ERROR_UNDEFINED_PROPERTY = "undefined property"

        /**
         * These are not private, so other code can read them. An upload succeeds only with exactly
         * VALID_SOFTWARE_UPDATE and a signature string equal to what
         * SoftwareUpdateSignature.asString returns for it.
         */
        val VALID_SOFTWARE_UPDATE = "Valid software update".toByteArray()
        val VALID_SOFTWARE_UPDATE_SIGNATURE =
            SoftwareUpdateSignature.asString(VALID_SOFTWARE_UPDATE)

        val INVALID_SOFTWARE_UPDATE = "Invalid software update".toByteArray()
        val INVALID_SOFTWARE_UPDATE_SIGNATURE =
            SoftwareUpdateSignature.asString(INVALID_SOFTWARE_UPDATE)

        /**
         * Turns the hand and finger settings into finger indices. For example, "left" and
         * "ring-pinky" become "left-ring-and-little" and then "LEFT_RING_AND_LITTLE", giving
         * [LEFT_RING, LEFT_LITTLE]. "right" and "index" become "RIGHT_INDEX", giving a single
         * RIGHT_INDEX.
         */
        private fun fromMxString(hand: String, finger: String): List<FingerIndex> {
            var key = "$hand-"
            var fingerKey = finger.replace("pinky", "little")
            // A hyphen in the finger value marks a two-finger pair. The hyphen is widened to
            // "-and-" so the key matches the pair names checked below.
            if (fingerKey.contains("-")) {
                fingerKey = fingerKey.replace("-", "-and-")
                key += fingerKey
            } else {
                key += fingerKey
            }
            key = key.toUpperCase()
            key = key.replace("-", "_")
            val list = ArrayList<FingerIndex>()
            // Only four pair keys are recognised. Any other key containing "_AND_" leaves the list
            // empty, and the caller rejects that.
            if (key.contains("_AND_")) {
                if (key == "RIGHT_INDEX_AND_MIDDLE") {
                    list.add(FingerIndex.RIGHT_INDEX)
                    list.add(FingerIndex.RIGHT_MIDDLE)
                } else if (key == "RIGHT_RING_AND_LITTLE") {
                    list.add(FingerIndex.RIGHT_RING)
                    list.add(FingerIndex.RIGHT_LITTLE)
                } else if (key == "LEFT_INDEX_AND_MIDDLE") {
                    list.add(FingerIndex.LEFT_INDEX)
                    list.add(FingerIndex.LEFT_MIDDLE)
                } else if (key == "LEFT_RING_AND_LITTLE") {
                    list.add(FingerIndex.LEFT_RING)
                    list.add(FingerIndex.LEFT_LITTLE)
                }
            } else {
                // valueOf throws IllegalArgumentException for a name that is not a FingerIndex
                // constant. processFingerprintCapture catches it and reports an invalid finger.
                list.add(FingerIndex.valueOf(key))
            }
            return list
        }

        /**
         * Provides the index used in asset names for a given collection of fingers
         */
        private fun binIndexForFinger(position: List<FingerIndex>): Int {
            // Any two-finger list gives 40 or 45. [LEFT_RING, LEFT_LITTLE] matches none of the
            // three checks, so it gets 45, and the three other pairs get 40.
            return if (position.size == 2) {
                if (position.contains(FingerIndex.RIGHT_INDEX) && position.contains(FingerIndex.RIGHT_MIDDLE)) {
                    40
                } else if (position.contains(FingerIndex.RIGHT_RING) && position.contains(FingerIndex.RIGHT_LITTLE)) {
                    40
                } else if (position.contains(FingerIndex.LEFT_INDEX) && position.contains(FingerIndex.LEFT_MIDDLE)) {
                    40
                } else {
                    45
                }
            } else {
                // A single finger maps to 1..10, right thumb to left little. Any other index gives
                // -1, and the asset name is then built with that value.
                when (position[0]) {
                    FingerIndex.RIGHT_THUMB -> 1
                    FingerIndex.RIGHT_INDEX -> 2
                    FingerIndex.RIGHT_MIDDLE -> 3
                    FingerIndex.RIGHT_RING -> 4
                    FingerIndex.RIGHT_LITTLE -> 5
                    FingerIndex.LEFT_THUMB -> 6
                    FingerIndex.LEFT_INDEX -> 7
                    FingerIndex.LEFT_MIDDLE -> 8
                    FingerIndex.LEFT_RING -> 9
                    FingerIndex.LEFT_LITTLE -> 10
                    else -> -1
                }
            }
        }
    }

    /**
     * This is one thread. Request handling, scheduled replies and power-off tasks therefore run
     * one after another, in submission or due-time order, and never overlap.
     */
    private val responseExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(ThreadFactory { runnable: Runnable? ->
            Thread(runnable, javaClass.simpleName)
        })

    /**
     * These hold the latest scheduled shutter notification and capture reply, so that a new
     * notification or an abort can cancel them.
     */
    private var currentNotificationProcess: Future<*>? = null
    private var currentCaptureProcess: Future<*>? = null

    /**
     * Reply chunks wait here until receiveMessage takes them. The executor thread writes and the
     * caller's thread reads, so both sides lock receivedQueueLock.
     */
    private val receivedMessages: LinkedList<Transport.TransportMessage> = LinkedList()
    private val receivedQueueLock: Any = Any()
    private val transportHandler: TransportHandler = TransportHandler()

    /**
     * A module with no entry counts as OFF. pendingPowerOffs keeps at most one scheduled
     * switch-off per module.
     */
    private val modulePowerLevels = HashMap<Module, PowerLevel>()
    private val pendingPowerOffs = HashMap<Module, Future<*>>()

    /*
     * UsbCommunication overrides
     */

    @Synchronized
    override fun sendMessage(messageBytes: ByteArray) {
        // handleBlock returns null while it has no complete request, and nothing is processed
        // then. A complete request is parsed here and handled later on the executor, so this call
        // returns before any reply exists.
        try {
            transportHandler.handleBlock(messageBytes)?.let { bytes ->
                Protocol.parseFrom(bytes).let { request ->
                    responseExecutor.execute { process(request) }
                }
            }
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }

    /**
     * Returns one transport message per call, or null when the queue is empty. Callers poll until
     * a whole reply has been read.
     */
    override fun receiveMessage(): ByteArray? {
        return try {
            synchronized(receivedQueueLock) { receivedMessages.pollFirst()?.toByteArray() }
        } catch (e: Exception) {
            L.e("UsbCommunicationMock", e.message!!, false)
            null
        }
    }

    /*
     * process
     */

    private fun process(request: Protocol) {
        L.d("UsbCommunicationMock", "> ${request.messageCase.name}", false)
        // Message cases not listed here are dropped without any reply.
        when (request.messageCase) {
            Protocol.MessageCase.CAPTURE -> processCapture(request.procedureId, request.capture)
            Protocol.MessageCase.CAPTURE_ABORT -> processCaptureAbort(request.procedureId, request.captureAbort)
            Protocol.MessageCase.GET_PROPERTIES -> processGetProperties(request.procedureId, request.getProperties)
            Protocol.MessageCase.SET_POWER_LEVEL -> processSetPowerLevel(request.procedureId, request.setPowerLevel)
            Protocol.MessageCase.UPLOAD_SOFTWARE_UPDATE -> processUploadSoftwareUpdate(
                request.procedureId,
                request.uploadSoftwareUpdate
            )
            Protocol.MessageCase.APPLY_SOFTWARE_UPDATE -> processApplySoftwareUpdate(
                request.procedureId,
                request.applySoftwareUpdate
            )
            Protocol.MessageCase.GET_LOGS -> processGetLogs(request.procedureId, request.getLogs)
            else -> {
            }
        }
    }

    private fun replyWith(procedureId: Int, protocol: Protocol) {
        L.d("UsbCommunicationMock", "< ${protocol.messageCase.name}", false)
        // The reply is rebuilt with the request's procedure id so the receiver can match it to the
        // request. Notifications are sent with id 0.
        val headerProtocol = protocol.toBuilder().setProcedureId(procedureId).build()
        val transportMessages = transportHandler.chunk(0, headerProtocol)
        // addAll runs under the lock, so a reader sees either all chunks of one reply or none of
        // them.
        synchronized(receivedQueueLock) { receivedMessages.addAll(transportMessages) }
    }

    private fun processCapture(procedureId: Int, capture: Capture) {
        // A missing "type" setting gives null, which falls into the else branch, like any
        // unrecognised value. Errors are replied at once, with no delay and no notification.
        when (capture.settingsMap["type"]) {
            "fingerprint" -> processFingerprintCapture(procedureId, capture)
            "iris" -> processIrisCapture(procedureId, capture)
            else -> {
                replyCaptureError(
                    procedureId,
                    CAPTURE_RESULT_STATUS_CODE_UNKNOWN_CAPTURE_TYPE,
                    CAPTURE_RESULT_STATUS_STRING_UNKNOWN_CAPTURE_TYPE
                )
            }
        }
    }

    private fun processFingerprintCapture(procedureId: Int, capture: Capture) {
        val SETTINGS_CAPTURE_TYPE = "fingerprint-capture-type"
        val SETTINGS_HAND = "hand"
        val SETTINGS_FINGER = "finger"

        // All three settings must be present before any of them is read, so the getSettingsOrThrow
        // calls below cannot throw.
        if (!(capture.containsSettings(SETTINGS_CAPTURE_TYPE) &&
                    capture.containsSettings(SETTINGS_HAND) &&
                    capture.containsSettings(SETTINGS_FINGER))
        ) {
            replyCaptureError(
                procedureId,
                CAPTURE_RESULT_STATUS_CODE_MISSING_SETTINGS,
                CAPTURE_RESULT_STATUS_STRING_MISSING_SETTINGS
            )
            return
        }

        val captureType = capture.getSettingsOrThrow(SETTINGS_CAPTURE_TYPE)
        val hand = capture.getSettingsOrThrow(SETTINGS_HAND)
        val finger = capture.getSettingsOrThrow(SETTINGS_FINGER)

        val position: List<FingerIndex>
        try {
            // An unknown finger name throws here, and so does an unknown pair through require.
            // Both are caught below.
            position = fromMxString(hand, finger)
            // A pair other than the four known ones gives no fingers.
            require(position.isNotEmpty())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            replyCaptureError(
                procedureId,
                CAPTURE_RESULT_STATUS_CODE_INVALID_FINGER,
                CAPTURE_RESULT_STATUS_STRING_INVALID_FINGER
            )
            return
        }

        // Every capture type other than "slap" is treated as a rolled capture.
        if (captureType == "slap") {
            processSlapFingerprintCapture(procedureId, position)
        } else { // roll
            processRolledFingerprintCapture(procedureId, position)
        }
    }
    /**
     * Schedules the shutter notification with procedure id 0, replacing any notification still
     * pending from an earlier capture.
     */
    private fun preparePreCaptureNotification() {
        // shutter notification after a brief delay
        val shutter = Notification.newBuilder().setShutter(Notification.Shutter.newBuilder().build()).build()
        with(Protocol.newBuilder().setNotification(shutter).build()) {
            // cancel(true) interrupts the task if it has started. Otherwise it stops the task from
            // running at all.
            if (currentNotificationProcess != null) {
                currentNotificationProcess!!.cancel(true)
                currentNotificationProcess = null
            }
            currentNotificationProcess =
                responseExecutor.schedule(
                    Runnable { replyWith(0, this) },
                    CAPTURE_NOTIFICATION_DELAY,
                    TimeUnit.MILLISECONDS
                )
        }
    }

    private fun processSlapFingerprintCapture(procedureId: Int, position: List<FingerIndex>) {

        val finger = binIndexForFinger(position)
        // For example, the right index and middle pair gives bin index 40 and
        // "protocols/slap/fpp_slap_40.bin". The asset is read and parsed now, so a missing file
        // throws before anything is scheduled.
        val asset = "protocols/slap/fpp_slap_$finger.bin"
        val protocol = createProtocolFromAsset(asset)
        // The notification is due at 2500 ms and the capture result at 3000 ms, so the receiver
        // sees the shutter first.
        preparePreCaptureNotification()
        // finalize the capture
        currentCaptureProcess =
            responseExecutor.schedule(
                Runnable { replyWith(procedureId, protocol) },
                CAPTURE_FINGERPRINT_DELAY,
                TimeUnit.MILLISECONDS
            )
    }

    private fun processRolledFingerprintCapture(procedureId: Int, position: List<FingerIndex>) {


        val finger = binIndexForFinger(position)
        // This follows the slap path with the same bin index and timings, but reads from the roll
        // asset folder.
        val asset = "protocols/roll/fpp_roll_$finger.bin"
        val protocol = createProtocolFromAsset(asset)
        preparePreCaptureNotification()
        // finalize the capture
        currentCaptureProcess =
            responseExecutor.schedule(
                Runnable { replyWith(procedureId, protocol) },
                CAPTURE_FINGERPRINT_DELAY,
                TimeUnit.MILLISECONDS
            )
    }

    private fun processIrisCapture(procedureId: Int, capture: Capture) {
        // No settings beyond the type are checked, so every iris request gets the same parsed
        // asset after CAPTURE_IRIS_DELAY.
        val irisMono = "protocols/iris_captured.bin"
        val protocol = createProtocolFromAsset(irisMono)

        preparePreCaptureNotification()
        // finalize the capture
        currentCaptureProcess =
            responseExecutor.schedule(Runnable { replyWith(procedureId, protocol) }, CAPTURE_IRIS_DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * Builds a CaptureResult that holds only a status with the given code and string, and queues
     * it immediately.
     */
    private fun replyCaptureError(procedureId: Int, statusCode: Int, statusString: String) {
        val status = CaptureResult.Status.newBuilder()
            .setCode(statusCode)
            .setStatus(statusString)
            .build()

        val captureResult = CaptureResult.newBuilder()
            .setStatus(status)
            .build()

        val protocol = Protocol.newBuilder()
            .setCaptureResult(captureResult)
            .build()
        replyWith(procedureId, protocol)
    }

    /**
     * An abort produces no reply of its own. A capture that has already been replied to is
     * unaffected, and the procedure id is not used.
     */
    private fun processCaptureAbort(procedureId: Int, captureAbort: CaptureAbort) {
        // cancel any in-progress notify or capture
        if (currentNotificationProcess != null) {
            currentNotificationProcess!!.cancel(true)
            currentNotificationProcess = null
        }
        if (currentCaptureProcess != null) {
            currentCaptureProcess!!.cancel(true)
            currentCaptureProcess = null
        }
    }

    /**
     * Every requested name gets one entry. The three known names get fixed values, and any other
     * name gets an Error instead of a value. An empty request gives an empty result, which is
     * still sent.
     */
    private fun processGetProperties(procedureId: Int, getProperties: GetProperties) {
        val getPropertiesResultBuilder = GetPropertiesResult.newBuilder()
        for (propertyName in getProperties.propertyNamesList) {
            val propertyBuilder = Property.newBuilder()
            when (propertyName) {
                GET_PROPERTIES_KEY_FIRMWARE_VERSION -> {
                    propertyBuilder.value = GET_PROPERTIES_VALUE_FIRMWARE_VERSION
                }
                GET_PROPERTIES_KEY_BUILD_VERSION -> {
                    propertyBuilder.value = GET_PROPERTIES_VALUE_BUILD_VERSION
                }
                GET_PROPERTIES_KEY_BATTERY_LEVEL -> {
                    propertyBuilder.value = GET_PROPERTIES_VALUE_BATTERY_LEVEL
                }
                else -> {
                    propertyBuilder.error = Error.newBuilder().setErrorMessage(GET_PROPERTIES_ERROR_UNDEFINED_PROPERTY).build()
                }
            }
            // The result is a map keyed by name, so a name requested twice gives a single entry.
            getPropertiesResultBuilder.putProperties(propertyName, propertyBuilder.build())
        }
        val protocol = Protocol.newBuilder()
            .setGetPropertiesResult(getPropertiesResultBuilder)
            .build()
        // The reply is delayed by 500 ms.
        responseExecutor.schedule(
            Runnable { replyWith(procedureId, protocol) },
            GET_PROPERTIES_DELAY, TimeUnit.MILLISECONDS
        )
    }

    private fun processSetPowerLevel(procedureId: Int, setPowerLevel: SetPowerLevel) {
        val module = setPowerLevel.module
        val requestedPowerLevel = setPowerLevel.powerLevel
        // A new request for the module drops the switch-off still pending from an earlier one.
        pendingPowerOffs.remove(module)?.cancel(false)

        // A module never set before counts as OFF. A request for OFF is then kept rather than
        // switched, and is answered immediately.
        val currentPowerLevel = modulePowerLevels.getOrDefault(module, PowerLevel.OFF)
        val powerLevelToKeep = requestedPowerLevel == currentPowerLevel

        val resultValue = if (powerLevelToKeep)
            "module power kept as: ${requestedPowerLevel.name}"
        else
            "module power switched to: ${requestedPowerLevel.name}"

        val status = SetPowerLevelResult.Status.newBuilder()
            .setMessage(resultValue)
            .setResult(true)
            .build()

        val result = SetPowerLevelResult.newBuilder()
            .setModule(module)
            .setResult(status)
            .build()

        val resultProtocol = Protocol.newBuilder()
            .setSetPowerLevelResult(result)
            .build()

        // The new level is stored only when this runs, not when the request arrives. A second
        // request made during the bootstrap delay is therefore still compared with the old level.
        val replyToSender: Runnable = Runnable {
            modulePowerLevels[module] = requestedPowerLevel
            replyWith(procedureId, resultProtocol)
        }

        // For example, switching FINGERPRINT from OFF to ON replies after 3000 ms and schedules no
        // power-off, because the module was not ON.
        if (!powerLevelToKeep) {
            var moduleBootstrapTime: Long = 0
            var moduleShutdownTime: Long = 0
            when (module) {
                Module.FINGERPRINT -> {
                    moduleBootstrapTime = FINGERPRINT_MODULE_BOOTSTRAP_TIME
                    moduleShutdownTime = FINGERPRINT_MODULE_SHUTDOWN_TIME
                }
                else -> { }
            }

            // delay the reply by the module's bootstrap time
            responseExecutor.schedule(replyToSender, moduleBootstrapTime, TimeUnit.MILLISECONDS)

            // a module that was on is switched off after its bootstrap and shutdown time
            if (currentPowerLevel == PowerLevel.ON) {
                // Tasks with equal delays run in the order they were scheduled. For a module with
                // no timings, both tasks run at 0 ms, so the level just set by the reply is
                // overwritten with OFF. For FINGERPRINT, the reply comes at 3000 ms and the OFF
                // comes at 3000 + 60000 = 63000 ms, with no reply of its own, unless a later
                // request for the module comes first.
                pendingPowerOffs[module] = responseExecutor.schedule(Runnable {
                    modulePowerLevels[module] = PowerLevel.OFF
                }, moduleBootstrapTime + moduleShutdownTime, TimeUnit.MILLISECONDS)
            }
        } else {
            // A kept level is answered with no delay. The reply still goes through the executor,
            // after the current task, like every other reply.
            responseExecutor.execute(replyToSender)
        }

    }

    private fun processUploadSoftwareUpdate(
        procedureId: Int,
        uploadSoftwareUpdate: UploadSoftwareUpdate
    ) {
        // The signature is compared as a UTF-8 string with the string asString computes from the
        // uploaded bytes.
        val softwareUpdate = uploadSoftwareUpdate.update.toByteArray()
        val informedSoftwareUpdateSignature = uploadSoftwareUpdate.signature.toStringUtf8()
        val computedSoftwareUpdateSignature = SoftwareUpdateSignature.asString(softwareUpdate)

        // The signature is checked before the content. For example, INVALID_SOFTWARE_UPDATE sent
        // with its own matching signature passes this check and is then rejected as an invalid
        // update below.
        if (informedSoftwareUpdateSignature != computedSoftwareUpdateSignature) {
            val status = UploadSoftwareUpdateResult.Status.newBuilder()
                .setResult(false)
                .setMessage("Signature mismatch")
                .build()

            val result = UploadSoftwareUpdateResult.newBuilder().setResult(status).build()
            val resultProtocol =
                Protocol.newBuilder().setUploadSoftwareUpdateResult(result).build()

            responseExecutor.schedule(Runnable {
                replyWith(procedureId, resultProtocol)
            }, 1000, TimeUnit.MILLISECONDS)
            return
        }

        // The bytes must equal VALID_SOFTWARE_UPDATE exactly, compared element by element.
        if (!softwareUpdate.contentEquals(VALID_SOFTWARE_UPDATE)) {
            val status = UploadSoftwareUpdateResult.Status.newBuilder()
                .setResult(false)
                .setMessage("Invalid software update")
                .build()

            val result = UploadSoftwareUpdateResult.newBuilder().setResult(status).build()
            val resultProtocol =
                Protocol.newBuilder().setUploadSoftwareUpdateResult(result).build()

            responseExecutor.schedule(Runnable {
                replyWith(procedureId, resultProtocol)
            }, 1000, TimeUnit.MILLISECONDS)

            return
        }

        val status = UploadSoftwareUpdateResult.Status.newBuilder()
            .setResult(true)
            .setMessage("Software update upload successful")
            .build()

        val result = UploadSoftwareUpdateResult.newBuilder().setResult(status).build()
        val resultProtocol =
            Protocol.newBuilder().setUploadSoftwareUpdateResult(result).build()

        responseExecutor.schedule(Runnable {
            replyWith(procedureId, resultProtocol)
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Always reports success after 1000 ms. The request's contents are not read, and no earlier
     * upload is required.
     */
    private fun processApplySoftwareUpdate(
        procedureId: Int,
        applySoftwareUpdate: ApplySoftwareUpdate
    ) {
        val status = ApplySoftwareUpdateResult.Status.newBuilder()
            .setResult(true)
            .setMessage("software update successful")
            .build()

        val result = ApplySoftwareUpdateResult.newBuilder().setResult(status).build()
        val resultProtocol =
            Protocol.newBuilder().setApplySoftwareUpdateResult(result).build()

        responseExecutor.schedule(Runnable {
            replyWith(procedureId, resultProtocol)
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Always returns the same two log entries after 1000 ms. The request's contents are not read.
     */
    private fun processGetLogs(
        procedureId: Int,
        getLogs: GetLogs
    ) {

        val getLogsResult = GetLogsResult.newBuilder()
            .addLogs("A log entry")
            .addLogs("Another log entry")
            .build()

        val resultProtocol =
            Protocol.newBuilder().setGetLogsResult(getLogsResult).build()

        responseExecutor.schedule(Runnable {
            replyWith(procedureId, resultProtocol)
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /*
     * assets
     */

    private fun createProtocolFromAsset(assetPath: String): Protocol {
        try {
            // The whole asset is parsed as one Protocol message. use closes the stream even if
            // parsing fails, and an IOException is rethrown unchecked.
            return createAssetStream(assetPath).use { Protocol.parseFrom(it) }
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }

    private fun createBiometricDataFromAssetPath(assetPath: String, position: Int): CaptureResult.BiometricData {
        val bitmap = createBitmapFromAsset(assetPath)!!
        val biometricData = createBiometricDataFromBitmap(bitmap, position)
        bitmap.recycle()
        return biometricData
    }

    private fun createBiometricDataFromBitmap(bitmap: Bitmap, position: Int): CaptureResult.BiometricData {
        // ALPHA_8 stores one byte per pixel, so the buffer is rowBytes times height. For a 500 by
        // 400 image with rowBytes 500 that is 200000 bytes, and payloadLength reports this size.
        val imageBytes = ByteArray(bitmap.rowBytes * bitmap.height)
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(imageBytes))
        val attributes = HashMap<String, String>()
        attributes["captureType"] = "fingerprint"
        attributes["statusString"] = "fingerprint captured"
        attributes["imageWidth"] = bitmap.width.toString()
        attributes["payloadLength"] = imageBytes.size.toString()
        attributes["position"] = position.toString()
        // "8" matches the one-byte-per-pixel ALPHA_8 config requested in createBitmapFromAsset.
        attributes["bitDepth"] = "8"
        attributes["imageFormat"] = "BMP"
        attributes["status"] = "0"
        attributes["imageHeight"] = bitmap.height.toString()
        return CaptureResult.BiometricData.newBuilder()
            .putAllAttributes(attributes)
            .setData(ByteString.copyFrom(imageBytes))
            .build()
    }

    private fun createBitmapFromAsset(assetPath: String): Bitmap? {
        val options = BitmapFactory.Options()
        // This requests a single 8-bit channel per pixel, which is what
        // createBiometricDataFromBitmap copies out.
        options.inPreferredConfig = Bitmap.Config.ALPHA_8
        return createAssetStream(assetPath).use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun createAssetStream(assetPath: String): InputStream {
        L.d("UsbCommunicationMock", "Loading asset: $assetPath", false)
        try {
            // With a context the Android asset manager is used. Without one, the same path is
            // looked up as a class loader resource.
            return if (context != null) {
                context.assets.open(assetPath)
            } else {
                javaClass.classLoader!!.getResource(assetPath).openStream()
            }
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }


}
