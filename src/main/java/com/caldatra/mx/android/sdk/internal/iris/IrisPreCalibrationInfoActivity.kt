/*
 * Shows an info screen before iris calibration, with buttons to start, cancel or zero the stored
 * calibration offset. Start launches IrisCaptureActivity in calibration mode. When that capture
 * returns OK with the calibration result type, the result is handed to IrisCalibrationActivity.
 * The runtime debug flag is read from the launching intent and passed on to each later screen.
 */
package com.caldatra.mx.android.sdk.internal.iris

import android.content.Intent
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.caldatra.mx.android.sdk.R
import com.caldatra.mx.android.sdk.SecurityUtils
import com.caldatra.mx.android.sdk.internal.AbstractCaptureActivity
import com.caldatra.mx.android.sdk.internal.MxDevice
import com.caldatra.mx.android.sdk.internal.SdkPreferences

class IrisPreCalibrationInfoActivity() : AppCompatActivity() {
    var runtimeDebugMode = false
    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false when the extra is absent, and it is read before
        // secureActivity because that call takes it as an argument.
        this.runtimeDebugMode = getIntent().getBooleanExtra(AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE, false)

        SecurityUtils.secureActivity(this, runtimeDebugMode)

        this.setContentView(R.layout.activity_iris_calibration_info)

        val startButton = findViewById<Button>(R.id.activity_iris_calibration_info_start)
        startButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null device means nothing is connected, so only a toast is shown and no
                // capture is started.
                if (MxDevice.get() == null) {
                    Toast.makeText(
                        applicationContext,
                        R.string.device_disconnected_error, Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val intent = Intent(
                    applicationContext,
                    IrisCaptureActivity::class.java
                )
                // Copies every extra from the intent that opened this screen, so the capture gets
                // the same options, and then adds the calibration flag on top.
                intent.putExtras(getIntent())
                intent.putExtra(
                    IrisCaptureActivity.EXTRA_CALIBRATION_MODE_FLAG,
                    true
                )
                // request code for the calibration capture
                startActivityForResult(
                    intent,
                    AbstractCaptureActivity.REQUEST_CAPTURE
                )
            }
        })


        val cancelButton = findViewById<Button>(R.id.activity_iris_calibration_cancel_button)
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        val resetButton = findViewById<Button>(R.id.activity_iris_calibration_info_reset)
        resetButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only stores a (0, 0) offset; no activity is started and the screen stays open.
                SdkPreferences(this@IrisPreCalibrationInfoActivity).setCalibrationOffset(
                    SizeF(
                        0f,
                        0f
                    )
                )
                Toast.makeText(
                    this@IrisPreCalibrationInfoActivity,
                    "Offset zeroed", Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * requestCode is not checked, so results from request 20 go through the same branches as the
     * capture result.
     */
    override protected fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results, such as a cancelled capture, leave this screen open.
        if (resultCode == RESULT_OK) {
            // A null data makes this comparison false, so the else branch runs and the screen
            // finishes.
            if (data?.getStringExtra(AbstractCaptureActivity.EXTRA_RESULT_TYPE) == IrisCaptureActivity.IRIS_CALIBRATION_RESULT) {
                // todo: what happens if calibration fails but a capture is still made?

                val intent = Intent(
                    getApplicationContext(),
                    IrisCalibrationActivity::class.java
                )
                // The whole capture result intent is nested as a single extra under this key.
                intent.putExtra(
                    "CAPTURE_RESULT_INTENT", data
                )
                intent.putExtra(
                    AbstractCaptureActivity.EXTRA_RUNTIME_DEBUG_MODE,
                    this.runtimeDebugMode
                )
                // request code for solving the calibration
                startActivityForResult(
                    intent,
                    20
                )
            } else {
                // An OK result of any other type closes this screen.
                finish()
            }
        }
    }
}
