/*
 * Drives an iris capture over a MessageChannel as an ImageSensor of RawImage. open stores a state
 * callback. capture turns the public geometry fields and advancedSettings into one Capture
 * request, and replies come back through the two @Subscription methods. The opened, isCapturing
 * and waitingForNotification flags are shared by those paths: capture needs open first and refuses
 * a second capture until processResponse or abort clears isCapturing. close aborts a running
 * capture, unsubscribes and swaps in a no-op state callback, so callbacks given by an earlier
 * owner are not called after it.
 */
package com.caldatra.mx.android.sdk.internal.iris

import com.caldatra.mx.android.sdk.internal.MessageChannel
import com.caldatra.mx.android.sdk.internal.Subscription
import com.caldatra.mx.android.sdk.messages.Capture
import com.caldatra.mx.android.sdk.messages.CaptureAbort
import com.caldatra.mx.android.sdk.messages.CaptureResult
import com.caldatra.mx.android.sdk.messages.Notification
import com.caldatra.mx.android.sdk.messages.Protocol
import com.caldatra.plugin.sdk.GrayscaleRawImage
import com.caldatra.plugin.sdk.ImageSensor
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.iris.IrisCameraCaptureCallback
import com.caldatra.plugin.sdk.logger.L

private const val TAG = "IrisCamera"

internal class IrisCamera(private val channel: MessageChannel) : ImageSensor<RawImage> {

    private var opened = false
    override fun isOpen(): Boolean = opened
    var isCapturing = false
        private set
    /**
     * No-op default, so open and close can call the state callback without null checks before any
     * open and after each close.
     */
    private var stateCallback: ImageSensor.StateCallback = object : ImageSensor.StateCallback {
        override fun onOpened() {}
        override fun onClosed(disconnected: Boolean) {}
        override fun onMessage(message: String) {}
        override fun onError(error: Exception) {}
    }
    /**
     * Set by capture and cleared by close and at the end of a fully processed result; replies
     * arriving while it is null reach no one.
     */
    private var captureCallback: IrisCameraCaptureCallback? = null

    /**
     * Sent as the captureType setting. This field and the ones below it are read only when capture
     * builds its request, so a change affects the next capture, not one in progress.
     */
    var captureType: String = "manual"
    var xOffset = 0
    var yOffset = 0
    var captureWidth = 0
    var captureHeight = 0
    var focusStartX = 0
    var focusStartY = 0
    var focusWidth = 0
    var focusHeight = 0
    /**
     * Raised just before a capture request is sent and lowered by the first SHUTTER notification,
     * so each capture reports at most one shutter event.
     */
    private var waitingForNotification: Boolean = false

    /**
     * Extra settings copied into each request after the fixed ones; entries with an empty value
     * are skipped.
     */
    var advancedSettings: MutableMap<String, String> = HashMap()

    /**
     * Open a session if not already opened
     * @return true if successfully opened, false otherwise
     */
    @Synchronized
    override fun open(callback: ImageSensor.StateCallback): Boolean {
        // A second open reports its error to its own callback and leaves the existing session, and
        // the callback of its owner, as they are.
        return try {
            if (isOpen)
                throw IllegalStateException("trying to open an iris camera already opened")
            else {
                stateCallback = callback
                opened = true
                L.i(TAG, "Iris camera open", false)
                stateCallback.onOpened()
                true
            }
        } catch (e: IllegalStateException) {
            callback.onError(e)
            false
        }
    }

    /**
     * Close an session if not already closed, aborts any active captures and unsubscribes
     * from messages
     */
    @Synchronized
    override fun close() {
        // The capture callback is dropped before anything else, so even a close that fails on an
        // unopened camera clears it.
        try {
            captureCallback = null
            if (!isOpen)
                throw IllegalStateException("trying to close an iris camera that wasn't open")
            else {
                if (isCapturing) {
                    L.d("IRIS", "CLOSING IRIS -> ABORTING", false)
                    abort()
                }
                channel.unsubscribe(this)
                opened = false
                L.i(TAG, "Iris camera closed", false)
                stateCallback.onClosed(false)
                stateCallback = object : ImageSensor.StateCallback {
                    override fun onOpened() {}
                    override fun onClosed(disconnected: Boolean) {}
                    override fun onMessage(message: String) {}
                    override fun onError(error: Exception) {}
                }
            }
        } catch (e: IllegalStateException) {
            stateCallback.onError(e)
        }
    }

    /**
     * Abort the current capture request
     */
    fun abort() {
        val abort = CaptureAbort.newBuilder().build()

        val request = Protocol.newBuilder().setCaptureAbort(abort).build()

        channel.send(request, this) { ex ->
            L.e(TAG, "Failed to send abort capture request to MX device: ${ex.message}", false)
            captureCallback?.onError(ex)
        }

        L.d(TAG, "Sent CaptureAbort message", false)

        isCapturing = false
        channel.unsubscribe(this)
    }

    /**
     * Capture an iris image if a session is open and a capture isn't already active
     */
    @Synchronized
    override fun capture(callback: ImageSensor.CaptureCallback<RawImage>) {
        // Both checks throw to the caller instead of reporting through a callback, unlike open and
        // close.
        if (!isOpen)
            throw IllegalStateException("iris camera is not opened")
        if (isCapturing)
            throw IllegalStateException("already performing a capture")

        // Throws ClassCastException for any other callback type. A rejected call leaves the
        // running capture's callback in place.
        captureCallback = callback as IrisCameraCaptureCallback
        isCapturing = true

        val captureBuilder =
            Capture.newBuilder()
            .putSettings(KEY_SETTINGS_TYPE, SETTINGS_TYPE_IRIS)
            .putSettings(KEY_SETTINGS_CAPTURE_TYPE, captureType)
            .putSettings(KEY_SETTINGS_XOFFSET, xOffset.toString())
            .putSettings(KEY_SETTINGS_YOFFSET, yOffset.toString())
            .putSettings(KEY_SETTINGS_WIDTH, captureWidth.toString())
            .putSettings(KEY_SETTINGS_HEIGHT,captureHeight.toString())
            .putSettings(KEY_SETTINGS_FOCUS_START_X,focusStartX.toString())
            .putSettings( KEY_SETTINGS_FOCUS_START_Y,focusStartY.toString())
            .putSettings( KEY_SETTINGS_FOCUS_WIDTH,focusWidth.toString())
            .putSettings(KEY_SETTINGS_FOCUS_HEIGHT,focusHeight.toString())

        // Advanced entries are put after the fixed keys, and a protobuf map put replaces an
        // existing key, so an entry "width" to "640" overrides captureWidth. An empty value cannot
        // clear a fixed key because it is skipped.
        for (key in advancedSettings.keys)
        {
            val stringValue = advancedSettings[key]!!

            if (stringValue.isNotEmpty())
            {
                captureBuilder.putSettings(key, stringValue)
            }
        }

        val capture = captureBuilder.build()
        val request = Protocol.newBuilder().setCapture(capture).build()
        L.i(TAG, "Requesting capture", false)
        // Set before the send so that any SHUTTER notification for this request is accepted.
        waitingForNotification = true
        channel.send(request, this) { e ->
            captureCallback?.onError(e)
        }
    }

    @Subscription
    fun onCaptureNotify(notification: Notification) {
        // Uses the non-short-circuit and on two Booleans; a SHUTTER seen while nothing waits, or a
        // second one, is ignored.
        if (waitingForNotification and (notification.notificationTypeCase == Notification.NotificationTypeCase.SHUTTER))
        {
            L.d("Shutter", "SOUND", false)
            captureCallback?.onCaptureNotify()
            waitingForNotification = false
        }
    }

    /**
     * Clears isCapturing first, whatever the outcome. Example: status code 0 with one data item
     * whose attributes give imageWidth "640" and imageHeight "480" yields a 640 by 480
     * GrayscaleRawImage, passed to onCapture with the same attributes. A data count above one
     * delivers nothing but still clears captureCallback.
     */
    @Subscription
    fun processResponse(result: CaptureResult) {
        L.d(TAG, "Processing response with status: ${result.status}")
        isCapturing = false
        if (result.hasStatus()) {
            val status = result.status
            // A failed status reaches onErrorResult alone, with or without data, like the empty
            // result below.
            if (status.code != 0 && captureCallback != null) {
                captureCallback!!.onErrorResult(status.status)
                return
            }
        }

        try {
            L.d(TAG, "Processing capture result message", false)
            // This early return, and the one above, leave captureCallback set; only a result that
            // reaches the end clears it.
            if (result.dataCount <= 0) {
                L.w(TAG, "empty CaptureResult", false)
                return
            }
        } catch (e: Exception) {
            captureCallback?.onError(e)
        }

        val status = result.status
        if (status.code != 0) {
            val exception = Exception(result.status.status)
            captureCallback?.onError(exception)
        }
        else if (result.dataCount == 1) {
            val bioData = result.getDataOrBuilder(0)
            val irisData = bioData.data.toByteArray()
            val attributes = bioData.attributesMap
            // A missing imageWidth or imageHeight attribute throws NullPointerException, and a
            // non-numeric one throws NumberFormatException. Either propagates out of
            // processResponse with captureCallback left set.
            val width = attributes["imageWidth"]!!.toInt()
            val height = attributes["imageHeight"]!!.toInt()
            val irisImage = GrayscaleRawImage(irisData, width, height)
            captureCallback?.onCapture(irisImage, attributes)
        }

        captureCallback = null
    }

    /**
     * Setting keys, and the type value, that capture writes into every Capture request.
     */
    companion object {
        val KEY_SETTINGS_TYPE = "type"
        val KEY_SETTINGS_CAPTURE_TYPE = "captureType"
        val KEY_SETTINGS_XOFFSET = "xOffset"
        val KEY_SETTINGS_YOFFSET = "yOffset"
        val KEY_SETTINGS_WIDTH = "width"
        val KEY_SETTINGS_HEIGHT = "height"
        val KEY_SETTINGS_FOCUS_START_X = "focusStartX"
        val KEY_SETTINGS_FOCUS_START_Y = "focusStartY"
        val KEY_SETTINGS_FOCUS_WIDTH = "focusWidth"
        val KEY_SETTINGS_FOCUS_HEIGHT = "focusHeight"

        val SETTINGS_TYPE_IRIS = "iris"
    }
}
