/*
 * Process-wide holder of one Settings, created lazily through instance. init builds the Settings
 * from the application context on its first call, and later calls do nothing. get has to follow
 * init.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import java.util.function.Supplier

class SettingsProvider private constructor() : Supplier<Settings> {
    private var settings: Settings? = null

    companion object {
        var instance: SettingsProvider? = null
            get() {
                if (field == null) {
                    field = SettingsProvider()
                }

                return field
            }
    }

    fun init(applicationContext: Context) {
        if (settings == null) {
            settings = Settings(applicationContext)
        }
    }

    override fun get(): Settings {
        // Throws NullPointerException if init has not run yet.
        return settings!!
    }
}
