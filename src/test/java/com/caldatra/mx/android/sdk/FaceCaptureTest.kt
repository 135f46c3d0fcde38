/*
 * Drives the face capture screen through its real camera pipeline in mock mode, handing frames in
 * by hand because Robolectric delivers none. setUp registers a back camera and a front camera with
 * JPEG sizes, grants the camera permission and saves the two timeouts that tests change. open()
 * builds the screen from Caldatra.createFaceCaptureIntent, grants what it requests and waits for
 * the FaceCaptureCamera's capture callback. Frames then go to that callback on
 * CaldatraInternal.serialQueue, which is where the screen expects them. The result is checked
 * through the activity's result intent and Caldatra.popFaceCaptureResult.
 */
package com.caldatra.mx.android.sdk

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.AndroidCameraImage
import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.mx.android.sdk.internal.FaceCapture
import com.caldatra.mx.android.sdk.internal.FaceCaptureActivity
import com.caldatra.mx.android.sdk.internal.FaceCaptureCamera
import com.caldatra.mx.android.sdk.internal.LunaMxFaceCaptureProvider
import com.caldatra.mx.android.sdk.internal.SettingsProvider
import com.caldatra.mx.android.sdk.internal.ShutterView
import com.caldatra.mx.android.sdk.internal.TimedCondition
import com.caldatra.mx.android.sdk.internal.handleStillImageCapture
import com.caldatra.plugin.sdk.CaptureAcceptanceCondition
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.annotation.Config
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Face capture screen with the quality engine, in mock mode: the device is
 * started because the screen reads the settings, runs frames on the SDK's serial queue and, with
 * an MX connected, drives the OLED. Robolectric delivers no camera frames, so the run hands them
 * to the camera's capture callback as the image readers do.
 */
@Config(shadows = [MatrixBitmapShadow::class])
class FaceCaptureTest : MockedDeviceTest() {
    /**
     * Assigned by open(). tearDown checks that it is initialized, because some tests never open
     * the screen.
     */
    private lateinit var controller: ActivityController<FaceCaptureActivity>
    private val activity get() = controller.get()
    /**
     * This is null while the screen has no FaceCapture, for example before the camera opens or
     * after the capture is released.
     */
    private val camera get() = (activity.capture as FaceCapture?)?.camera
    /**
     * The settings object is a shared singleton, so changes to its timeouts would leak into later
     * tests unless tearDown restores them.
     */
    private val config get() = SettingsProvider.instance!!.get().config.faceCapture!!
    /**
     * Holds the autoshutter timeout and the capture timeout, copied in setUp.
     */
    private var savedTimeouts = 0L to 0
    /** The internal format that the stream configuration map lists JPEG sizes under. */
    private val HAL_PIXEL_FORMAT_BLOB = 0x21

    @Before
    fun setUp() {
        startMocked()
        val cameras = shadowOf(context.getSystemService(CameraManager::class.java))
        // Camera "0" faces back and camera "1" faces front. Both report sensor orientation 0, so
        // frames need no rotation.
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 0)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(HAL_PIXEL_FORMAT_BLOB, Size(640, 480)).addOutputSize(HAL_PIXEL_FORMAT_BLOB, Size(320, 240)).build())
            }
            cameras.addCamera(id, characteristics)
        }
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // The timeouts are saved after startMocked has loaded the settings, so tearDown can put
        // them back.
        savedTimeouts = config.autoshutterTimeout to config.captureTimeout
    }

    @After
    fun tearDown() {
        // Tests that already destroyed their screen are skipped, so a destroyed activity is never
        // driven through its lifecycle again.
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        config.autoshutterTimeout = savedTimeouts.first
        config.captureTimeout = savedTimeouts.second
    }

    /** Opens the screen from the facade's intent, answers the permission request and waits for the camera. */
    private fun open(options: FaceOption = FaceOption.defaultOptions()) {
        val intent = Caldatra.createFaceCaptureIntent(context, options)
        // The facade's intent must turn on the MX OLED.
        assertTrue(intent.getBooleanExtra(AbstractCaptureActivity.EXTRA_USE_MX_OLED, false))
        controller = Robolectric.buildActivity(FaceCaptureActivity::class.java, intent).setup()
        val requested = shadowOf(activity).lastRequestedPermission
        assertNotNull("the screen asks for its permissions", requested)
        // Every requested permission is granted, answering the screen's latest request.
        activity.onRequestPermissionsResult(requested.requestCode, requested.requestedPermissions,
            IntArray(requested.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Pausing and resuming lets the screen start its camera now that permission is granted.
        controller.pause().resume()
        // A non-null outer capture callback means the camera opened and asked for a preview.
        assertTrue("camera opened and preview requested", waitFor { camera?.outerCaptureCallback != null })
    }

    /** A plain grey frame, with a darker face-like blob at the centre when [face]. */
    private fun frame(face: Boolean): AndroidCameraImage {
        // The frame is 480 wide and 640 high, like a portrait preview.
        val w = 480
        val h = 640
        val pixels = IntArray(w * h) { Color.rgb(200, 200, 200) }
        if (face) {
            // The blob is 110 by 140 pixels. It is centred at (240, 320), the middle of the frame,
            // because 185 + 55 = 240 and 250 + 70 = 320.
            for (y in 250 until 390) for (x in 185 until 295) pixels[y * w + x] = Color.rgb(140, 90, 70)
        }
        return AndroidCameraImage.fromBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888))
    }

    /** Runs [block] on the SDK's serial queue, where the image reader callbacks hand frames on. */
    private fun onSerialQueue(block: (FaceCaptureCamera) -> Unit) = runBlocking {
        // Without a camera the block is skipped and nothing runs.
        val cam = camera ?: return@runBlocking
        // The block runs on the serial queue, which exists only once the SDK is started.
        // runBlocking makes the test wait until the block is done.
        withContext(CaldatraInternal.serialQueue!!) { block(cam) }
    }

    /** Streams preview frames until the capture asks for a still, as the analysis reader does. */
    private fun streamUntilStill(face: Boolean, millis: Long): Boolean = waitFor(millis) {
        onSerialQueue { it.outerCaptureCallback?.onStream(frame(face)) }
        camera?.isStillRequested == true
    }

    /** Takes the still a preview acceptance asked for, as the still image reader does. */
    private fun acceptFaceStill() {
        assertTrue("a face is accepted on preview", streamUntilStill(face = true, millis = 10000))
        // forcedShoot stays false, so the still was requested by the acceptance condition and not
        // by the shutter.
        assertFalse(camera!!.forcedShoot)
        onSerialQueue { handleStillImageCapture(frame(face = true), it) }
    }

    private fun resultOf(): Pair<Int, Intent?> {
        // The result intent is read only after the screen finishes, so the result is final.
        assertTrue("the screen finishes", waitFor { activity.isFinishing })
        val result = shadowOf(activity)
        return result.resultCode to result.resultIntent
    }

    private fun engine(score: Int) = object : ExternalQualityInterface {
        // Counts the face quality checks, so the test can confirm that one accepted still is
        // scored exactly once.
        var checks = 0
        override fun isInitialized() = true
        override fun checkFaceQuality(bitmap: Bitmap): Pair<Int, String> { checks++; return score to "engine says $score" }
        override fun checkNFIQ(bitmap: Bitmap) = 0
        override fun checkFingerQuality(bitmap: Bitmap) = 0
        override fun checkIrisQuality(bitmap: Bitmap): Int? = null
        override fun checkIrisQualityExtended(bitmap: Bitmap): IrisQualityMetrics? = null
        // The raw score becomes a fraction by dividing by 100, so 87 gives 0.87.
        override fun convertRawFaceQualityToPercent(part: ExternalQualityCapturedPart, rawValue: Int) = rawValue / 100.0
    }

    @Test
    fun faceIsAcceptedPostProcessedAndPopped() {
        open()
        acceptFaceStill()
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_OK, code)
        val image = Caldatra.popFaceCaptureResult(data!!)
        assertNotNull(image)
        assertFalse(image!!.isForceCapture)
        // With no quality engine set, the result carries no quality.
        assertNull(image.quality)
        // FacePostProcess halves the frame and crops it around the eyes: the 110 px blob puts them
        // 44 px apart, 22 once halved, and the ISO 19794-5 crop is 4 eye distances wide, 4/3 as tall
        val bitmap = image.bitmap!!
        // Worked through: 4 × 22 = 88 wide, and 88 × 4/3 = 117.3, which becomes 117 high.
        assertEquals(88 to 117, bitmap.width to bitmap.height)
        assertNull("the result is popped once", Caldatra.popFaceCaptureResult(data))
    }

    @Test
    fun previewFramesAreRecycledAlsoWhenOneRequestsTheStill() {
        open()
        val frames = mutableListOf<AndroidCameraImage>()
        assertTrue(waitFor(10000) {
            // Each frame is recorded before it is handed over, so the frame that triggers the
            // still is checked too.
            onSerialQueue { it.outerCaptureCallback?.onStream(frame(face = true).also { f -> frames += f }) }
            camera?.isStillRequested == true
        })
        // A null rawBytes is taken as a recycled frame.
        assertTrue("every preview frame is recycled", frames.all { it.rawBytes == null })
    }

    @Test
    fun steadyConditionRunsAgainAfterItWasFinished() {
        val capture = LunaMxFaceCaptureProvider(context).get()
        // The steady condition is the one wrapped inside the provider's TimedCondition, tested
        // here on its own.
        val steady = (capture.captureAcceptanceCondition as TimedCondition).wrappedCondition
        var results = 0
        val count = CaptureAcceptanceCondition.Callback { _, _, _ -> results++ }
        // An execute run after finishAfterWork, and then a second prepare-execute-finish round,
        // each report a result, which makes 2.
        steady.prepareBeforeWork()
        steady.finishAfterWork()
        steady.execute(frame(face = true), HashMap(), count)
        steady.prepareBeforeWork()
        steady.execute(frame(face = true), HashMap(), count)
        steady.finishAfterWork()
        assertEquals(2, results)
    }

    @Test
    fun qualityEngineScoresTheResultAndLowScoresOfferARetry() {
        val passing = engine(87)
        Caldatra.setExternalQualityCheckEngine(passing)
        open(FaceOption.defaultOptions().withQualityThreshold(50))
        acceptFaceStill()
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_OK, code)
        // 87 meets the threshold of 50, so the image is returned with that score.
        assertEquals(87, Caldatra.popFaceCaptureResult(data!!)!!.quality)
        assertEquals(1, passing.checks)
        // The first screen is destroyed before the second is opened, so the next engine applies to
        // a new screen.
        controller.pause().stop().destroy()

        Caldatra.setExternalQualityCheckEngine(engine(40))
        open(FaceOption.defaultOptions().withQualityThreshold(50))
        acceptFaceStill()
        assertTrue("retry dialog", waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertFalse(activity.isFinishing)
        // No retries allowed, so the dialog also offers to go on with this image
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button keeps the low-scoring image, and it is returned with its score of
        // 40.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val (lowCode, lowData) = resultOf()
        assertEquals(Activity.RESULT_OK, lowCode)
        assertEquals(40, Caldatra.popFaceCaptureResult(lowData!!)!!.quality)
    }

    @Test
    fun noFaceNeverAcceptsAndTheShutterForcesACaptureAfterTheAutoshutterTimeout() {
        // The autoshutter timeout is shortened to 3 s so the shutter appears within the wait
        // below.
        config.autoshutterTimeout = 3000
        open()
        val shutter = activity.findViewById<View>(R.id.activity_face_capture_shutter)
        // Streaming without a face for 1 s never requests a still.
        assertFalse("no still for a frame without a face", streamUntilStill(face = false, millis = 1000))
        assertFalse(activity.isFinishing)
        assertEquals(View.INVISIBLE, shutter.visibility)
        // The shutter becomes visible once the autoshutter timeout has passed.
        assertTrue("shutter after the autoshutter timeout", waitFor { shutter.visibility == View.VISIBLE })
        assertFalse(camera!!.isStillRequested)
        shutter.performClick()
        // A shutter click requests a forced still.
        assertTrue(camera!!.isStillRequested && camera!!.forcedShoot)
        // The forced still reaches the callback through onForcedCapture, not through
        // handleStillImageCapture.
        onSerialQueue { it.outerCaptureCallback?.onForcedCapture(frame(face = false)) }
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_OK, code)
        val image = Caldatra.popFaceCaptureResult(data!!)!!
        assertTrue(image.isForceCapture)
        // without a face the post-process keeps the whole (halved) frame
        assertEquals(240, image.bitmap!!.width)
    }

    @Test
    fun autoshutterTimeoutLeftUnsetDoesNotFireAtOnce() {
        var fired = false
        // A fresh FaceCapture with its timeout left unset must not call the callback within 1 s of
        // starting the job.
        val capture = FaceCapture().apply { autoshutterTimeoutCallback = { fired = true } }
        capture.startAutoshutterTimeoutJob()
        assertFalse(waitFor(1000) { fired })
        capture.stopAutoshutterTimeoutJob()
    }

    @Test
    fun captureTimeoutEndsTheScreenWithAnError() {
        config.captureTimeout = 1000
        open()
        // The timeout is posted on the capture's handler thread, which runs on Robolectric's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_CANCELED, code)
        assertEquals(AbstractCaptureActivity.RETURN_ERROR, data!!.getIntExtra(AbstractCaptureActivity.EXTRA_RETURN_TYPE, 0))
        assertEquals("Capture has timed out", data.getStringExtra(ActivityKeys.EXTRA_ERROR_MESSAGE))
        // Once the capture has timed out, the activity no longer holds one.
        assertNull(activity.capture)
    }

    @Test
    fun cameraErrorWithoutMessageShowsTheErrorStatus() {
        open()
        // The exception is passed with no message.
        camera!!.outerCaptureCallback!!.onError(IllegalStateException())
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_CANCELED, code)
        assertEquals(AbstractCaptureActivity.RETURN_ERROR, data!!.getIntExtra(AbstractCaptureActivity.EXTRA_RETURN_TYPE, 0))
        val status = activity.findViewById<TextView>(R.id.activity_face_capture_txt_status)
        assertTrue("error status shown", waitFor { status.visibility == View.VISIBLE })
        // With no message, the status shows the exception's toString().
        assertEquals(IllegalStateException().toString(), status.text.toString())
    }

    @Test
    fun shutterPulseStopsWhenRemovedFromTheWindowAndStartsWhenBack() {
        open()
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)
        // Robolectric cuts an endless repeat short, so the screen's own shutter may have ended by now
        val shutter = ShutterView(activity, null)
        screen.addView(shutter)
        // The pulse runs while the view is attached, stops when it is detached, and starts again
        // when it is re-attached.
        assertTrue(shutter.animator.isStarted)
        screen.removeView(shutter)
        assertFalse("the pulse ends with the window", shutter.animator.isStarted)
        screen.addView(shutter)
        assertTrue("and starts again when the view is back", shutter.animator.isStarted)
    }

    @Test
    fun backReturnsNoResult() {
        open()
        activity.onBackPressed()
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_CANCELED, code)
        assertEquals(AbstractCaptureActivity.RETURN_BACK, data!!.getIntExtra(AbstractCaptureActivity.EXTRA_RETURN_TYPE, 0))
        assertNull(Caldatra.popFaceCaptureResult(data))
    }

    @Test
    fun cameraViewKeepsItsTextureAndCameraWhenTheTextureCyclesOrTheCameraSwaps() {
        var released = false
        // The texture records whether anything released it.
        val texture = object : android.graphics.SurfaceTexture(0) {
            override fun release() { released = true; super.release() }
        }
        val view = com.caldatra.mx.android.sdk.internal.AndroidCameraView(context)
        view.setSurfaceTexture(texture)
        val first = FaceCaptureCamera(com.caldatra.mx.android.sdk.internal.CameraOrientation.BACK, context, false)
        view.camera = first
        assertNotNull(first.previewSurface)
        // as the texture is destroyed on pause and made again on resume
        view.onSurfaceTextureDestroyed(texture)
        view.onSurfaceTextureAvailable(texture, 480, 640)
        assertNotNull("the preview is registered again on the view's camera", first.previewSurface)
        val second = FaceCaptureCamera(com.caldatra.mx.android.sdk.internal.CameraOrientation.FRONT, context, false)
        view.camera = second
        // Setting a new camera moves the preview surface from the old camera to the new one.
        assertNull(first.previewSurface)
        assertNotNull(second.previewSurface)
        assertFalse("the view's own texture is left to the view", released)
    }

    @Test
    fun closingOrACameraErrorTearsTheWholeCameraDown() {
        // Each camera holds three RenderScript contexts: preview, still, and forced still.
        fun contexts(cam: FaceCaptureCamera) = listOf(cam.renderScriptPreview!!, cam.renderScriptStill!!, cam.forcedRenderScriptStill!!)
        fun destroyed(all: List<android.renderscript.RenderScript>) =
            all.all { org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowRenderScript>(it).isDestroyed }
        open()
        // The contexts are taken before close, because closing may clear the camera's references
        // to them.
        val closed = contexts(camera!!)
        activity.onBackPressed()
        resultOf()
        assertTrue("every RenderScript context is destroyed on close", destroyed(closed))
        controller.pause().stop().destroy()

        open()
        val cam = camera!!
        val failed = contexts(cam)
        // A device error from the camera's state callback must finish the screen with RETURN_ERROR
        // and also tear the camera down.
        cam.cameraDeviceStateCallback.onError(cam.cameraDevice!!, android.hardware.camera2.CameraDevice.StateCallback.ERROR_CAMERA_DEVICE)
        val (code, data) = resultOf()
        assertEquals(Activity.RESULT_CANCELED, code)
        assertEquals(AbstractCaptureActivity.RETURN_ERROR, data!!.getIntExtra(AbstractCaptureActivity.EXTRA_RETURN_TYPE, 0))
        // A null background handler shows that the camera's background thread was stopped.
        assertTrue("a camera error tears the camera down", destroyed(failed) && cam.backgroundHandler == null)
    }

    @Test
    fun aStillWaitsOutThePrecaptureAndResultsWithoutFaceStatisticsAreQueued() {
        open()
        val cam = camera!!
        // The texture view hands its surface on once drawn, which starts the capture session
        val preview = activity.findViewById<com.caldatra.mx.android.sdk.internal.AndroidCameraView>(R.id.activity_face_capture_texture_camera_preview)
        val texture = android.graphics.SurfaceTexture(0)
        preview.setSurfaceTexture(texture)
        // The surface is handed over by hand as it would be once drawn, which starts the capture
        // session.
        preview.onSurfaceTextureAvailable(texture, 480, 640)
        assertTrue("preview running", waitFor { cam.captureState == com.caldatra.mx.android.sdk.internal.CaptureState.PREVIEWING })
        val session = cam.captureSession!!
        val request = cam.previewCaptureRequestBuilder!!.build()
        // The false argument to shootStill is the non-forced case, next to the forced callback
        // used below.
        cam.shootStill(false)
        // AF scans while AE is still searching in the first results after the precapture trigger
        // (CONTROL_AE_STATE_SEARCHING, then PRECAPTURE, then CONVERGED)
        for (ae in listOf(1, 1, 5, 2)) {
            cam.cameraPreviewSessionCallback.onCaptureCompleted(session, request, org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder()
                .set(android.hardware.camera2.CaptureResult.CONTROL_AF_STATE, android.hardware.camera2.CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN)
                .set(android.hardware.camera2.CaptureResult.CONTROL_AE_STATE, ae).build())
        }
        assertEquals(cam.STATE_PICTURE_TAKEN, cam.state)
        val noFaces = org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder().build()
        // A result with no face statistics is queued on both the still path and the forced-still
        // path. The same instance is waiting at the head of each queue.
        cam.cameraCaptureSessionCallback.onCaptureCompleted(session, request, noFaces)
        cam.cameraForcedCaptureSessionCallback.onCaptureCompleted(session, request, noFaces)
        assertTrue(cam.stillCaptureResultWaitingForProcessing.peek() === noFaces)
        assertTrue(cam.forcedStillCaptureResultWaitingForProcessing.peek() === noFaces)
    }
}
