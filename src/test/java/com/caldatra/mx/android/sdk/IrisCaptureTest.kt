/*
 * Exercises the iris screens on the mocked device: the battery and connection checks on the
 * facade's intents, the calibration that stores an offset in SdkPreferences, and the capture
 * screen's result, error endings and refusals. Before each test, a back camera and permissions are
 * registered. The helpers then start the device, wait for a battery reading, build
 * IrisCaptureActivity, grant its permissions and resume it until the phone camera has a callback.
 * From there nothing moves unless feedFaceUntil pushes frames, so every capture check polls
 * through it. markSubjectsLeftEye stamps a spot into the returned iris frame, and carriesMark
 * finds it again to tell which result image came from which half.
 */
package com.caldatra.mx.android.sdk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.AndroidCameraImage
import com.caldatra.mx.android.sdk.internal.CaldatraInternal
import com.caldatra.mx.android.sdk.internal.FaceCaptureCamera
import com.caldatra.mx.android.sdk.internal.SdkPreferences
import com.caldatra.mx.android.sdk.internal.iris.IrisCalibrationActivity
import com.caldatra.mx.android.sdk.internal.iris.IrisCapture
import com.caldatra.mx.android.sdk.internal.iris.IrisCaptureActivity
import com.caldatra.mx.android.sdk.internal.iris.IrisPreCalibrationInfoActivity
import com.caldatra.mx.android.sdk.messages.CaptureResult
import com.caldatra.plugin.sdk.ImageSensor
import com.caldatra.plugin.sdk.RawImage
import com.caldatra.plugin.sdk.captures.iris.IrisCameraCaptureCallback
import com.caldatra.plugin.sdk.captures.iris.IrisImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * Iris capture and calibration screens from the facade in mock mode. The test hands
 * face frames to the phone camera's capture callback; the face engine stand-in finds the eyes in
 * them. The iris frame is the mock's protocols/iris_captured.bin.
 */
class IrisCaptureTest : MockedDeviceTest() {

    @Before
    fun host() {
        // The back camera as FaceCaptureCamera reads it: sensor orientation and JPEG stream sizes.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 0)
        // The only JPEG size offered matches the 1080x1440 frames that faceFrame builds.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21 /* HAL BLOB: JPEG */, Size(1080, 1440)).build())
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // Granted on the context; the screen still asks, and startCaptureScreen answers its
        // request.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun irisIntentsNeedAConnectedDeviceAndABatteryAbove30() {
        // Without a device, both intents throw the same message.
        for (create in listOf(Caldatra::createIrisCaptureIntent, Caldatra::createIrisCalibrationIntent)) {
            assertEquals("Device not connected",
                assertThrows(IllegalStateException::class.java) { create(context, null) }.message)
        }
        // Waits for a battery reading, since the intents also check the level once a device is
        // connected.
        startMockedWithBattery()
        // A level of 30 is refused and 31 is accepted, so the level must be above 30.
        CaldatraInternal.notifyListenersForBatteryEvent(BatteryInfo(30))
        for (create in listOf(Caldatra::createIrisCaptureIntent, Caldatra::createIrisCalibrationIntent)) {
            assertEquals("Battery level too low",
                assertThrows(IllegalStateException::class.java) { create(context, null) }.message)
        }
        CaldatraInternal.notifyListenersForBatteryEvent(BatteryInfo(31))
        // Not calibrated yet: the capture intent leads to the pre-calibration screen.
        assertEquals(IrisPreCalibrationInfoActivity::class.java.name,
            Caldatra.createIrisCaptureIntent(context).component!!.className)
    }

    @Test
    fun calibrationStoresItsOffsetAndThenTheCaptureScreenOpensDirectly() {
        startMockedWithBattery()
        val pre = Robolectric.buildActivity(IrisPreCalibrationInfoActivity::class.java,
            Caldatra.createIrisCalibrationIntent(context)).setup().get()
        pre.findViewById<Button>(R.id.activity_iris_calibration_info_start).performClick()
        // The start button launches the capture screen for a result, with request code 10 and the
        // calibration-mode flag set.
        val calibrationCapture = shadowOf(pre).nextStartedActivityForResult
        assertEquals(10, calibrationCapture.requestCode)
        assertTrue(calibrationCapture.intent.getBooleanExtra(IrisCaptureActivity.EXTRA_CALIBRATION_MODE_FLAG, false))

        val capture = runCapture(calibrationCapture.intent)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        // The capture's result goes back to the pre-calibration screen, which then starts the
        // request-20 activity that solves the offset.
        shadowOf(pre).receiveResult(calibrationCapture.intent, Activity.RESULT_OK, shadowOf(capture).resultIntent)
        val solve = shadowOf(pre).nextStartedActivityForResult
        assertEquals(20, solve.requestCode)

        val calibration = Robolectric.buildActivity(IrisCalibrationActivity::class.java, solve.intent).setup().get()
        // The face image is 1080 wide, 2.25 times the 480 reference: the eye crop is 261 px wide,
        // not the 293 px of a ratio cut to 2.
        assertEquals(261, (calibration.findViewById<ImageView>(R.id.activity_iris_calibration_eye_image)
            .drawable as BitmapDrawable).bitmap.width)
        // Drag the IR overlay 12 px right and 8 px down, then Done.
        val images = calibration.findViewById<View>(R.id.activity_iris_calibration_images_layout)
        // Down at (100, 100), a move to (106, 104), then up at (112, 108): the total drag is 12
        // right and 8 down.
        images.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        images.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 106f, 104f, 0))
        images.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 112f, 108f, 0))
        calibration.findViewById<Button>(R.id.activity_iris_calibration_info_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(calibration).resultCode)
        // The downward drag is stored as a negative height, giving 12 and -8.
        assertEquals(SizeF(12f, -8f), SdkPreferences(context).getCalibrationOffset())

        // With an offset stored, the capture intent goes straight to the capture screen.
        assertEquals(IrisCaptureActivity::class.java.name,
            Caldatra.createIrisCaptureIntent(context).component!!.className)
    }

    @Test
    fun captureReturnsTheLeftAndRightEyeEachFromItsOwnHalfOfTheIrisFrame() {
        val result = calibratedCapture(markEye = false)
        // The combined frame holds both eyes side by side, 2560 wide and 800 high, so each half is
        // 1280 wide.
        assertEquals(2560, result.combinedImage.image!!.width)
        assertEquals(800, result.combinedImage.image!!.height)
        // The spot was put in the frame's second half, and it shows up in the left iris image
        // only.
        assertTrue(carriesMark(result.leftIrisImage))
        assertFalse(carriesMark(result.rightIrisImage))
    }

    @Test
    fun aMarkedEyeGivesThatEyeAlone() {
        // With the mark button pressed, only the left eye comes back and the right image is null.
        val result = calibratedCapture(markEye = true)
        assertTrue(carriesMark(result.leftIrisImage))
        assertNull(result.rightIrisImage)
    }

    @Test
    fun deviceFocusErrorsShowAndTheFifthEndsTheScreenWithAnError() {
        val controller = startCalibratedCaptureScreen()
        val activity = controller.get()
        val irisCamera = irisCapture(activity)!!.irisCamera!!
        // Frames are fed until the iris camera has sent its capture request.
        assertTrue(feedFaceUntil(activity) { irisCamera.isCapturing })
        // The device answers the capture request with a focus failure, five times.
        val focusFailure = CaptureResult.newBuilder().setStatus(CaptureResult.Status.newBuilder()
            .setCode(4).setStatus(activity.getString(R.string.iris_capture_error_focus_far))).build()
        // The first four failures each toast the status text and keep the screen open.
        repeat(4) {
            irisCamera.processResponse(focusFailure)
            idle()
            assertEquals(activity.getString(R.string.iris_capture_error_focus_far), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        // The fifth failure ends the screen as cancelled, with RETURN_ERROR and the focus error
        // message instead of the per-attempt text.
        irisCamera.processResponse(focusFailure)
        assertTrue(waitFor { activity.isFinishing })
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        assertEquals(AbstractCaptureActivity.RETURN_ERROR, shadow.resultIntent.getIntExtra(AbstractCaptureActivity.EXTRA_RETURN_TYPE, 0))
        assertEquals(activity.getString(R.string.iris_focus_error_message),
            shadow.resultIntent.getStringExtra(ActivityKeys.EXTRA_ERROR_MESSAGE))
        // Taken to the end of its lifecycle so it does not run into the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theRunningIrisCaptureOutlivesASecondOpenOrCaptureAndALateAbort() {
        val controller = startCalibratedCaptureScreen()
        val activity = controller.get()
        val capture = irisCapture(activity)!!
        val irisCamera = capture.irisCamera!!
        // An abort that comes once the iris frame is back sends no CaptureAbort.
        var lateAborts = -1
        val accepted = capture.onCaptureAcceptedRunnable
        // Wraps the accepted handler: after the original runs, an abort is tried, and the
        // CaptureAbort log lines it adds are counted.
        capture.onCaptureAcceptedRunnable = {
            accepted()
            val before = abortsSent()
            capture.abortCapture()
            lateAborts = abortsSent() - before
            Unit
        }
        assertTrue(feedFaceUntil(activity) { irisCamera.isCapturing })
        // A second open is refused and a second capture throws; only the open's onError reaches
        // the second caller, and the running capture still ends the screen.
        val calls = mutableListOf<String>()
        // One object that stands for a second caller under both interfaces; each call records its
        // method name and returns null.
        val other = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(ImageSensor.StateCallback::class.java, IrisCameraCaptureCallback::class.java)) { _, method, _ ->
            calls += method.name
            null
        }
        // A second open is refused, and the camera stays open for the first caller.
        assertFalse(irisCamera.open(other as ImageSensor.StateCallback))
        assertTrue(irisCamera.isOpen)
        // A second capture throws and calls nothing on the callback.
        assertThrows(IllegalStateException::class.java) { irisCamera.capture(other as IrisCameraCaptureCallback) }
        assertTrue(feedFaceUntil(activity, 20000) { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only the refused open reported back, through onError.
        assertEquals(listOf("onError"), calls)
        // The abort that came after acceptance sent nothing.
        assertEquals(0, lateAborts)
        controller.pause().stop().destroy()
    }

    @Test
    fun anIrisCameraErrorDuringTheCaptureEndsTheScreenWithThatError() {
        val controller = startCalibratedCaptureScreen()
        val activity = controller.get()
        val capture = irisCapture(activity)!!
        assertTrue(feedFaceUntil(activity) { capture.irisCamera!!.isCapturing })
        // What the camera reports when its capture request cannot be sent.
        capture.irisCaptureCallback.onError(IOException("Device disconnected"))
        assertTrue(waitFor { activity.isFinishing })
        val shadow = shadowOf(activity)
        assertEquals(AbstractCaptureActivity.RETURN_ERROR, shadow.resultIntent.getIntExtra(AbstractCaptureActivity.EXTRA_RETURN_TYPE, 0))
        // The exception's message is passed on as the error message, with RETURN_ERROR as the
        // return type.
        assertEquals("Device disconnected", shadow.resultIntent.getStringExtra(ActivityKeys.EXTRA_ERROR_MESSAGE))
        controller.pause().stop().destroy()
    }

    /**
     * A running count across the test, so callers take the difference around an action.
     */
    private fun abortsSent() = ShadowLog.getLogsForTag("IrisCamera").count { it.msg == "Sent CaptureAbort message" }

    private fun startMockedWithBattery() {
        startMocked()
        assertTrue(waitFor { CaldatraInternal.lastBatteryReading != null })
    }

    private fun calibratedCapture(markEye: Boolean): com.caldatra.plugin.sdk.captures.iris.IrisCaptureResult {
        // Stored before the intent is made, so the intent opens the capture screen itself.
        SdkPreferences(context).setCalibrationOffset(SizeF(12f, -8f))
        startMockedWithBattery()
        val activity = runCapture(Caldatra.createIrisCaptureIntent(context), markEye)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is popped from the intent that the finished screen set.
        return Caldatra.popIrisCaptureResult(shadowOf(activity).resultIntent)!!
    }

    /** With a stored calibration the capture intent opens the capture screen itself. */
    private fun startCalibratedCaptureScreen(): ActivityController<IrisCaptureActivity> {
        SdkPreferences(context).setCalibrationOffset(SizeF(12f, -8f))
        startMockedWithBattery()
        return startCaptureScreen(Caldatra.createIrisCaptureIntent(context))
    }

    /** Opens the screen, grants its permissions and waits for the phone camera's preview. */
    private fun startCaptureScreen(intent: Intent): ActivityController<IrisCaptureActivity> {
        val controller = Robolectric.buildActivity(IrisCaptureActivity::class.java, intent).setup()
        val activity = controller.get()
        val permissions = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // Grants every permission the screen asked for, in the form its result handler takes.
        activity.onRequestPermissionsResult(AbstractCaptureActivity.REQUEST_PERMISSIONS, permissions,
            IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        // Pausing and resuming lets the screen go on with its permissions granted.
        controller.pause().resume()
        // Frames fed before this callback exists would go nowhere.
        assertTrue(waitFor { irisCapture(activity)?.camera?.outerCaptureCallback != null })
        return controller
    }

    /** Runs a capture screen to its end with face frames; the mock sends the iris frame. */
    private fun runCapture(intent: Intent, markEye: Boolean = false): IrisCaptureActivity {
        val controller = startCaptureScreen(intent)
        val activity = controller.get()
        // Wrapped before any frame is fed, so the iris frame passes through the marking callback.
        markSubjectsLeftEye(irisCapture(activity)!!)
        if (markEye) activity.findViewById<View>(R.id.activity_iris_capture_mark_button).performClick()
        assertTrue(feedFaceUntil(activity, 20000) { activity.isFinishing })
        // The result code and intent stay readable on the shadow after destroy.
        controller.pause().stop().destroy()
        return activity
    }

    private fun irisCapture(activity: IrisCaptureActivity) = activity.capture as IrisCapture?

    private fun feedFaceUntil(activity: IrisCaptureActivity, millis: Long = 10000, done: () -> Boolean): Boolean {
        // Zero, so the first poll sends a frame at once.
        var last = 0L
        return waitFor(millis) {
            val camera = irisCapture(activity)?.camera
            // A frame goes out only while the condition is unmet, the camera exists and more than
            // 100 ms have passed since the last frame; done() is asked again afterwards, so a
            // frame that finishes the job ends the wait at once.
            if (!done() && camera != null && System.currentTimeMillis() - last > 100) {
                last = System.currentTimeMillis()
                camera.outerCaptureCallback?.onStream(faceFrame(camera))
            }
            done()
        }
    }

    /**
     * A 1080x1440 preview frame with a dark 640x400 face at (220, 660): in range and centred for
     * the iris.
     */
    private fun faceFrame(camera: FaceCaptureCamera): AndroidCameraImage {
        val width = 1080
        val height = 1440
        // One byte per pixel for grayscale, otherwise four.
        val bpp = if (camera.useGrayscale) 1 else 4
        // Bright background of 200 in every byte.
        val bytes = ByteArray(width * height * bpp) { 200.toByte() }
        // Rows 660 to 1059 and columns 220 to 859 are set to 60 in every channel, forming the
        // 640x400 face. In colour, the first face byte sits at (660 * 1080 + 220) * 4 = 2852080.
        for (y in 660 until 1060) for (x in 220 until 860) for (c in 0 until bpp) bytes[(y * width + x) * bpp + c] = 60
        // The row stride is width * bpp, which is 4320 bytes in colour.
        return AndroidCameraImage(bytes, Size(width, height), width * bpp, camera.cameraOrientation, camera.useGrayscale)
    }

    /**
     * The mock's frame holds the same eye in both halves (glint at (640, 400) of each). Mark the
     * second half, the subject's left eye, with a black spot 150 px right of its glint as the frame
     * comes back from the device, to see which result image it ends up in.
     */
    private fun markSubjectsLeftEye(capture: IrisCapture) {
        val device = capture.irisCaptureCallback
        // Delegation forwards every other call to the original callback unchanged.
        capture.irisCaptureCallback = object : IrisCameraCaptureCallback by device {
            override fun onCapture(data: RawImage, attributes: Map<String, String>) {
                // Rows 396 to 404 and columns 2066 to 2074 make a 9x9 spot centred at (2070, 400).
                // That is 1280 + 640 + 150, so the spot sits 150 px right of the second half's
                // glint. The index counts one byte per pixel across the full width.
                for (y in 396..404) for (x in 1280 + 786..1280 + 794) data.bytes[y * data.width + x] = 0
                device.onCapture(data, attributes)
            }
        }
    }

    /** In the 640x480 glint-centred crop the spot is at (470, 240); the pupil at (300, 240) is black too. */
    private fun carriesMark(eye: IrisImage?): Boolean {
        val bytes = eye!!.image!!.bytes
        // The point 60 px left of the spot must differ from the pupil, so the crop is not
        // uniformly dark there.
        assertNotEquals(bytes[240 * 640 + 470 - 60], bytes[240 * 640 + 300])
        // The eye carries the mark when the spot's byte matches the pupil's black.
        return bytes[240 * 640 + 470] == bytes[240 * 640 + 300]
    }
}
