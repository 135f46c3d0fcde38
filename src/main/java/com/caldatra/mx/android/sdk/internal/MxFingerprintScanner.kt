/*
 * Drives fingerprint captures on an MX device. It turns the selected finger positions into a
 * Capture request sent over the MessageChannel, then turns the device's reply into a
 * FingerprintSensor result. The scanner must be opened before capture is called. Capture sets the
 * capturing flags and hands the request to the channel; the subscribed handlers onCaptureResult,
 * onCaptureError and onCaptureNotify later report through the stored Callback. Success, device
 * errors, a bad entry count, send failures and aborts each clear both isCapturing and the
 * companion-level wasCapturing, which all instances share.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.util.Log

import com.caldatra.mx.android.sdk.messages.Capture
import com.caldatra.mx.android.sdk.messages.CaptureAbort
import com.caldatra.mx.android.sdk.messages.CaptureResult
import com.caldatra.mx.android.sdk.messages.CaptureResult.BiometricData
import com.caldatra.mx.android.sdk.messages.Notification
import com.caldatra.mx.android.sdk.messages.Protocol
import com.caldatra.plugin.sdk.FingerIndex
import com.caldatra.plugin.sdk.FingerprintSensor
import com.caldatra.plugin.sdk.GrayscaleRawImage
import com.caldatra.plugin.sdk.R
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintImage
import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintImageScanInfo
import com.caldatra.plugin.sdk.logger.L

import java.util.HashSet
import java.util.Objects

/**
 * Fingerprint sensor backed by an MX device reached through a [MessageChannel].
 */
internal class MxFingerprintScanner(
    val context: Context,
    private val channel: MessageChannel
) :
    FingerprintSensor {
    /**
     * Guarded by open and close: open throws on a second call, and capture throws while this is
     * false.
     */
    private var isOpen: Boolean = false
    /**
     * True from the moment a capture request is handed to the channel until a result, an error or
     * an abort ends it; capture refuses to start while it is set, and close uses it to decide
     * whether to abort first.
     */
    var isCapturing = false
        private set
    /**
     * Read twice: when the request is built, to choose roll or slap, and when each image is built,
     * where it is stored with the image.
     */
    var rolled = false
    /**
     * Finger positions the next capture asks for, all on one hand; insertion order does not affect
     * the result because onCaptureResult sorts a copy before matching images to positions.
     */
    internal var fingerIndex: MutableList<FingerIndex> = ArrayList()

    /**
     * Set by capture and read by the subscribed handlers, the abort error path and
     * processFingerprintData to report the outcome.
     */
    private var callback: Callback? = null

    fun isOpen(): Boolean = isOpen

    fun open() {
        L.i(TAG, "Opening scanner", false)
        if (isOpen()) {
            throw IllegalStateException("trying to open a scanner already opened")
        }
        isOpen = true
        L.i(TAG, "Scanner opened", false)
        // a capture left running by an earlier scanner instance is aborted here
        if (wasCapturing) {
            abortCapture()
        }
    }

    /**
     * Does nothing when the scanner is not open, so a second call has no effect.
     */
    fun close() {
        L.i(TAG, "Closing scanner", false)
        if (isOpen()) {
            if (isCapturing) {
                abortCapture()
            }
            channel.unsubscribe(this)
            isOpen = false
            L.i(TAG, "Scanner closed", false)
        }
    }

    /**
     * Only drops the channel subscription; the open and capturing flags stay as they were.
     */
    fun mxDisconnected() {
        channel.unsubscribe(this)
    }

    /**
     * Runs only if this instance or an earlier one has a capture marked as running. Local state is
     * cleared right after the abort is handed to the channel, without waiting for the device; a
     * send failure is logged and passed to the stored callback, if there is one.
     */
    fun abortCapture() {
        if (!isCapturing && !wasCapturing) return
        val abortRequest = CaptureAbort.newBuilder().build()
        val protocolRequest = Protocol.newBuilder().setCaptureAbort(abortRequest).build()
        channel.send(
            protocolRequest, this
        ) { ex: Exception ->
            L.e(
                TAG, "Failed to send abort capture request to MX device" + ex.message, false
            )
            callback?.onError(ex)
        }
        channel.unsubscribe(this)
        isCapturing = false
        wasCapturing = false
    }

    /**
     * Example: LEFT_INDEX with LEFT_MIDDLE sends hand left and finger index-middle; a single
     * RIGHT_THUMB sends right and thumb; three fingers, or two that form neither an index-middle
     * nor a ring-little pair, send unknown.
     */
    fun capture(callback: Callback) {
        if (!isOpen()) {
            throw IllegalStateException("fingerprint scanner is not opened")
        }
        if (isCapturing) {
            throw IllegalStateException("already performing a capture")
        }
        checkState()

        val hands: MutableSet<String> = HashSet()
        for (pos in fingerIndex) {
            hands.add(toMxHandString(pos))
        }
        // Positions spanning both hands, such as LEFT_INDEX with RIGHT_INDEX, are rejected before
        // any state changes.
        if (hands.size > 1) throw Exception("TO MANY HANDS")
        val finger = if (fingerIndex.size == 2) {
            if (fingerIndex.contains(FingerIndex.LEFT_INDEX) && fingerIndex.contains(
                    FingerIndex.LEFT_MIDDLE
                ) || fingerIndex.contains(FingerIndex.RIGHT_INDEX) && fingerIndex.contains(
                    FingerIndex.RIGHT_MIDDLE
                )
            ) "index-middle"
            else if (fingerIndex.contains(FingerIndex.RIGHT_RING) && fingerIndex.contains(
                    FingerIndex.RIGHT_LITTLE
                ) || fingerIndex.contains(FingerIndex.LEFT_RING) && fingerIndex.contains(
                    FingerIndex.LEFT_LITTLE
                )
            ) "ring-pinky" else "unknown"
        } else {
            if (fingerIndex.size == 1) toMxFingerString(fingerIndex[0]) else "unknown"
        }
        val capture =
            Capture.newBuilder().putSettings("type", "fingerprint")
                .putSettings("fingerprint-capture-type", captureType(rolled))
                .putSettings("hand", hands.iterator().next()).putSettings("finger", finger).build()
        val protocolRequest = Protocol.newBuilder().setCapture(capture).build()
        L.i(TAG, "Requesting capture", false)

        // Kept only once the request is accepted, so a rejected call leaves the running capture,
        // its callback and the capture state as they were.
        this.callback = callback
        isCapturing = true
        wasCapturing = true

        // The send error handler clears both flags and reports to the callback passed to this
        // call, not through the stored field.
        channel.send(protocolRequest, this) { e: Exception ->
            isCapturing = false
            wasCapturing = false
            callback.onError(e)
        }
    }

    /**
     * Supplies the value sent under fingerprint-capture-type.
     */
    private fun captureType(rolled: Boolean): String {
        return if (rolled) "roll" else "slap"
    }

    @Throws(IllegalArgumentException::class)
    private fun checkState() {
        Objects.requireNonNull(fingerIndex, "finger position cannot be null")
    }

    /**
     * Only an entry whose imageType is composite is the combined image; any other value marks a
     * single-finger image.
     */
    private fun isFingerSeparated(rawFData: BiometricData): Boolean {
        val imageType = rawFData.getAttributesOrDefault("imageType", "")
        return imageType != "composite"
    }

    /**
     * Reads a required attribute as a base-10 integer; a missing key or non-numeric text throws,
     * and onCaptureResult does not catch it.
     */
    fun getInt(key: String, data: BiometricData): Int {
        return Integer.parseInt(data.getAttributesOrThrow(key), 10)
    }

    /**
     * Turns one device entry into a FingerprintImage, or reports the entry's statusString and
     * returns null when status is non-zero. The raw bytes are flipped vertically and resized to
     * 800 by 750 before wrapping, and each image is marked OK.
     */
    private fun processFingerprintData(
        rawFData: BiometricData,
        fingerIndex: FingerIndex
    ): FingerprintImage? {
        // check the status message
        val status = getInt("status", rawFData)
        val statusMessage = rawFData.getAttributesOrThrow("statusString")
        if (status != 0) {
            callback!!.onError(RuntimeException(statusMessage))
            isCapturing = false
            wasCapturing = false
            return null
        }
        val width = getInt("imageWidth", rawFData)
        val height = getInt("imageHeight", rawFData)
        val byteArray = rawFData.data.toByteArray()
        val grayscaleRawImage = GrayscaleRawImage(byteArray, width, height)
        grayscaleRawImage.verticalFlip()
        grayscaleRawImage.resize(800, 750)
        return FingerprintImage(
            grayscaleRawImage,
            fingerIndex,
            this.rolled,
            FingerprintImageScanInfo.OK
        )
    }

    /**
     * Any position outside the ten named fingers, such as UNKNOWN, maps to unknown, which counts
     * as its own hand in capture's one-hand check, so UNKNOWN with LEFT_INDEX throws.
     */
    private fun toMxHandString(index: FingerIndex): String {
        return when (index) {
            FingerIndex.RIGHT_THUMB,
            FingerIndex.RIGHT_INDEX,
            FingerIndex.RIGHT_MIDDLE,
            FingerIndex.RIGHT_RING,
            FingerIndex.RIGHT_LITTLE,
            -> "right"

            FingerIndex.LEFT_THUMB,
            FingerIndex.LEFT_INDEX,
            FingerIndex.LEFT_MIDDLE,
            FingerIndex.LEFT_RING,
            FingerIndex.LEFT_LITTLE,
            -> "left"

            else -> "unknown"
        }
    }

    /**
     * Used only when exactly one position is selected.
     */
    private fun toMxFingerString(index: FingerIndex): String {
        return when (index) {
            FingerIndex.LEFT_THUMB, FingerIndex.RIGHT_THUMB -> "thumb"
            FingerIndex.LEFT_INDEX, FingerIndex.RIGHT_INDEX -> "index"
            FingerIndex.LEFT_MIDDLE, FingerIndex.RIGHT_MIDDLE -> "middle"
            FingerIndex.LEFT_RING, FingerIndex.RIGHT_RING -> "ring"
            FingerIndex.LEFT_LITTLE, FingerIndex.RIGHT_LITTLE -> "pinky"
            else -> "unknown"
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the next capture.
     */
    fun getFingerIndex(): List<FingerIndex> {
        return fingerIndex
    }

    fun addFingerIndex(fingerIndex: FingerIndex) {
        Objects.requireNonNull(fingerIndex, "finger position cannot be null")
        this.fingerIndex.add(fingerIndex)
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it change what capture
     * sends.
     */
    fun setFingerIndex(list: MutableList<FingerIndex>) {
        fingerIndex = list
    }

    override fun fetchSerialNumber(): String {
        return ""
    }

    /**
     * Both flags are cleared before the callback runs, so the callback can start a new capture.
     */
    @Subscription(once = true)
    fun onCaptureError(e: Exception) {
        Log.d("MXFingerprintScanner", "onError")
        isCapturing = false
        wasCapturing = false
        callback!!.onError(e)
    }

    @Subscription(once = true)
    fun onCaptureNotify(notification: Notification) {
        Log.d("MXFingerprintScanner", "onCaptureNotify")
        // Only the shutter notification is forwarded; other notification types are ignored.
        if (notification.notificationTypeCase.equals(Notification.NotificationTypeCase.SHUTTER)) {
            callback!!.onShutterSound()
        }
    }

    @Subscription(once = true)
    fun onCaptureResult(captureResult: CaptureResult) {
        Log.d("MXFingerprintScanner", "onCaptureResult")
        // The expected positions and the device entries are both sorted, then paired in order: the
        // n-th separated entry gets the n-th sorted position.
        val descriptor: MutableList<FingerIndex> = ArrayList(fingerIndex)
        descriptor.sortWith(FingerprintSensor.fingerIndexComparator)

        val responseDataList = captureResult.dataList.toMutableList()
        // A missing position sorts as 0, and an unparsable one is logged and also treated as 0;
        // the sort is stable, so such entries keep their relative order among entries at 0.
        responseDataList.sortWith { d1, d2 ->
            (try {
                d1.getAttributesOrDefault("position", "0").toInt()
            } catch (t: Throwable) {
                t.printStackTrace()
                0
            }).compareTo(try {
                d2.getAttributesOrDefault("position", "0").toInt()
            } catch (t: Throwable) {
                t.printStackTrace()
                0
            })
        }
        // one result per expected finger plus the combined image
        if (responseDataList.size != descriptor.size + 1) {
            callback?.onError(RuntimeException(context.getString(R.string.fingerprint_error_segments)))
            isCapturing = false
            wasCapturing = false
            return
        }
        var separatedIndex = 0
        val finalScans: MutableList<FingerprintImage> = ArrayList()
        val compositeScans: MutableList<FingerprintImage> = ArrayList()
        for (fingerRawData in responseDataList) {
            val type =
                fingerRawData.getAttributesOrDefault("captureType", null)
            if ("fingerprint" == type) {
                val isFingerSeparated = isFingerSeparated(fingerRawData)
                // The composite image gets UNKNOWN and does not advance separatedIndex.
                val fingerIndex =
                    if (isFingerSeparated) descriptor[separatedIndex] else FingerIndex.UNKNOWN
                // A non-zero status has already been reported and has ended the capture.
                val scan =
                    processFingerprintData(fingerRawData, fingerIndex) ?: return
                if (isFingerSeparated) {
                    finalScans.add(scan)
                    separatedIndex++
                } else {
                    compositeScans.add(scan)
                }
            }
        }
        val separatedFingerprints: MutableList<FingerprintImage> = ArrayList(finalScans)
        // The final order follows FingerIndex's natural ordering, not the device's position order.
        if (separatedFingerprints.size > 1) {
            separatedFingerprints.sortBy { it.fingerIndex }
        }
        val separatedArray = separatedFingerprints.toTypedArray()
        // Only the first composite entry is used; with none, the result carries null in its place.
        val compositeFingerprint =
            compositeScans.stream().findFirst().orElse(null)
        val result =
            FingerprintSensor.Result(compositeFingerprint, separatedArray)
        callback!!.onCapture(result)
        isCapturing = false
        wasCapturing = false
    }

    /**
     * Receives shutter notifications, the finished result, and errors from sending, from the
     * device or from checking the result.
     */
    internal interface Callback {
        fun onShutterSound()
        fun onCapture(result: FingerprintSensor.Result)
        fun onError(error: Exception)
    }

    companion object {
        private const val TAG = "MxFingerprintScanner"
        /**
         * Lives in the companion object, so every instance reads and writes the same flag; it is
         * set and cleared alongside isCapturing, which lets open on a new instance see a capture
         * an earlier one left running.
         */
        private var wasCapturing = false
    }
}
