/*
 * Runs an iris capture that a face preview starts: acquireHardware opens the iris camera, and its
 * onOpened callback starts the face capture. The first passing preview runs
 * onPreviewValidationRunnable, which aligns the capture rect, builds a focus window around the
 * chosen eye, configures irisCamera and starts the iris shot. The iris result stops the face
 * capture and goes to the subclass's handleCapture. The callbacks and abortCapture share
 * captureRequested and captureReceived, which decide whether a request may start or be aborted.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Environment
import android.util.Log
import android.util.Size

import com.caldatra.mx.android.sdk.FocusEye
import com.caldatra.mx.android.sdk.internal.FaceCapture
import com.caldatra.mx.android.sdk.internal.FaceCaptureCamera
import com.caldatra.plugin.sdk.Capture
import com.caldatra.plugin.sdk.CaptureCallback
import com.caldatra.plugin.sdk.CaptureResult
import com.caldatra.plugin.sdk.ImageSensor
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.face.FaceCaptureCallback
import com.caldatra.plugin.sdk.captures.face.FaceImage
import com.caldatra.plugin.sdk.captures.iris.IrisCameraCaptureCallback
import com.caldatra.plugin.sdk.captures.iris.IrisCaptureCallback
import com.caldatra.plugin.sdk.logger.L

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal abstract class IrisCapture : Capture() {

    /**
     * Each non-null instance has stopsOnPreviewValidation turned off before it is stored; null is
     * stored as is.
     */
    var faceCapture: FaceCapture? = null
        set(faceCapture) {
            faceCapture?.stopsOnPreviewValidation = false
            field = faceCapture
        }

    var irisCamera: IrisCamera? = null

    /**
     * onPreviewValidationRunnable copies the latest request geometry here for subclasses, and it
     * stays all zero until then. sleeveCaptureRect is the same Rect held in requestMetadata,
     * already aligned to multiples of 8.
     */
    protected var sleeveCaptureRect = Rect(0, 0, 0, 0)
    protected var sleeveLeftEyeCenter = Point(0, 0)
    protected var sleeveRightEyeCenter = Point(0, 0)
    protected var sleeveFocusEyeCenter = Point(0, 0)
    protected var sleeveFocusSize = Size(0, 0)

    var lastFaceResult: FaceImage? = null
        private set

    var saveDebugImages = false

    /**
     * Side of the square focus window in pixels. It is truncated to Int and must be non-null when
     * a request starts.
     */
    var focusRectSideSize: Float? = 512f
    var focusEye = FocusEye.LEFT
    var requestedFocusEye = FocusEye.LEFT
    /**
     * A null mark, or a mark equal to the current focus eye, reverts focusEye to requestedFocusEye. For
     * example, with focusEye LEFT and requestedFocusEye LEFT, marking LEFT keeps LEFT and marking RIGHT
     * switches to RIGHT.
     */
    var markedEye: FocusEye? = null
        set(eye) {
            if(eye == null){
                focusEye = requestedFocusEye
            }else{
                //fall back to requestedFocusEye if marked eye is equal to current focused eye
                if(eye == focusEye){
                    focusEye = requestedFocusEye
                }else{
                    //else use the marked eye as focused eye
                    focusEye = eye
                }
            }
            // The mark is stored even when focusEye reverted, so markedEye can differ from
            // focusEye.
            field = eye
        }

    /**
     * Quality data of the frame that started the request. The runnable adds focus size and fixed
     * focus start to it, and the same map later goes to handleCapture.
     */
    private var requestMetadata: MutableMap<String, Any>? = null
    /**
     * captureRequested blocks new requests until an error or abortCapture clears it.
     * captureReceived is set by the iris result and cleared only in abortCapture.
     */
    private var captureRequested: Boolean = false
    private var captureReceived: Boolean = false

    private val irisCameraAbortRunnable: () -> Unit = {
        L.d( "CaldatraSDK", "RUNABLE IRIS -> ABORTING", false )
        irisCamera!!.abort()
    }

    val camera: FaceCaptureCamera?
        get() = faceCapture?.camera

    var faceCaptureCallback = object : FaceCaptureCallback {

        override fun onAutoshutterTimeoutStop() {

        }

        override fun onCaptureRejected(image: RawImage, metadata: Map<String, Any>) {

        }

        override fun onProcessStarted() {

        }
        // A face timeout goes through this object's own onError, so the client receives it as an
        // error.
        override fun onTimeout() {
            onError(RuntimeException("Capture has timed out"))
        }

        fun onMessage(message: String) {

        }

        // Unlike the preview path, this only records the frame and sets captureRequested. No iris
        // capture is configured here, and later passing previews go to updateEyeContours.
        override fun onCaptureValidation(isCapturing: Boolean, data: RawImage, passed: Boolean, qualityData: Map<String, Any>) {
            if (!captureRequested) {
                Log.e("CaldatraSDK", "Capture should start")
                requestMetadata = qualityData as MutableMap<String, Any>
                lastFaceResult = FaceImage(false, data)
                captureRequested = true
            }
        }

        override fun onAutoshutterTimeout() {
            Log.d("CaldatraSDK", "FCC onAutoshutterTimeout")
        }

        // The first passing preview still reaches onFaceValidation, because captureRequested is
        // set only after the request starts below. Later passing previews update contours, and
        // failing ones always go to onFaceValidation.
        override fun onPreviewValidation(isCapturing: Boolean, data: RawImage, passed: Boolean, qualityData: Map<String, Any>) {
            if (captureRequested && passed) {
                (callback as IrisCaptureCallback?)?.updateEyeContours(qualityData)
            } else {
                (callback as IrisCaptureCallback?)?.onFaceValidation(data, passed, qualityData)
            }

            // captureRequested lets only the first passing preview start an iris capture. It is
            // cleared again by onErrorResult, onError or abortCapture.
            if (passed && !captureRequested) {
                Log.e("CaldatraSDK", "Capture should start")
                // The cast keeps the same map object, so entries the runnable adds also appear in
                // the qualityData the client just received.
                requestMetadata = qualityData as MutableMap<String, Any>
                lastFaceResult = FaceImage(false, data)
                // The runnable runs before the flag is set, so if it throws, captureRequested
                // stays false and the next passing preview tries again.
                onPreviewValidationRunnable()
                captureRequested = true
            }
        }

        override fun onResult(vararg results: CaptureResult) {
            Log.d("CaldatraSDK", "FCC onResult")
        }

        override fun onError(error: Exception) {
            Log.d("CaldatraSDK", "FCC error")
            (callback as IrisCaptureCallback?)?.onError(error)
        }

        override fun onCaptureAccepted() {

        }
    }

    var irisStateCallback = object : ImageSensor.StateCallback {
        override fun onOpened() {
            // The face capture starts only after the iris camera reports it is open, which
            // completes acquireHardware.
            faceCapture!!.start(faceCaptureCallback)
        }

        override fun onClosed(disconnected: Boolean) {

        }

        override fun onError(error: Exception) {}

        override fun onMessage(message: String) {
            super.onMessage(message)
        }
    }

    var irisCaptureCallback = object : IrisCameraCaptureCallback {
        override fun onCapture(data: RawImage) {
            onCapture(data, emptyMap())
        }

        // captureReceived is set first so that a later abortCapture skips the abort. The client
        // then hears of acceptance, the face capture stops, and the subclass gets requestMetadata
        // with its focus entries.
        override fun onCapture(data: RawImage, attributes: Map<String, String>) {
            Log.d("CaldatraSDK", "Capture result")

            captureReceived = true

            onCaptureAcceptedRunnable.invoke()

            faceCapture!!.stop()

            handleCapture(data, requestMetadata, attributes)
        }

        override fun onStream(data: RawImage) {

        }

        override fun onCaptureNotify() {
            (callback as IrisCaptureCallback).irisSensorDidTakeImage()
            L.d("Shutter", "Did receive iris Capture Notification", false)
        }

        // Like onErrorResult, the flag is cleared and the client hears of the error.
        override fun onError(error: Exception) {
            Log.e("Error", error.toString())
            captureRequested = false
            (callback as IrisCaptureCallback?)?.onError(error)
        }

        override fun onForcedCapture(data: RawImage) {

        }

        override fun onMessage(message: String) {}

        // Clears captureRequested so that a later passing preview can start a new request;
        // captureReceived is left unchanged.
        override fun onErrorResult(error: String) {
            captureRequested = false
            (callback as IrisCaptureCallback?)?.onErrorResult(error)
        }
    }

    override fun acquireHardware(newCallback: CaptureCallback) {
        callback = newCallback
        irisCamera!!.open(irisStateCallback)
    }

    /**
     * Releases and stops the face capture, then closes the iris camera. faceCapture is nulled, so
     * it must be set again before the next acquireHardware.
     */
    override fun releaseHardware() {
        faceCapture!!.releaseHardware()

        faceCapture!!.stop()

        faceCapture = null

        irisCamera!!.close()

        callback = null
    }

    override fun validateCaptureParameters() {

    }

    /**
     * Only stores the callback, because the iris shot starts from the first passing preview.
     */
    override fun requestCapture(newCallback: CaptureCallback, stream: Boolean) {
        callback = newCallback
    }

    override fun cancelCapture() {
        faceCapture!!.cancelCapture()
    }

    /**
     * Does nothing unless a request is pending. It aborts the iris camera only if no image has
     * arrived and captureHandler is set, then clears both flags.
     */
    fun abortCapture(){
        L.d( "CaldatraSDK", "ABORT CAPTURE IrisCapture.java -> ABORTING", false )
        if( captureRequested ) {
            if( !captureReceived && captureHandler != null ) {
                irisCameraAbortRunnable.invoke()
            }
            captureRequested = false
            captureReceived = false
        }
    }

    protected abstract fun mxCaptureType(): String

    fun irisDidCaptureWaitingForResponse() {
        (callback as IrisCaptureCallback?)?.irisDidCaptureWaitingForResponse()
    }

    var onCaptureAcceptedRunnable = {
        (callback as IrisCaptureCallback?)?.onCaptureAccepted()
    }

    /**
     * Needs requestMetadata to hold the capture rect and both eye points, or it throws. Example
     * with side 512, rect (13,20,816,620) and center (400,300): 13/8=1.625 rounds to 2, so left is
     * 16; 20/8=2.5 rounds to 3, so top is 24. Width becomes 800 because right stays, and the
     * window starts at (144,44). focusStartY is 44-24=20, and focusStartX is 16+800-144-512=160,
     * the offset 128 mirrored. The metadata Rect is edited in place.
     */
    var onPreviewValidationRunnable = {
        val captureRect = requestMetadata!![LunaMxIrisCaptureAcceptanceCondition.METADATA_CAPTURE_RECT] as Rect?
        val leftEyeCenter = requestMetadata!![LunaMxIrisCaptureAcceptanceCondition.METADATA_LEFT_EYE] as Point?
        val rightEyeCenter = requestMetadata!![LunaMxIrisCaptureAcceptanceCondition.METADATA_RIGHT_EYE] as Point?

        val focusSideSize:Int = focusRectSideSize!!.toInt()
        val focusSize = Size(focusSideSize, focusSideSize)
        requestMetadata!![LunaMxIrisCaptureAcceptanceCondition.METADATA_FOCUS_SIZE] = focusSize

        var focusCenter = leftEyeCenter
        if(focusEye == FocusEye.RIGHT){
            focusCenter = rightEyeCenter
        }

        // align the capture rect origin to multiples of 8
        val scale = 8
        captureRect!!.left = Math.round(captureRect.left.toFloat()/scale)*scale
        captureRect.top = Math.round(captureRect.top.toFloat()/scale)*scale


        sleeveCaptureRect = captureRect
        sleeveLeftEyeCenter = leftEyeCenter!!
        sleeveRightEyeCenter = rightEyeCenter!!
        sleeveFocusEyeCenter = focusCenter!!
        sleeveFocusSize = focusSize


        val left:Int = focusCenter.x - focusSize.width / 2
        val top:Int = focusCenter.y - focusSize.height / 2
        val rectTop:Int   = top - captureRect.top
        // focus x is mirrored inside the capture rect
        val fixedFocus = captureRect.left + captureRect.width()  - left - focusSize.width
        val fixedStartRectP = Point(fixedFocus, rectTop)
        requestMetadata!![LunaMxIrisCaptureAcceptanceCondition.METADATA_FOCUS_START_FIXED] = fixedStartRectP


        irisCamera!!.xOffset = captureRect.left
        irisCamera!!.yOffset = captureRect.top
        irisCamera!!.captureWidth = captureRect.width()
        irisCamera!!.captureHeight = captureRect.height()

        irisCamera!!.focusStartX = fixedFocus
        irisCamera!!.focusStartY = rectTop
        irisCamera!!.focusWidth = focusSize.width
        irisCamera!!.focusHeight = focusSize.height

        irisCamera!!.captureType = mxCaptureType()
        irisCamera!!.capture(irisCaptureCallback)

        irisDidCaptureWaitingForResponse()
    }

    /**
     * Receives requestMetadata with the focus entries added, or null if nothing was recorded, and
     * attributes that are empty when the camera sent none.
     */
    protected abstract fun handleCapture(image: RawImage, metadata: Map<String, Any>?, attributes: Map<String, String>)

    /**
     * Writes the bitmap as PNG on a new thread into the CaldatraMobile folder of external storage,
     * replacing any file with the same name. If the folder is missing, the resulting IOException
     * is only logged.
     */
    protected fun save( data: Bitmap, name:String){
        Thread {
            val LOG_DIR = "CaldatraMobile"
            val filePath = Environment.getExternalStorageDirectory().absolutePath + "/" + LOG_DIR+ "/"+name
            try {
                val file = File( filePath )
                file.createNewFile()
                FileOutputStream( file, false ).use { fos ->

                    data.compress( Bitmap.CompressFormat.PNG, 100, fos )

                    fos.flush()
                }
            } catch (e: IOException) {
                L.d("IrisCapture", e.message ?: "", false )
            }
        }.start()
    }

}
