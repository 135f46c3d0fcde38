/*
 * Holds the firmware version and build version strings behind the public Firmware interface, with
 * the property key names for each.
 */
package com.caldatra.mx.android.sdk.internal

/**
 * Concrete implementation [Firmware]
 */
internal class Firmware(override val version: String, override val buildVersion: String) : com.caldatra.mx.android.sdk.Firmware {

    companion object {
        val GET_PROPERTY_KEY_FIRMWARE_VERSION = "FirmwareVersion"
        val GET_PROPERTY_KEY_BUILD_VERSION = "BuildVersion"
    }
}
