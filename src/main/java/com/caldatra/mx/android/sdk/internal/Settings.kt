/*
 * Loads SettingsConfig once from the JSON asset settings.json using Jackson.
 */
package com.caldatra.mx.android.sdk.internal

import android.content.Context
import android.util.Log
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException

/**
 * Configurable settings for the app.
 */
class Settings(applicationContext: Context) {
    private val objectMapper: ObjectMapper = ObjectMapper()
    lateinit var config: SettingsConfig

    init {
        try {
            config = objectMapper.readValue<SettingsConfig>(
                applicationContext.assets.open("settings.json"),
                SettingsConfig::class.java
            )
        } catch (e: IOException) {
            // Jackson parse errors are also IOExceptions, so they end here too. In that case
            // config stays unset, and reading it throws UninitializedPropertyAccessException.
            Log.d("CaldatraSDK", "Exception while parsing settings " + e.message)
        }
    }
}
