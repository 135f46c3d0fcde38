/*
 * Acts as the process-wide hub of the SDK. start() picks a real or mocked USB manager, unpacks
 * assets, starts the face engine and launches a coroutine that looks for a device every
 * pollInterval milliseconds until stop(). The manager's callbacks move state through ATTACHED,
 * CONNECTED and DISCONNECTED, record the link and device type, create or destroy the MX object,
 * and notify a snapshot of the connection listeners. Capture calls either drive the fingerprint
 * sensor in fpCapture, guarded by fpLock and a deferred-release handshake, or build intents for
 * face, iris, calibration, passport and firmware screens. Battery readings are cached and pushed
 * to named listeners.
 */
package com.caldatra.mx.android.sdk.internal

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import com.caldatra.mx.android.sdk.BatteryInfo
import com.caldatra.mx.android.sdk.ConnectionListener
import com.caldatra.mx.android.sdk.DeviceFirmwareCallback
import com.caldatra.mx.android.sdk.DeviceLogsCallback
import com.caldatra.mx.android.sdk.DeviceState
import com.caldatra.mx.android.sdk.DeviceType
import com.caldatra.mx.android.sdk.ExternalQualityInterface
import com.caldatra.mx.android.sdk.FaceOption
import com.caldatra.mx.android.sdk.FingerOption
import com.caldatra.mx.android.sdk.IrisOption
import com.caldatra.mx.android.sdk.NFCDataResult
import com.caldatra.mx.android.sdk.OLED
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.internal.iris.IrisCalibrationCaptureResult
import com.caldatra.mx.android.sdk.internal.iris.IrisCaptureActivity
import com.caldatra.mx.android.sdk.internal.iris.IrisPreCalibrationInfoActivity
import com.caldatra.plugin.sdk.FingerIndex
import com.caldatra.plugin.sdk.FingerprintCapture
import com.caldatra.plugin.sdk.FingerprintCaptureParameters
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintCaptureCallback
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintConnectionCallback
import com.caldatra.plugin.sdk.captures.iris.IrisCaptureResult
import com.caldatra.plugin.sdk.logger.L
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay

object CaldatraInternal {
    /**
     * Returned by getBundledFirmwareVersion(); the update intent only carries a flag saying
     * whether the bundled firmware is used, not this string.
     */
    val BUNDLED_FIRMWARE_VERSION = "2.0.179"

    val ASSET_PATH = "data"
    /**
     * Joined with filesDir in start() to give the face engine its data directory, so unpackFiles()
     * must run before the engine is initialised.
     */
    val PATH_TO_VL_DATA = "vl/data"
    /**
     * Set by setExternalQualityCheckEngine() and cleared by stop(); null means no external engine
     * has been supplied.
     */
    internal var qualityEngine: ExternalQualityInterface? = null

    /**
     * Sensor built by initializeFingerprintCapture(). While it is non-null, later init calls only
     * report fpIsPrepared; only releaseFingerprintHardware() clears it.
     */
    @JvmField
    var fpCapture: FingerprintCapture? = null

    /**
     * Holds the callback from the latest initializeFingerprintCapture() call, even when the sensor
     * already existed; nulled on release.
     */
    @JvmField
    var fpConnectionCallback: FingerprintConnectionCallback? = null

    /**
     * Handle to the polling coroutine; start() launches one only when this is null, and stop()
     * cancels and nulls it.
     */
    private var pollingJob: Job? = null
    /**
     * Real or mocked manager, created once per start() by applyCommunicationManager(), which keeps
     * an existing one; stop() detaches and nulls it so the next start() builds a new one.
     */
    @JvmField
    var usbCommunication: UsbCommunicationManager? = null

    /**
     * Becomes ATTACHED on attach, CONNECTED only when a completion report matches the device
     * actually present, and DISCONNECTED on loss.
     */
    @JvmField
    var state = DeviceState.DISCONNECTED
    /**
     * Makes a second start() return at once and keeps the polling loop going; stop() clears it.
     */
    @JvmField
    var isRunning = false
    @JvmField
    var isConnected = false

    /**
     * Milliseconds between lookForDevice() calls, so a newly plugged device is picked up within
     * about five seconds of the previous check.
     */
    @JvmField
    val pollInterval: Long = 5000L
    @JvmField
    var lastUpdatedInterval = 0L

    /**
     * Link stored when a completion report matches the present device; set back to null on loss.
     */
    internal var communication: UsbCommunication? = null

    /**
     * Connection observers, only touched under listenerLock; starts with DeviceInfoCache's
     * listener, added in init.
     */
    private val outerConnectionListener: MutableList<ConnectionListener> = ArrayList()
    private val listenerLock = Any()

    // Fingerprint hardware lock and state.
    private val fpLock = Any()
    // True while initializeFingerprintCapture() is preparing the device.
    private var fpIsPreparing = false
    // Set by releaseFingerprintHardware() while the device is being prepared;
    // initializeFingerprintCapture() then finishes the release itself.
    // Reset at the start of each init.
    private var fpReleaseRequested = false

    /**
     * Result of the last prepareDevice(), read under fpLock; this is what a repeated init returns.
     */
    private var fpIsPrepared = false

    /**
     * Type stored when a connection completes, and reset to UNKNOWN when an MX is lost. UV lamp
     * handling, the OLED flag and MX teardown read this field, not a fresh USB query.
     */
    @JvmField
    var connectedDeviceType: DeviceType = DeviceType.NO_DEVICE

    /**
     * Latest reading: it is replayed to new battery listeners and checked by the iris flows. It is
     * null until the first event and again after stop().
     */
    @JvmField
    var lastBatteryReading: BatteryInfo? = null
    /**
     * Keyed by a caller-chosen name, each entry pairs an event handler with an error handler; the
     * concurrent map lets registration and notification run on different threads.
     */
    private val batteryEventListeners: ConcurrentHashMap<String, Pair<(BatteryInfo) -> Unit, (Exception) -> Unit>> =
        ConcurrentHashMap()
    /**
     * Single-thread dispatcher created by each start() and closed by stop(), so tasks sent to it
     * run one at a time in submission order.
     */
    var serialQueue: ExecutorCoroutineDispatcher? = null

    /**
     * Registered only with the mock manager for volume change broadcasts: lowering the volume
     * simulates unplugging, and any other change simulates plugging in.
     */
    val keyListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val newVolume = intent?.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0) ?: 0
            val oldVolume = intent?.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0) ?: 0
            // Example: volume 5 to 4 disconnects, 5 to 6 connects; equal values, including a null
            // intent read as 0 and 0, also connect.
            if (newVolume < oldVolume) {
                (usbCommunication as MockedUsbCommunicationManager).disconnect()
            } else {
                (usbCommunication as MockedUsbCommunicationManager).connect()
            }
        }
    }

    /**
     * Runs when the object is first used, so the cache receives connection events before any
     * outside listener is added.
     */
    init {
        addOuterConnectionListener(DeviceInfoCache.connectionListener)
    }

    fun getQualityEngine(): ExternalQualityInterface? {
        return qualityEngine
    }

    fun getState(): DeviceState {
        return state
    }

    /**
     * A listener already present is skipped, so adding it twice still gives one callback per
     * event.
     */
    fun addOuterConnectionListener(newListener: ConnectionListener) {
        synchronized(listenerLock) {
            if (!outerConnectionListener.contains(newListener)) {
                outerConnectionListener.add(newListener)
            }
        }
    }

    fun removeOuterConnectionListener(listener: ConnectionListener) {
        synchronized(listenerLock) {
            outerConnectionListener.remove(listener)
        }
    }

    fun removeAllOuterConnectionListeners() {
        synchronized(listenerLock) {
            // The cache's own listener stays, so the serial number is still dropped on loss.
            outerConnectionListener.retainAll { it === DeviceInfoCache.connectionListener }
        }
    }

    /**
     * Returns a copy taken under the lock, so a callback fired from it can add or remove listeners
     * without breaking the iteration.
     */
    internal fun getOuterConnectionListeners(): Array<ConnectionListener> {
        synchronized(listenerLock) {
            return outerConnectionListener.toTypedArray()
        }
    }

    /**
     * Asks the manager on each call instead of reading connectedDeviceType; before start() or
     * after stop() there is no manager, and the answer is UNKNOWN.
     */
    fun getConnectedDeviceType(context: Context): DeviceType {
        return usbCommunication?.getConnectedDeviceType(context) ?: DeviceType.UNKNOWN
    }

    /**
     * The type reported by the manager and the USB device found by UsbUtils go to that type's
     * getFingerprintSensor(). start() must have run first, because the manager is dereferenced
     * without a null check.
     */
    private fun getFingerprintScanner(context: Context): FingerprintCapture? {
        usbCommunication!!.getConnectedDeviceType(context)
        val (deviceType, usbDevice) = getConnectedDeviceType(context) to
                UsbUtils.classifyConnectedDevices(context).second
        return deviceType.getFingerprintSensor(context, usbDevice)
    }

    /**
     * Returns true both on a first start and when already running; the mock flag only matters when
     * no manager exists yet.
     */
    fun start(context: Context, mock: Boolean): Boolean {
        if (isRunning) return true

        // Settings are loaded first because fingerprint capture later reads its timeout from them.
        SettingsProvider.instance?.init(context.applicationContext)
        applyCommunicationManager(context, mock)

        context.startService(Intent(context, MediaPlayerService::class.java))
        L.i("Startup", "Starting Caldatra SDK")
        L.i("Startup", "Android SDK Version is " + Build.VERSION.SDK_INT)

        // Assets are unpacked before the face engine is initialised, because the engine reads its
        // data from the unpacked folder.
        unpackFiles(context)
        WrapperJNI.initFaceEngine("${context.filesDir.path}/$PATH_TO_VL_DATA")

        // The loop checks for a device at once, then waits pollInterval between checks until
        // isRunning turns false or the job is cancelled.
        if (pollingJob == null) {
            isRunning = true
            pollingJob = GlobalScope.async {
                // Poll for a connected device while the SDK is running
                while (isRunning) {
                    lookForDevice(context)
                    delay(pollInterval)
                }
            }
        }

        // Each start() creates a new dispatcher, which stop() closes.
        serialQueue = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        return true
    }

    /**
     * Builds the manager only when none exists and wires its four callbacks to this object's
     * state. With the mock, it also hooks up the volume receiver.
     */
    private fun applyCommunicationManager(context: Context, useMock: Boolean) {
        if (usbCommunication != null) return


        usbCommunication = if (useMock)
            MockedUsbCommunicationManager()
        else
            DefaultUsbCommunicationManager()


            usbCommunication!!.attachToContext(context.applicationContext)
            // Example: the manager reports MX and getConnectedDeviceType() still sees MX, so the
            // link and type are stored, state becomes CONNECTED, the MX object is created and
            // listeners get onConnectionComplete(MX). If the query returns UNKNOWN instead,
            // nothing is stored and no listener is told.
            usbCommunication?.onUsbCommunicationComplete = { usbComm, type ->
                val device = getConnectedDeviceType(context)
                // A report for a device that is not there (the mock's poll after a disconnect) is ignored.
                if (device == type) {
                    communication = usbComm
                    connectedDeviceType = type
                    CaldatraInternal.state = DeviceState.CONNECTED
                }
                val state = CaldatraInternal.state
                if (device == DeviceType.MX && state == DeviceState.CONNECTED) {
                    MxDevice.createAndGet(context, null)
                }
                if (device == type) getOuterConnectionListeners().forEach { it.onConnectionComplete(type) }
            }
            usbCommunication?.onUsbCommunicationAttached = { type ->
                isConnected = true
                state = DeviceState.ATTACHED
                getOuterConnectionListeners().forEach { it.onConnectionAttached(type) }
            }
            // The sensor is released first, so it stops using the vanished device. Only an MX
            // needs its object destroyed and its battery listeners told, through their error
            // handlers.
            usbCommunication?.onUsbCommunicationLost = {
                fpCapture?.releaseOnDisconnection()
                if (connectedDeviceType == DeviceType.MX) {
                    connectedDeviceType = DeviceType.UNKNOWN
                    MxDevice.destroy()
                    notifyListenersForBatteryEventException(Exception("Device Disconnected"))
                }
                state = DeviceState.DISCONNECTED
                communication = null
                getOuterConnectionListeners().forEach { it.onConnectionLost() }
            }
            // Unlike loss, an error leaves state, communication and connectedDeviceType as they
            // were and only passes the error on to listeners.
            usbCommunication?.onUsbCommunicationError = {
                if (connectedDeviceType == DeviceType.MX) {
                    MxDevice.destroy()
                    notifyListenersForBatteryEventException(Exception("Device Disconnected"))
                }
                getOuterConnectionListeners().forEach { listener -> listener.onConnectionError(it) }
            }
            // The mock's volume-key connect/disconnect simulator, unregistered by stop().
            if (useMock) context.applicationContext.registerReceiver(keyListener, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))

        // When an MX is already recorded as connected, the device object is created now rather
        // than waiting for a new completion report.
        if (connectedDeviceType == DeviceType.MX && state == DeviceState.CONNECTED) {
            MxDevice.createAndGet(context, null)
        }
    }

    fun setExternalQualityCheckEngine(engine: ExternalQualityInterface) {
        qualityEngine = engine
    }

    /**
     * The dispatcher and poller are shut down first, so no new lookForDevice() call starts while
     * the MX object and the manager are released.
     */
    fun stop(context: Context) {
        serialQueue?.close()
        serialQueue = null
        pollingJob?.cancel()
        pollingJob = null
        lastBatteryReading = null
        if (connectedDeviceType == DeviceType.MX) {
            // need to destroy
            MxDevice.destroy()
        }
        batteryEventListeners.clear()
        // This test must run before the manager is nulled below, because the manager's type is
        // what shows that the receiver was registered.
        if (usbCommunication is MockedUsbCommunicationManager) context.applicationContext.unregisterReceiver(keyListener)
        usbCommunication?.detachFromContext(context)
        usbCommunication = null
        qualityEngine = null
        isRunning = false
        context.stopService(Intent(context, MediaPlayerService::class.java))
        MemoryPersister.clear()
    }

    /**
     * The outcome arrives in the activity's onRequestPermissionsResult with the given request
     * code.
     */
    fun requestPermissions(activity: Activity, code: Int) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.NFC
        )
        activity.requestPermissions(permissions, code)
    }

    /**
     * Creates an intent that starts the firmware update flow.
     *
     * @param bundled whether the firmware bundled with the SDK is used.
     * @param debugMode enables the runtime debug mode of the update screen.
     */
    fun createFirmwareUpdateIntent(
        context: Context,
        bundled: Boolean = false,
        debugMode: Boolean = false
    ): Intent {
        return Intent(context, UpdateFirmwareActivity::class.java).also {
            it.putExtra(AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE, debugMode)
            it.putExtra(UpdateFirmwareActivity.EXTRA_BUNDLED_FIRMWARE, bundled)
        }
    }

    /**
     * The firmware version bundled with this SDK.
     */
    fun getBundledFirmwareVersion(): String = BUNDLED_FIRMWARE_VERSION

    /**
     * Asks the connected device for its firmware versions.
     * The callback gets a failure when no device is connected.
     */
    fun getFirmware(context: Context, callback: DeviceFirmwareCallback) {
        val device = MxDevice.get(context)
        if (device != null) {
            device.getFirmware(callback)
        } else {
            callback.onDeviceFirmwareGettingFailure(IllegalStateException("Device not connected"))
        }
    }

    /**
     * Initialize the fingerprint capture hardware.
     */

    fun initializeFingerprintCapture(context: Context, stream: Boolean, callback: FingerprintConnectionCallback): Boolean {
        // Clear any stale release request from a prior cycle.
        fpReleaseRequested = false
        // Stored before the early return below, so a repeat call still replaces the callback.
        fpConnectionCallback = callback

        // A sensor already exists, so the earlier preparation result is returned instead of
        // preparing again; taking the lock makes this wait for any init or release in progress.
        if (fpCapture != null) {
            synchronized(fpLock) {
                return fpIsPrepared
            }
        }

        // fpIsPreparing is set while the lock is held, so a release that arrives during
        // prepareDevice() sees it and only records a request instead of blocking on the lock.
        synchronized(fpLock) {
            fpIsPreparing = true
            fpCapture = getFingerprintScanner(context)
            // No sensor for the connected type: the flag is cleared so later releases are not
            // deferred, and failure is reported.
            if (fpCapture == null) return false.also { fpIsPreparing = false }
            fpIsPrepared = fpCapture!!.prepareDevice(stream)

            // If releaseFingerprintHardware() was called while the device
            // was being prepared, finish the deferred release now.
            if (fpReleaseRequested) {
                // fpIsPreparing must be false before the call, or releaseFingerprintHardware()
                // would only set the request flag again and return. The JVM lock is re-entrant, so
                // its nested synchronized block does not deadlock, and this init then returns
                // false.
                fpIsPrepared = false
                fpIsPreparing = false
                releaseFingerprintHardware()
            } else {
                fpIsPreparing = false
            }

            return fpIsPrepared
        }
    }

    /**
     * Start fingerprint capture for the specified fingers.
     */
    fun startFingerprintCapture(
        context: Context,
        indexes: List<FingerIndex>,
        roll: Boolean,
        stream: Boolean,
        options: FingerOption?,
        callback: FingerprintCaptureCallback
    ): Boolean {

        if (connectedDeviceType == DeviceType.MX) {
            // MX device: turn off the UV lamp before capturing
            toggleUVLamp(false)
        }
        // Null options fall back to the defaults, and only enableCaptureSound is taken from them.
        // The timeout comes from the settings loaded in start(). Without an initialised sensor,
        // the method logs and returns false.
        if (fpCapture != null) {
            return fpCapture!!.startCapture(
                config = FingerprintCaptureParameters(
                    context = context,
                    indexes = indexes.toMutableList(),
                    roll = roll,
                    stream = stream,
                    enableCaptureSound = (options ?: FingerOption.defaultOptions()).enableCaptureSound,
                    playbackAction = MediaPlayerService.ACTION_PLAY_SHUTTER_SOUND,
                    captureTimeout = SettingsProvider.instance!!.get().config.fingerprintCapture!!.captureTimeout
                ),
                callback = callback
            )
        }

        Log.d("CaldatraInternal", "Fingerprint Capture not initialized")
        return false
    }

    /**
     * Cancel any in-progress fingerprint capture.
     */
    fun cancelFingerprintCapture() {
        // Does nothing when no sensor has been initialised.
        fpCapture?.cancelCapture()
    }

    /**
     * Release fingerprint capture hardware.
     * Should be called when done with fingerprint capture.
     */

     fun releaseFingerprintHardware() {
        // The device is still being prepared; initializeFingerprintCapture()
        // finishes the release once preparation returns.
        if (fpIsPreparing) {

            // Only a request is recorded, because the preparing thread holds fpLock;
            // initializeFingerprintCapture() checks the flag once prepareDevice() returns.
            fpReleaseRequested = true
            return
        }

        // Releases the device, then drops the sensor and callback so the next
        // initializeFingerprintCapture() builds a new sensor.
        synchronized(fpLock) {
            fpIsPrepared = false
            fpCapture?.releaseDevice()
            fpCapture = null
            fpConnectionCallback = null
        }
    }

    /**
     * Create an Intent to launch face capture activity.
     * Use with startActivityForResult to get captured face image.
     *
     * @param context Application or Activity context
     * @param options Face capture options
     * @return Intent to start FaceCaptureActivity
     */
    fun createFaceCaptureIntent(context: Context, options: FaceOption): Intent {
        if (connectedDeviceType == DeviceType.MX) {
            // MX device: turn off the UV lamp before capturing
            toggleUVLamp(false)
        }
        val intent = Intent(context, FaceCaptureActivity::class.java)
        val maybeMx = MxDevice.get(context)
        intent.putExtra(FaceCaptureActivity.FRONT_CAMERA_MODE, options.useFrontCamera)
        intent.putExtra(FaceCaptureActivity.TORCH_MODE, options.torchMode)
        intent.putExtra(FaceCaptureActivity.FLASHLIGHT_MODE, options.flashlightMode)
        intent.putExtra(FaceCaptureActivity.FAILED_QUALITY_RETRIES, options.failedQualityRetries)
        // A time-based ID gives each face capture intent its own persister key.
        intent.putExtra(AbstractCaptureActivity.EXTRA_PERSISTER_ID, "face" + System.currentTimeMillis())
        // The threshold is sent only when set, converted with toInt().
        options.qualityThreshold?.let {
            intent.putExtra(FaceCaptureActivity.QUALITY_THRESHOLD, it.toInt())
        }
        // The OLED flag follows the recorded device type, so it is false for other sensors.
        intent.putExtra(AbstractCaptureActivity.EXTRA_USE_MX_OLED, connectedDeviceType == DeviceType.MX)
        return intent
    }

    fun loadFaceCaptureResult(data: Intent): FaceImage? {
        return FaceCaptureActivity.popResult(data)
    }
    /**
     * Throws when no connected MX object exists or the last battery reading is missing or at most
     * 30. Any exception from the battery check comes back as an IllegalStateException with the
     * same message.
     */
    @Throws(IllegalStateException::class)
    fun createIrisCaptureIntent(context: Context, options: IrisOption?): Intent {
        val maybeMx = MxDevice.get(context)
        if (maybeMx == null || !maybeMx.isConnected) {
            throw IllegalStateException("Device not connected")
        }
        if (connectedDeviceType == DeviceType.MX) {
            // MX device: turn off the UV lamp before capturing
            toggleUVLamp(false)
        }
        try {
            if (!checkBatteryLevel()) throw IllegalStateException("Battery level too low")
        } catch (e: Exception) {
            throw IllegalStateException(e.localizedMessage)
        }

        // check with sdk preferences if the device has been calibrated

        val isCalibrated = isCalibrated(context)
        // An uncalibrated device goes to the pre-calibration screen instead of the capture screen,
        // with the same extras.
        val intent = if (isCalibrated) Intent(
            context,
            IrisCaptureActivity::class.java
        ) else Intent(
            context,
            IrisPreCalibrationInfoActivity::class.java
        )
        // these will be unpacked on the receiving end
        options?.advancedSettings?.forEach { (key, value) -> intent.putExtra(key, value) }
        // The key names travel as one array next to the values, so the receiving side can tell
        // which extras belong to the advanced settings.
        options?.advancedSettings?.run {
            intent.putExtra(
                ADVANCED_KEYS_KEY, this.keys.toTypedArray()
            )
        }
        options?.maxStandoff?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_MAX_STANDOFF, it)
        }
        options?.minStandoff?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_MIN_STANDOFF, it)
        }
        options?.runtimeDebugMode?.let {
            intent.putExtra(AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE, it)
        }
        options?.standoffOffset?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_OFFSET_STANDOFF, it)
        }
        options?.focusRectSideSize?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_FOCUS_RECT_SIDE_SIZE, it)
        }
        // Only the eye's value is sent, not the enum itself.
        options?.focusEye?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_FOCUS_EYE, it.value)
        }
        // Set unconditionally, because the check above already required a connected MX object.
        intent.putExtra(AbstractCaptureActivity.EXTRA_USE_MX_OLED, true)

        return intent
    }

    /**
     * Example: a reading of 31 passes, 30 fails, and no reading at all fails, so the iris flows
     * need at least one battery event first.
     */
    private fun checkBatteryLevel(): Boolean {
        return lastBatteryReading?.run { this.batteryLevel > 30 } ?: false
    }

    /**
     * With a serial number, the stored offset for that device also becomes the current calibration
     * offset, and the device counts as calibrated when both width and height are non-zero. Without
     * a serial, the phone offset from the MX camera transform counts as calibrated when either
     * side is non-zero.
     */
    private fun isCalibrated(context: Context): Boolean {
        val serialNumber = getSerialNumber(context)
        if (serialNumber != null) {
            val sdkPreferences = SdkPreferences(context)
            val offset = sdkPreferences.getOffsetForDevice(serialNumber)
            sdkPreferences.setCalibrationOffset(offset)
            return offset.width != 0f && offset.height != 0f
        } else {
            val offset = CoordinateTransform(
                CoordinateTransform.IRCameraParams(CoordinateTransform.KnownAccessories.MX),
                SdkPreferences(context)
            ).phoneOffset()
            return offset.width != 0f || offset.height != 0f
        }
    }

    /**
     * Runs the same connection and battery checks and sets the same extras as the capture intent,
     * but always opens the pre-calibration screen and sets neither the UV lamp nor the OLED flag.
     */
    @Throws(IllegalStateException::class)
    fun createIrisCalibrationIntent(context: Context, options: IrisOption?): Intent {
        val maybeMx = MxDevice.get(context)
        if (maybeMx == null || !maybeMx.isConnected) {
            throw IllegalStateException("Device not connected")
        }
        try {
            if (!checkBatteryLevel()) throw IllegalStateException("Battery level too low")
        } catch (e: Exception) {
            throw IllegalStateException(e.localizedMessage)
        }
        val intent =  Intent(
            context,
            IrisPreCalibrationInfoActivity::class.java
        )
        options?.advancedSettings?.forEach { (key, value) -> intent.putExtra(key, value) }
        options?.advancedSettings?.run {
            intent.putExtra(
                ADVANCED_KEYS_KEY, this.keys.toTypedArray()
            )
        }
        options?.maxStandoff?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_MAX_STANDOFF, it)
        }
        options?.runtimeDebugMode?.let {
            intent.putExtra(AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE, it)
        }
        options?.minStandoff?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_MIN_STANDOFF, it)
        }
        options?.standoffOffset?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_OFFSET_STANDOFF, it)
        }
        options?.focusRectSideSize?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_FOCUS_RECT_SIDE_SIZE, it)
        }
        options?.focusEye?.let {
            intent.putExtra(IRIS_KEY_SETTINGS_FOCUS_EYE, it.value)
        }
        return intent
    }

    fun loadIrisCaptureResult(data: Intent): IrisCaptureResult? {
        return IrisCaptureActivity.popResult(data)
    }

    internal fun loadIrisCalibrationCaptureResult(data: Intent): IrisCalibrationCaptureResult? {
        return IrisCaptureActivity.popCalibrationResult(data)
    }

    /**
     * Like getFirmware(), reports a missing device through the callback instead of throwing.
     */
    fun getLogs(context: Context, callback: DeviceLogsCallback) {
        val device = MxDevice.get(context)
        if (device != null) {
            device.getLogs(callback)
        } else {
            callback.onDeviceLogsGettingFailure(IllegalStateException("Device not connected"))
        }
    }

    /**
     * Gets the serial number of the connected device and caches it in
     * [DeviceInfoCache].
     *
     * Returns null when no device is connected or the device reports
     * no serial number.
     */
    fun getSerialNumber(context: Context): String? {
        // A cached value is returned without touching USB.
        if (DeviceInfoCache.serialNumber != null) {
            return DeviceInfoCache.serialNumber
        }
        // The destructured name shadows the field, so this classification leaves the stored
        // connectedDeviceType unchanged.
        val (connectedDeviceType, usbDevice) = UsbUtils.classifyConnectedDevices(context)
        // Example: an MX or unknown device gives the USB descriptor's serial, and each listed
        // fingerprint sensor type is asked through its own sensor object. No device stores null,
        // so the next call queries USB again.
        DeviceInfoCache.serialNumber = when (connectedDeviceType) {
            DeviceType.NO_DEVICE -> null
            DeviceType.MX, DeviceType.UNKNOWN -> {
                usbDevice?.serialNumber
            }
            DeviceType.IBM2,
            DeviceType.IB_FIVE_0,
            DeviceType.CM4500,
            DeviceType.CM51OR45UID,
            DeviceType.CM5301,
            DeviceType.CM5200,
            DeviceType.CM5300,
            DeviceType.CMPOCKET30,
            DeviceType.CMPOCKET30PROT,
            DeviceType.CMDRAX30 -> {
                connectedDeviceType.getFingerprintSensor(context, usbDevice).fetchSerialNumber()
            }
        }
        return DeviceInfoCache.serialNumber
    }

    /**
     * Set the OLED display state.
     * This will only work on an MX device.
     */
    fun setOled(oled: OLED) {
        // Nothing happens when MxDevice.get() returns null.
        val maybeMx = MxDevice.get()
        maybeMx?.setOled(oled)
    }

    /**
     * Toggle the UV Lamp on an MX device
     */
    fun toggleUVLamp(enable: Boolean, onTimeout: () -> Unit = {}) {
        val maybeMx = MxDevice.get()
        maybeMx?.toggleUVLamp(enable, onTimeout)
    }

    /**
     * Read eMRTD over NFC using basic chip reading with passport data (ICAO 9303).
     *
     * This function opens an activity that listens to NFC.
     *
     * @param passportId     Passport number of the eMRTD
     * @param expirationDate Expiration date on the eMRTD
     * @param birthdate      Birthdate on the eMRTD
     * @param secureScreen   Toggles 'blocking screenshots/recent apps screen' in the app
     *
     * @return Intent that starts the passport capture
     */
    fun readNFCPassport(context: Context, passportId: String, expirationDate: String, birthdate: String, secureScreen: Boolean): Intent {
        // Gets its own time-based persister ID like the face intent; the three strings are passed
        // on as given, with no format check here.
        val intent = Intent(context, EPassportCaptureActivity::class.java)
        intent.putExtra(EPassportCaptureActivity.EXTRA_PASSPORT_ID, passportId)
        intent.putExtra(EPassportCaptureActivity.EXTRA_EXPIRATION_DATE, expirationDate)
        intent.putExtra(EPassportCaptureActivity.EXTRA_BIRTH_DATE, birthdate)
        intent.putExtra(EPassportCaptureActivity.EXTRA_SECURE_SCREEN, secureScreen)
        intent.putExtra(EPassportCaptureActivity.EXTRA_PERSISTER_ID, "nfc" + System.currentTimeMillis())
        return intent
    }

    fun loadNFCCaptureResult(data: Intent): List<NFCDataResult>? {
        return EPassportCaptureActivity.popResult(data)
    }

    /**
     * Unpacks the bundled assets into internal storage and stores the
     * SDK version that unpacked them.
     */
    private fun unpackFiles(context: Context) {
        // The unpacker runs on every start, and the current SDK version is then written under the
        // key named by a string resource, whatever was stored before.
        val versionPreferenceKey = context.resources.getString(R.string.version_number_storage)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val currentVersion = MxDevice.sdkVersion
        val unpack = Unpacker()
        unpack.setContext(context)
        unpack.run()
        prefs.edit().putString(versionPreferenceKey, currentVersion).apply()
    }

    /**
     * Forwards to the manager with fixed flags; does nothing when no manager exists.
     */
    fun lookForDevice(context: Context, requestPermission: Boolean = false) {
        usbCommunication?.lookForDevice(context, false, true, requestPermission)
    }

    /**
     * The last reading, if any, is delivered before the listener is stored; registering again
     * under the same name replaces the earlier pair.
     */
    fun registerForBatteryEvents(
        who: String,
        onBatteryEvent: (BatteryInfo) -> Unit,
        onError: (Exception) -> Unit = {}
    ) {
        // toss back the last one if we have one
        lastBatteryReading?.let(onBatteryEvent)
        batteryEventListeners[who] = onBatteryEvent to onError
    }

    fun unregisterFromBatteryEvents(who: String) {
        batteryEventListeners.remove(who)
    }

    /**
     * Only the error handlers are called; the connection loss and error callbacks use this for an
     * MX.
     */
    fun notifyListenersForBatteryEventException(e: Exception) {
        batteryEventListeners.values.forEach {
            it.second.invoke(e)
        }
    }

    /**
     * The reading is stored first so later registrations get it replayed. Each handler pair is
     * looked up by key, so a listener removed during the loop gives null and is skipped.
     */
    fun notifyListenersForBatteryEvent(info: BatteryInfo) {
        lastBatteryReading = info
        batteryEventListeners.keys.forEach { key ->
            val pair = batteryEventListeners[key]
            pair?.first?.invoke(info)
        }
    }
}
