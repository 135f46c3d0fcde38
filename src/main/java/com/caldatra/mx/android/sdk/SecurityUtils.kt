/*
 * Sets FLAG_SECURE on an Activity window when the app's manifest metadata turns on SECURE_SCREEN.
 */
package com.caldatra.mx.android.sdk

import android.app.Activity
import android.content.pm.PackageManager
import android.view.WindowManager

object SecurityUtils {
    val METADATA_SECURE = "SECURE_SCREEN"
    fun secureActivity(activity: Activity, forced: Boolean = false) {
        // If metaData is null, the getBoolean call below throws, the catch yields false, and the
        // window is left unchanged.
        val ai = activity.getPackageManager().getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
        // secures only if specified
        if (try { ai.metaData.getBoolean(METADATA_SECURE) } catch (e: Exception) { false } && !forced) {
            // The flag is set only when the metadata value is true and forced is false.
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            if (ai.metaData.getBoolean(METADATA_SECURE) && !forced) {
                activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
