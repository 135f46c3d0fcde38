/*
 * Exposes the SDK's public entry points as one object in which, apart from the version string,
 * every member forwards straight to CaldatraInternal, so all state and behavior live there.
 * Callers start it with a Context, register connection listeners, and then use fingerprint, face,
 * iris, NFC passport, firmware, log, battery, OLED and UV lamp calls. Face, iris, firmware and NFC
 * flows build an Intent, and each pop method turns a result Intent back into a typed result or
 * null.
 */
package com.caldatra.mx.android.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.plugin.sdk.FingerIndex
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintCaptureCallback
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintConnectionCallback
import com.caldatra.plugin.sdk.captures.iris.IrisCaptureResult

/**
 * Main Facade for SDK.
 *
 */
object Caldatra {

    /**
     * A hard-coded literal returned on every read; it is not taken from the build or from
     * CaldatraInternal.
     */
    val version: String
        get() = "0.9.6-RC0-be584a5e"

    /**
     *  Returns the current device state of the hardware.
     */
    val state get() = CaldatraInternal.getState()

    /**
     * Add, remove and removeAll here map one to one onto CaldatraInternal's outer listener list.
     */
    fun addConnectionListener(newListener: ConnectionListener) {
        CaldatraInternal.addOuterConnectionListener(newListener)
    }
    fun removeConnectionListener(listener: ConnectionListener) {
        CaldatraInternal.removeOuterConnectionListener(listener)
    }
    fun removeAllConnectionListeners() {
        CaldatraInternal.removeAllOuterConnectionListeners()
    }


    /**
     * Returns CaldatraInternal's result unchanged; mocked defaults to false, so callers must opt
     * in to the mocked path.
     */
    fun start(context: Context, mocked: Boolean = false): Boolean {
        return CaldatraInternal.start(context, mocked)
    }

    /**
     * Set the external quality check interface engine
     *
     * @param engine - the engine used for the quality check
     */
    fun setExternalQualityCheckEngine(engine: ExternalQualityInterface) {
        // Returning the Unit result of the internal call is the same as returning nothing.
        return CaldatraInternal.setExternalQualityCheckEngine(engine)
    }

    fun stop(context: Context) {
        CaldatraInternal.stop(context)
    }

    // helper to request permission from an activity
    fun requestPermissions(activity: Activity, code: Int) {
        CaldatraInternal.requestPermissions(activity, code)
    }

    /**
     * Both flags default to false and are forwarded unchanged.
     */
    fun createFirmwareUpdateIntent(context: Context, bundled: Boolean = false, debugMode: Boolean = false): Intent {
        return CaldatraInternal.createFirmwareUpdateIntent(context, bundled, debugMode)
    }

    fun getBundledFirmwareVersion(): String = CaldatraInternal.getBundledFirmwareVersion()

    fun getFirmware(context: Context, callback: DeviceFirmwareCallback) {
        CaldatraInternal.getFirmware(context, callback)
    }

    /**
     * This stream flag and the one given to startFingerprintCapture are separate arguments, and
     * nothing in this object checks that they match.
     */
    fun initializeFingerprintCapture(context: Context, stream: Boolean, callback: FingerprintConnectionCallback): Boolean {
        return CaldatraInternal.initializeFingerprintCapture(context, stream, callback)
    }

    fun startFingerprintCapture(context: Context, indexes: List<FingerIndex>, roll: Boolean, stream: Boolean, options: FingerOption, callback: FingerprintCaptureCallback): Boolean {
        return CaldatraInternal.startFingerprintCapture(context, indexes, roll, stream, options, callback)
    }

    fun cancelFingerprintCapture() {
        CaldatraInternal.cancelFingerprintCapture()
    }

    fun releaseFingerprintHardware() {
        CaldatraInternal.releaseFingerprintHardware()
    }

    //////////////////////////////////// Face Capture ///////
    fun createFaceCaptureIntent(context: Context, options: FaceOption): Intent {
        return CaldatraInternal.createFaceCaptureIntent(context, options)
    }

    /**
     * Delegates to loadFaceCaptureResult; null means no FaceImage came out of the Intent.
     */
    fun popFaceCaptureResult(data: Intent): FaceImage? {
        return CaldatraInternal.loadFaceCaptureResult(data)
    }

    //////////////////////////////////// Iris Capture ///////
    @Throws(IllegalStateException::class)
    fun createIrisCaptureIntent(context: Context, options: IrisOption? = null): Intent {
        // @Throws declares IllegalStateException for Java callers; options default to null and are
        // passed on as given.
        return CaldatraInternal.createIrisCaptureIntent(context, options)
    }
    @Throws(IllegalStateException::class)
    fun createIrisCalibrationIntent(context: Context, options: IrisOption? = null): Intent {
        return CaldatraInternal.createIrisCalibrationIntent(context, options)
    }

    fun popIrisCaptureResult(data: Intent): IrisCaptureResult? {
        return CaldatraInternal.loadIrisCaptureResult(data)
    }
    ///////////////////////////////////////////////////////////
    fun getLogs(context: Context, callback: DeviceLogsCallback) {
        CaldatraInternal.getLogs(context, callback)
    }

    /**
     * Fetch the devices unique serial number.
     *
     * @param context
     */
    fun getSerialNumber(context: Context): String? {
        return CaldatraInternal.getSerialNumber(context)
    }

    /**
     * Set the OLED display to the specified image.
     */
    fun setOled(oled: OLED) {
        CaldatraInternal.setOled(oled)
    }

    /**
     * Enable the UV Light.
     */
    fun turnOnUVLight(onTimeout: () -> Unit) {
        // Only the switch-on path passes a timeout callback; turnOffUVLight passes none.
        CaldatraInternal.toggleUVLamp(true, onTimeout)
    }

    /**
     * Disable the UV Light.
     */
    fun turnOffUVLight() {
        CaldatraInternal.toggleUVLamp(false)
    }

    /**
     * Returns the type of the hardware device connected to the SDK
     *
     * @return
     */
    fun getConnectedDeviceType(context: Context): DeviceType {
        return CaldatraInternal.getConnectedDeviceType(context)
    }

    fun lookForDevice(context: Context, requestPermission: Boolean = true) {
        CaldatraInternal.lookForDevice(context, requestPermission)
    }

    /**
     * onError defaults to an empty lambda, so errors reported through it are dropped unless a
     * handler is given.
     */
    fun registerForBatteryEvents(who: String, onBatteryEvent: (BatteryInfo) -> Unit, onError: (Exception) -> Unit = {}) {
        return CaldatraInternal.registerForBatteryEvents(who, onBatteryEvent, onError)
    }

    fun unregisterFromBatteryEvents(who: String) {
        return CaldatraInternal.unregisterFromBatteryEvents(who)
    }

    fun readNFCPassport(
        context: Context,
        passportId: String,
        expirationDate: String,
        birthdate: String
    ): Intent {
        // The fifth argument is always false from this entry point, and the three passport strings
        // are forwarded without checks here.
        return CaldatraInternal.readNFCPassport(context, passportId, expirationDate, birthdate, false)
    }

    /**
     * The returned list can mix different NFCDataResult subtypes, including errors.
     */
    fun popNFCCaptureResult(data: Intent): List<NFCDataResult>? {
        return CaldatraInternal.loadNFCCaptureResult(data)
    }
}
