/*
 * Lets the user drag an infrared iris image over a cropped eye region of a face image and stores
 * the resulting alignment offset. onStart wires the opacity slider, drag handling and buttons,
 * then loads and crops both images. It then polls until the overlay has a width so it can be
 * centred. currentOffsetX and currentOffsetY are shared by the touch listener,
 * updateOverlayPosition and saveAndFinish. Done adds them to the stored calibration offset, and
 * Cancel drops them.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.SecurityUtils
import com.caldatra.mx.android.sdk.Caldatra
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.CoordinateTransform
import com.caldatra.mx.android.sdk.internal.SdkPreferences
import com.caldatra.mx.android.sdk.internal.CaldatraInternal

class IrisCalibrationActivity : AppCompatActivity() {
    /**
     * Touch position at ACTION_DOWN, the origin of the drag distance for the current gesture.
     */
    private var touchStartX = 0.0f
    private var touchStartY = 0.0f
    /**
     * Offset committed when a gesture ends; moves are drawn relative to it, but only ACTION_UP or
     * ACTION_CANCEL change it.
     */
    private var currentOffsetX = 0
    private var currentOffsetY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the launching intent's runtime debug flag, false when the extra is absent.
        SecurityUtils.secureActivity(this, intent.getBooleanExtra(AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE,false))

        // Set contents
        setContentView(R.layout.activity_iris_calibration)

    }

    override fun onStart() {
        // Listeners, slider value and images are set up here rather than in onCreate, so all of it
        // runs again each time the activity is started.
        super.onStart()

        // Setup opacity slider
        findViewById<SeekBar>(R.id.activity_iris_calibration_alpha_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Maps slider progress straight to overlay opacity, e.g. progress 57 gives alpha
                // 0.57.
                findViewById<ImageView>(R.id.activity_iris_calibration_eye_ir_image).alpha = progress.toFloat() / 100.0f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Setup drag and drop of image
        findViewById<RelativeLayout>(R.id.activity_iris_calibration_images_layout).setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchStartX = event.x
                    touchStartY = event.y
                }
                if(event.action == MotionEvent.ACTION_MOVE) {
                    // Live position is the committed offset plus the drag distance, e.g. committed
                    // 10, down at x 100 and now at 130 draws at 40, without changing
                    // currentOffsetX yet.
                    val newX = (currentOffsetX + event.x - touchStartX).toInt()
                    val newY = (currentOffsetY + event.y - touchStartY).toInt()
                    updateOverlayPosition(newX, newY)
                }
                if(event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                    val newX = (currentOffsetX + event.x - touchStartX).toInt()
                    val newY = (currentOffsetY + event.y - touchStartY).toInt()
                    currentOffsetX = newX
                    currentOffsetY = newY
                }

                // Returning true for ACTION_DOWN is what makes this view receive the rest of the
                // gesture's MOVE and UP events.
                return true
            }
        })

        // Block touches on bottom bar
        findViewById<View>(R.id.bottom_bar).setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Consumes every touch on the bar so it is not passed on to views behind it.
                return true
            }

        })

        // Setup done and cancel button
        findViewById<Button>(R.id.activity_iris_calibration_info_done).setOnClickListener {
            saveAndFinish()
        }
        findViewById<Button>(R.id.activity_iris_calibration_info_cancel).setOnClickListener {
            finish()
        }

        // onProgressChanged ignores fromUser, so a programmatic change also sets the overlay's
        // opacity.
        findViewById<SeekBar>(R.id.activity_iris_calibration_alpha_slider).progress = 57

        // Setup images and set to center location
        setupAndPositionImages()

        // Keep trying to set position until there's an image present to center on
        updatePositionWhenPossible()
    }

    /**
     * Re-posts every 50 ms until the overlay has been laid out with a non-zero width, then places
     * it at the committed drag offset from the centre. There is no retry limit.
     */
    private fun updatePositionWhenPossible() {
        Handler().postDelayed({
            val imageView = findViewById<ImageView>(R.id.activity_iris_calibration_eye_ir_image)
            if (imageView.width > 0) {
                updateOverlayPosition(currentOffsetX, currentOffsetY)
            } else {
                updatePositionWhenPossible()
            }
        }, 50)
    }

    private fun updateOverlayPosition(offsetX: Int, offsetY: Int) {
        val imageView = findViewById<ImageView>(R.id.activity_iris_calibration_eye_ir_image)
        val imageWidth = imageView.width
        val imageHeight = findViewById<ImageView>(R.id.activity_iris_calibration_eye_ir_image).height
        val layoutWidth = findViewById<RelativeLayout>(R.id.activity_iris_calibration_images_layout).width
        val layoutHeight = findViewById<RelativeLayout>(R.id.activity_iris_calibration_images_layout).height
        // Centres the overlay in the layout and shifts it by the offset, e.g. layout 1000 wide,
        // image 400 wide and offset 20 give left 320.
        val calcLeft = offsetX + (layoutWidth - imageWidth) / 2
        val calcTop = offsetY + (layoutHeight - imageHeight) / 2
        // Bounds are set directly with layout(), and the text shows the same offset that was
        // applied.
        findViewById<ImageView>(R.id.activity_iris_calibration_eye_ir_image).layout(calcLeft, calcTop, calcLeft + imageWidth, calcTop + imageHeight)

        findViewById<TextView>(R.id.activity_iris_calibration_eye_offset_text).text = "($offsetX $offsetY)"
    }

    private fun setupAndPositionImages() {
        // Extract parcelable
        val captureIntentReturnData = intent.getParcelableExtra<Intent>("CAPTURE_RESULT_INTENT")
        val captureResult = CaldatraInternal.loadIrisCalibrationCaptureResult(captureIntentReturnData)

        // Extract camera parameters
        val cameraParameters = CoordinateTransform.IRCameraParams(CoordinateTransform.KnownAccessories.MX)
        val preferences = SdkPreferences(this)
        val coordinateTransform = CoordinateTransform(cameraParameters, preferences)

        // Compute number of pixels in face image
        val N_w = captureResult?.faceImage?.width!!
        val F_w = coordinateTransform.fovForStandoff(275.0f).width()
        val M_w = coordinateTransform.irisCameraParams.IRIS_CAMERA_WIDTH_PIXEL()
        val P_w = 480
        val view_aspect = 16.0f / 9.0f
        // k is M_w over the field-of-view width, c is face pixels per P_w, so I_w = P_w / k / c,
        // e.g. N_w 960 gives c 2, and with k 4, I_w = 480 / 4 / 2 = 60.
        val k = M_w / F_w
        val c = N_w.toFloat() / P_w
        val I_w = P_w / k / c
        // The crop is taller than it is wide, e.g. 60 × 16/9 ≈ 106.7.
        val I_h = I_w * view_aspect

        // Compute dimensions of cropped eye region to display
        val D = captureResult.faceFocusEyeCenter
        // Converts P_w-based sizes into preview-frame pixels, e.g. a preview width of 1920 gives
        // scale 4 and a crop of about 240 by 427.
        val scale = coordinateTransform.phoneCameraParams.PHONE_CAMERA_PREVIEW_FRAME_WIDTH() / P_w
        val scaledCropHeight = I_h * scale
        val scaledCropWidth = I_w * scale

        // Crop the eye region from the face image
        val left = (D.x - (scaledCropWidth / 2)).toInt()
        val top = (D.y - (scaledCropHeight / 2)).toInt()
        val right = (D.x + (scaledCropWidth / 2)).toInt()
        val bottom = (D.y + (scaledCropHeight / 2)).toInt()
        val cropRect = Rect(left, top, right, bottom)

        val smallEye = captureResult.faceImage.image?.crop(cropRect)!!
        findViewById<ImageView>(R.id.activity_iris_calibration_eye_image).setImageBitmap(smallEye.toBitmap())

        // Adjust contrast of ir
        val irisImage = changeBitmapContrast(captureResult.irisImage.bitmap!!, 1.05f)
        findViewById<ImageView>(R.id.activity_iris_calibration_eye_ir_image).setImageBitmap(irisImage)
    }

    /**
     * Draws into a new bitmap of the same size and config, leaving the input untouched. Each
     * colour channel is scaled about 128 while alpha is kept, e.g. with 1.05, 128 stays 128 and
     * 200 becomes 1.05 × 200 − 6.4 = 203.6.
     */
    private fun changeBitmapContrast(bmp: Bitmap, contrast: Float): Bitmap {
        val cm = ColorMatrix(floatArrayOf(
            contrast, 0f, 0f, 0f, 128f * (1.0f - contrast),
            0f, contrast, 0f, 0f, 128f * (1.0f - contrast),
            0f, 0f, contrast, 0f, 128f * (1.0f - contrast),
            0f, 0f, 0f, 1f, 0f))
        val ret = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config)
        val canvas = Canvas(ret)
        val paint = Paint()
        paint.setColorFilter(ColorMatrixColorFilter(cm))
        canvas.drawBitmap(bmp, 0f, 0f, paint)
        return ret
    }

    private fun saveAndFinish() {
        // Commit offset to internal storage
        val preferences = SdkPreferences(this)
        val prevOffset = preferences.getCalibrationOffset()
        // Adds the drag to the previously stored offset, with X added and Y subtracted, e.g.
        // stored (5, 5) and drag (10, 20) give (15, −15).
        val newOffset = SizeF(prevOffset.width + currentOffsetX, prevOffset.height - currentOffsetY)
        preferences.setCalibrationOffset(newOffset)
        // With no serial number, only the general calibration offset is written.
        Caldatra.getSerialNumber(applicationContext)?.let {
            preferences.setOffsetForDevice(it, newOffset)
        }

        // Cancel finishes without setting a result, so callers see RESULT_CANCELED.
        setResult(RESULT_OK, Intent())
        finish()
    }
}
