/*
 * Stores calibration offsets in a private SharedPreferences file. A single global offset is kept
 * as two float entries. Per-device offsets are kept as one string entry keyed by the device serial
 * number. A missing or unparseable value reads back as a zero offset. Writes use apply, so they
 * are committed asynchronously.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.content.SharedPreferences
import android.util.SizeF
import com.caldatra.plugin.sdk.logger.L

class SdkPreferences(context: Context) {
    private val CALIBRATION_OFFSET_X = "CALIBRATION_OFFSET_X"
    private val CALIBRATION_OFFSET_Y = "CALIBRATION_OFFSET_Y"

    private var preferences: SharedPreferences = context.getSharedPreferences("caldatra_sdk_preferences", Context.MODE_PRIVATE)

    fun getCalibrationOffset(): SizeF {
        return SizeF(
                preferences.getFloat(CALIBRATION_OFFSET_X, 0f),
                preferences.getFloat(CALIBRATION_OFFSET_Y, 0f)
        )
    }

    fun setCalibrationOffset(value: SizeF) {
        val editor = preferences.edit()
        editor.putFloat(CALIBRATION_OFFSET_X, value.width)
        editor.putFloat(CALIBRATION_OFFSET_Y, value.height)
        editor.apply()
    }

    fun getOffsetForDevice(deviceSerialNumber: String): SizeF {
        // The serial number itself is the preference key, in the same file as the global offset
        // keys.
        val value: String?  = preferences.getString(deviceSerialNumber, null)

        return if (value != null) {
            // Stored as "width;height", e.g. "1.5;-2.0" gives SizeF(1.5, -2.0).
            val values = value.split(";")

            try {
                SizeF(values[0].toFloat(), values[1].toFloat())
            }
            catch(e: Exception) {
                L.d("CaldatraSDK", "Couldn't parse offset for device: $deviceSerialNumber")
                SizeF(0f, 0f)
            }
        } else {
            SizeF(0f, 0f)
        }
    }

    fun setOffsetForDevice(deviceSerialNumber: String, offset: SizeF?) {
        val editor = preferences.edit()
        if (offset != null) {
            val offsetString = "${offset.width};${offset.height}"
            editor.putString(deviceSerialNumber, offsetString)
        }
        else {
            // Passing null removes the stored offset, so later reads return zero.
            editor.remove(deviceSerialNumber)
        }

        editor.apply()
    }

    fun clearAll() {
        // Removes every entry, including the global calibration offset.
        preferences.edit().clear().apply()
    }
}
