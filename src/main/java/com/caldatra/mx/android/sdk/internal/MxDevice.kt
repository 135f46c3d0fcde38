/*
 * Drives one USB-attached device: a synchronized companion keeps a single process-wide instance,
 * and the constructor subscribes it and starts monitoring at once. A background loop on the IO
 * dispatcher reads raw blocks, lets the TransportHandler reassemble them, parses each full
 * Protocol message and publishes its payload under the message's procedure id. Outgoing requests
 * go through send, which stamps a fresh procedure id, subscribes the caller's object under that
 * id, then chunks and writes the message, so each reply reaches the anonymous @Subscription
 * handler that asked for it. startMonitoring and stopMonitoring share the isRunning flag and lock,
 * and also own the battery poller and the UV lamp timeout.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.protobuf.ByteString
import com.caldatra.mx.android.sdk.BatteryInfo
import com.caldatra.mx.android.sdk.DeviceFirmwareCallback
import com.caldatra.mx.android.sdk.DeviceLogsCallback
import com.caldatra.mx.android.sdk.DeviceState
import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.Caldatra
import com.caldatra.mx.android.sdk.internal.iris.IrisCamera
import com.caldatra.mx.android.sdk.messages.GetLogs
import com.caldatra.mx.android.sdk.messages.GetLogsResult
import com.caldatra.mx.android.sdk.messages.GetProperties
import com.caldatra.mx.android.sdk.messages.GetPropertiesResult
import com.caldatra.mx.android.sdk.messages.Module
import com.caldatra.mx.android.sdk.messages.PowerLevel
import com.caldatra.mx.android.sdk.messages.Protocol
import com.caldatra.mx.android.sdk.messages.SetPowerLevel
import com.caldatra.mx.android.sdk.messages.SetProperties
import com.caldatra.mx.android.sdk.messages.ShowAnimation
import com.caldatra.plugin.sdk.TaskHandler
import com.caldatra.plugin.sdk.logger.L
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Passing no scheduler makes init create a TaskHandler; building an instance starts monitoring
 * straight away, so callers normally go through createAndGet rather than the constructor.
 */
class MxDevice @JvmOverloads constructor(var scheduler: Handler? = null) : AbstractMessageChannel() {

    companion object {
        private val TAG = MxDevice::class.java.simpleName
        /**
         * Writes four fractional-second digits and an RFC 822 offset followed by a literal 'Z';
         * setTime then strips the '+' from the offset.
         */
        private val DATETIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSZZZ'Z'")
        private const val PROPERTY_DATETIME = "DateTime"

        /**
         * Shared singleton; every companion accessor locks on the companion, so reads and
         * replacement never interleave.
         */
        private var instance: MxDevice? = null

        val sdkVersion: String
            get() = "0.9.6-RC0"

        @Synchronized
        fun get(): MxDevice? {
            return instance
        }

        /**
         * Only updates the context of an existing instance and returns null when none was created;
         * it never builds one.
         */
        @Synchronized
        fun get(context: Context): MxDevice? {
            instance?.useContext(context.applicationContext)
            return instance
        }

        /**
         * The scheduler only matters on the first call that creates the instance; later calls
         * ignore it and just swap in the new application context.
         */
        @Synchronized
        fun createAndGet(context: Context, scheduler: Handler?): MxDevice {
            if (instance == null) {
                instance = MxDevice(scheduler)
            }
            instance!!.useContext(context.applicationContext)
            return instance!!
        }

        /**
         * After this, a later createAndGet builds a fresh instance whose init starts monitoring
         * again with an empty firmware cache.
         */
        @Synchronized
        fun destroy() {
            L.d(TAG, "MX DEVICE DESTROY CALLED")
            instance?.resetFirmwareCache()
            instance?.stopMonitoring()
            instance = null
        }
    }

    /**
     * Allows querying if the MxDevice is connected
     */
    val isConnected: Boolean
        get() {
            // When the state is DISCONNECTED this returns false.
            try {
                // This getter is not read-only: unless the state is DISCONNECTED, it copies
                // CaldatraInternal.communication into the field.
                waitForConnection()
            } catch (e: IOException) {
                return false
            }
            return communication != null
        }

    /**
     * Reassembles incoming blocks into whole messages and splits outgoing messages into chunks.
     */
    private val transportHandler: TransportHandler

    /**
     * Volatile because the IO loop reads it while startMonitoring and stopMonitoring write it
     * under the lock.
     */
    @Volatile
    private var isRunning: Boolean = false

    /**
     * Milliseconds the loop sleeps after a receive that returned nothing, so an idle link does not
     * spin.
     */
    private val pollInterval: Long = 25

    @Volatile
    private var communication: UsbCommunication? = null

    private var monitoringLoop: Job? = null
    private var startBatteryDelayedJob: Job? = null
    /**
     * Weak so the device never keeps the context alive; createFingerprintScanner and setOled read
     * it and find nothing if it was never set or was collected.
     */
    private var context: WeakReference<Context>? = null

    /**
     * incrementAndGet is used, so the first request gets id 1 and id 0 is never handed out by
     * send.
     */
    private val procedureId = AtomicInteger(0)
    private val batteryPolling = PollingUtil()

    private var mxFirmware: MxFirmware? = null
    private var firmware: Firmware? = null

    var uvLampTimeout: Job? = null

    init {
        transportHandler = TransportHandler()

        if (scheduler == null) {
            scheduler = TaskHandler(this, "USB manager")
        }
        // Registers this object with the channel; setOled and toggleUVLamp also pass this as the
        // subscriber for their replies.
        subscribe(this)
        startMonitoring()
    }

    fun useContext(context: Context) {
        this.context = WeakReference(context)
    }

    /**
     * Checks the state once and does not block; a disconnected state fails at once with an
     * IOException.
     */
    private fun waitForConnection() {
        if (Caldatra.state == DeviceState.DISCONNECTED) {
            throw IOException(Exception("Device disconnected"))
        }
        this.communication = CaldatraInternal.communication
    }

    @Throws(IOException::class)
    private fun requireCommunication(): UsbCommunication {
        this.waitForConnection()
        // Even when the state is not DISCONNECTED, CaldatraInternal may have no communication yet,
        // which is also reported as an IOException.
        return this.communication ?: throw IOException("Device disconnected")
    }

    @Synchronized
    override fun startMonitoring() {
        // Repeated calls return here, so only one monitoring loop and one battery poller run at a
        // time.
        if (this.isRunning) return

        this.isRunning = true

        runMonitoringLoop()
        Log.d(TAG, "STARTED MONITORING")

        // onSuccess only means the request was handed to send; the device's reply is never
        // checked.
        setTime(
            onSuccess = { L.d(TAG, "TIME UPDATED")},
            onFailure = { e -> L.d(TAG, "TIME UPDATE ERROR: ${e.javaClass} ${e.message}")}
        )

        // Battery polling starts 2 s after monitoring and then runs every minute; the delayed job
        // is kept so stopMonitoring can cancel it before polling has begun.
        this.startBatteryDelayedJob = GlobalScope.async {
            delay(2000)
            batteryPolling.startPolling(TimeUnit.MINUTES.toMillis(1)) {
                getBatteryInfo()
            }
        }
    }

    @Synchronized
    override fun stopMonitoring() {
        if (!this.isRunning) return

        // The delayed start is cancelled before the poller is stopped, otherwise a pending delay
        // could start polling after the stop.
        startBatteryDelayedJob?.cancel()
        startBatteryDelayedJob = null
        batteryPolling.stopPolling()
        this.isRunning = false
        this.monitoringLoop?.cancel()
        this.monitoringLoop = null
        this.uvLampTimeout?.cancel()
        this.uvLampTimeout = null
        Log.d(TAG, "STOPED MONITORING")
    }

    private fun runMonitoringLoop() {
        this.monitoringLoop = GlobalScope.async(Dispatchers.IO){
            try {
                while (this@MxDevice.isRunning) {
                    // Fetched each pass, so a disconnect raises an IOException that ends the loop
                    // through the catch below.
                    val communication = this@MxDevice.requireCommunication()
                    val responseBody = @Suppress("DEFERRED_RESULT_USED_INSIDE_RUN_BLOCKING")
                    // The read runs in its own IO coroutine and is awaited here, so this loop
                    // suspends instead of blocking.
                    this@MxDevice.receiveMessage(communication).await()
                    if (responseBody != null) {
                        // handleBlock returns null until every chunk of a message has arrived;
                        // only then is the result parsed.
                        val result = this@MxDevice.transportHandler.handleBlock(responseBody)
                        if (result != null) {
                            L.i(TAG, "Received full message, starting parse", false)
                            val protocol = Protocol.parseFrom(result)
                            L.i(TAG, "Parsed message ${protocol.procedureId} is notification ${protocol.notification}", false)
                            this@MxDevice.handleIncomingMessage(protocol)
                        }
                    } else {
                        delay(this@MxDevice.pollInterval)
                    }
                }
            } catch (e: Exception) {
                // Cancellation from stopMonitoring is matched by class name and is neither logged
                // nor published.
                if (e.javaClass.name != "kotlinx.coroutines.JobCancellationException") {
                    L.e(TAG, "Caught exception in monitoring loop ${e.javaClass} ${e.message}", false)
                    e.printStackTrace()
                    try {
                        // Published under procedure id 0, which send never assigns, so the error
                        // is not tied to any request.
                        this@MxDevice.publish(Exception(e), 0)
                    } catch (error: InvocationTargetException) {
                        e.printStackTrace()
                        L.e(TAG, error.message!!, false)
                    }
                }
                // Any failure ends the loop and clears isRunning, so a later startMonitoring can
                // start it again. A cancelled loop was already stopped, and must not stop a newer
                // one.
                if (isActive) this@MxDevice.stopMonitoring()
            }
        }
        // Logged as soon as the coroutine is launched, not when the loop actually finishes.
        L.i(TAG, "Finishing MX monitoring loop", false)
    }

    fun receiveMessage(usbCommunication: UsbCommunication): Deferred<ByteArray?> {
        return GlobalScope.async(Dispatchers.IO) {
            usbCommunication.receiveMessage()
        }
    }

    /**
     * Handle logic depending on the type of message received
     * @param message message received for device
     */
    fun handleIncomingMessage(message: Protocol) {
        // This id is the one send stamped on the request, so publishing under it reaches that
        // request's subscriber; notifications use whatever id the device sent.
        val procedureId = message.procedureId
        L.d(TAG, "New message from MX: ${message.messageCase} PROCEDURE_ID=$procedureId")
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (message.messageCase) {
            Protocol.MessageCase.CAPTURE_RESULT -> {
                val captureResult = message.captureResult
                this@MxDevice.publish(captureResult, procedureId)
            }
            Protocol.MessageCase.GET_PROPERTIES_RESULT -> {
                val getPropertiesResult = message.getPropertiesResult
                this@MxDevice.publish(getPropertiesResult, procedureId)
            }
            Protocol.MessageCase.SET_PROPERTIES_RESULT -> {
                val setPropertiesResult = message.setPropertiesResult
                this@MxDevice.publish(setPropertiesResult, procedureId)
            }
            Protocol.MessageCase.UPLOAD_SOFTWARE_UPDATE_RESULT -> {
                val uploadSoftwareUpdateResult = message.uploadSoftwareUpdateResult
                this@MxDevice.publish(uploadSoftwareUpdateResult, procedureId)
            }
            Protocol.MessageCase.APPLY_SOFTWARE_UPDATE_RESULT -> {
                // A firmware update was applied, so the cached version is dropped and the next
                // getFirmware asks the device again.
                this@MxDevice.firmware = null
                val applySoftwareUpdateResult = message.applySoftwareUpdateResult
                this@MxDevice.publish(applySoftwareUpdateResult, procedureId)
            }
            Protocol.MessageCase.SET_POWER_LEVEL_RESULT -> {
                val setPowerLevelResult = message.setPowerLevelResult
                this@MxDevice.publish(setPowerLevelResult, procedureId)
            }
            Protocol.MessageCase.GET_LOGS_RESULT -> {
                val getLogsResult = message.getLogsResult
                this@MxDevice.publish(getLogsResult, procedureId)
            }
            Protocol.MessageCase.NOTIFICATION -> {
                val notification = message.notification
                this@MxDevice.publish(notification, procedureId)
            }
            else -> {
                // Message cases without a branch are logged and dropped; nothing is published for
                // them.
                L.w(TAG, "Unknown MX message case: {${message.messageCase.name}}", false)
            }
        }
    }

    /**
     * Send message to device.
     * @param message custom built message
     * @param subscriber be called back when message is published
     * @param onError Callback to handle exceptions
     */
    override fun send(message: Protocol, subscriber: Any, onError: (Exception) -> Unit) {
        // Unconfined starts the body on the caller's thread, so sending begins before send returns
        // unless something suspends.
        GlobalScope.async(Dispatchers.Unconfined) {
            try {
                val communication = this@MxDevice.requireCommunication()
                // The id is taken only after a connection is found; a disconnected device reaches
                // onError without using up an id.
                val procedureId = this@MxDevice.procedureId.incrementAndGet()
                val msg = message.toBuilder()
                    .setProcedureId(procedureId)
                    .build()
                // The subscriber is registered before any chunk is written, so a fast reply cannot
                // arrive before its handler exists.
                subscribe(subscriber, procedureId)
                val chunks = this@MxDevice.transportHandler.chunk(0, msg)
                for (chunk in chunks) {
                    communication.sendMessage(chunk.toByteArray())
                }
            } catch (e: Exception) {
                L.d(TAG, "Exception while sending message to MXDevice", false)
                onError(e)
            }
        }
    }

    /**
     * @return fingerprint scanner for device
     */
    internal fun createFingerprintScanner(): MxFingerprintScanner {
        // Throws a NullPointerException when no context was set through useContext or the context
        // was collected.
        return MxFingerprintScanner(context?.get()!!, this)
    }

    /**
     * @return iris scanner for device
     */
    internal fun createIrisScanner() = IrisCamera(this)

    /**
     * Initialize the MxFirmware that does all firmware handling
     * @return Mx firmware instance
     */
    internal fun getMxFirmwareForUpdate(): MxFirmware {
        // Created once and reused; the check is not synchronized.
        if (mxFirmware == null) mxFirmware = MxFirmware(this)
        return mxFirmware!!
    }

    /**
     * Gets firmware of device and caches it
     * @param callback called with Firmware
     */
    fun getFirmware(callback: DeviceFirmwareCallback) {
        // With a cached Firmware, the callback runs at once on the calling thread and no request
        // is sent.
        if (firmware == null) {
            val getProperties = GetProperties.newBuilder()
                .addPropertyNames(Firmware.GET_PROPERTY_KEY_FIRMWARE_VERSION)
                .addPropertyNames(Firmware.GET_PROPERTY_KEY_BUILD_VERSION)
                .build()
            val protocol = Protocol.newBuilder()
                .setGetProperties(getProperties)
                .build()

            this.send(protocol, object {
                @Subscription(value = "MxFirmware.requestInfo", once = true)
                fun onGetPropertiesResult(getPropertiesResult: GetPropertiesResult) {
                    try {
                        // Both the firmware and build keys must be present; a reply missing either
                        // ends in onDeviceFirmwareGettingFailure.
                        if (getPropertiesResult.containsProperties(Firmware.GET_PROPERTY_KEY_FIRMWARE_VERSION) &&
                            getPropertiesResult.containsProperties(Firmware.GET_PROPERTY_KEY_BUILD_VERSION)) {
                            val firmwareVersion = getPropertiesResult
                                .getPropertiesOrThrow(Firmware.GET_PROPERTY_KEY_FIRMWARE_VERSION).value
                            val buildVersion = getPropertiesResult
                                .getPropertiesOrThrow(Firmware.GET_PROPERTY_KEY_BUILD_VERSION).value
                            L.d("", "Received firmware in MxDevice", false)
                            if (firmwareVersion != null && buildVersion != null) {
                                this@MxDevice.firmware = Firmware(firmwareVersion, buildVersion)
                                callback.onDeviceFirmwareReceived(this@MxDevice.firmware!!)
                                return
                            }
                        }
                        callback.onDeviceFirmwareGettingFailure(Throwable("Firmware info request failed"))
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        callback.onDeviceFirmwareGettingFailure(t)
                    }
                }
            }) { e ->
                e.printStackTrace()
                callback.onDeviceFirmwareGettingFailure(e)
            }
        } else {
            callback.onDeviceFirmwareReceived(firmware!!)
        }
    }

    /**
     * Gets battery info. Not cached and always runs request
     */
    fun getBatteryInfo() {
        val protocol = Protocol.newBuilder()
            .setGetProperties(
                GetProperties.newBuilder()
                    .addPropertyNames(BatteryInfo.GET_PROPERTY_KEY_BATTERY_LEVEL)
                    .build()
            )
            .build()
        this.send(protocol, object {
            @Subscription(value = "MxBatteryInfo.requestInfo", once = true)
            fun onGetBatteryInfo(getPropertiesResult: GetPropertiesResult) {
                try {
                    val properties = getPropertiesResult.propertiesMap
                    if (properties.containsKey(BatteryInfo.GET_PROPERTY_KEY_BATTERY_LEVEL)) {
                        val batteryLevelProp = properties[BatteryInfo.GET_PROPERTY_KEY_BATTERY_LEVEL]
                        val batteryLevel = try {
                            when {
                                // An empty or missing value counts as level 0, "57" becomes 57,
                                // and a non-numeric value such as "abc" is reported to listeners
                                // as an exception.
                                batteryLevelProp?.value.isNullOrEmpty() -> 0
                                else -> batteryLevelProp!!.value.toInt()
                            }
                        } catch (t: Throwable) {
                            CaldatraInternal.notifyListenersForBatteryEventException(Exception("Unable to get battery level"))
                            return
                        }

                        CaldatraInternal.notifyListenersForBatteryEvent(
                            BatteryInfo(batteryLevel)
                        )
                    } else {
                        CaldatraInternal.notifyListenersForBatteryEventException(Exception("Unable to get battery level"))
                    }
                } catch (e: Exception) {
                    CaldatraInternal.notifyListenersForBatteryEventException(e)
                }
            }
        }) { e ->
            CaldatraInternal.notifyListenersForBatteryEventException(e)
        }
    }

    fun getLogs(callback: DeviceLogsCallback) {
        val getLogs = GetLogs.newBuilder().build()
        val protocol = Protocol.newBuilder().setGetLogs(getLogs).build()
        this.send(protocol, object {
            @Subscription(value = "MxDevice.getLogs", once = true)
            fun onGetLogsResultReceived(getLogsResult: GetLogsResult) {
                try {
                    callback.onDeviceLogsReceived(getLogsResult.logsList)
                } catch (t: Throwable) {
                    callback.onDeviceLogsGettingFailure(t)
                }
            }
        }) { e ->
            callback.onDeviceLogsGettingFailure(e)
        }
    }

    /**
     * Clears cached firmware in SDK
     */
    fun resetFirmwareCache() {
        this.firmware = null
    }

    /**
     * Sets the device clock to the phone time
     */
    fun setTime(onSuccess: () -> Unit = {}, onFailure: (Exception) -> Unit = {}) {
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date(System.currentTimeMillis())
            val dateTime = DATETIME_FORMAT.format(calendar.time)

            val setProperties =
                Protocol.newBuilder().setSetProperties(
                    SetProperties.newBuilder().putProperties(PROPERTY_DATETIME, dateTime.replace("+", ""))
                        .build()
                ).build()
            // The empty object has no handlers, so the device's SetProperties reply is not acted
            // on here.
            this.send(setProperties, object {})
            onSuccess()
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    /**
     * Use to display a new image
     * @param screen to display
     */
    fun setOled(screen: OLED) {
        L.d(TAG, "REQUESTING OLED: ${screen.command}")
        val show = ShowAnimation.newBuilder()
        // Exported screens are sent as a single image read from the asset named by the command;
        // other screens are sent by name for the device to resolve.
        if (screen.exported) {
            val animation = ShowAnimation.Animation.newBuilder()
            val bytes = context?.get()?.assets?.open(screen.command)?.use { it.readBytes() }
            show.content = animation.addImages(ByteString.copyFrom(bytes)).build()
        } else {
            show.name = screen.command
        }
        val showAnimation = show.build()
        val protocol = Protocol.newBuilder().setShowAnimation(showAnimation).build()
        this.send(protocol, this)
    }

    /**
     * Toggle UV lamp on or off
     * @param enable True for UV lamp on and false for off
     */
    fun toggleUVLamp(enable: Boolean, onTimeout: () -> Unit = {}) {
        L.d(TAG, "Toggle UV: $enable")

        if (enable) {
            // The timeout is 30 s and onTimeout runs on the main thread; it does not switch the
            // lamp off itself.
            // Kept at once, and any earlier timeout cancelled, so that switching the lamp off or on
            // again cancels the pending timeout.
            uvLampTimeout?.cancel()
            // Runs on the default dispatcher; only the callback hops to the main thread.
            uvLampTimeout = GlobalScope.async {
                delay(TimeUnit.SECONDS.toMillis(30))
                launch(Dispatchers.Main) {
                    onTimeout()
                    L.d(TAG, "UV TIMEOUT REACHED")
                }
            }
        } else {
            uvLampTimeout?.cancel()
            uvLampTimeout = null
        }

        val setPowerLevelMessageBuilder =  SetPowerLevel.newBuilder()
        setPowerLevelMessageBuilder.setModule(Module.TORCH)
        // The TORCH module's power level is what switches the UV lamp, ON for enable and OFF
        // otherwise.
        setPowerLevelMessageBuilder.powerLevel = if (enable) PowerLevel.ON else PowerLevel.OFF

        val message = Protocol.newBuilder().setSetPowerLevel(setPowerLevelMessageBuilder).build()
        this.send(message, this)
    }
}
