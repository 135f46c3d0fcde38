/*
 * Each display image carries a command string and an exported flag; only the two file-path entries
 * are marked exported.
 */
package com.caldatra.mx.android.sdk

enum class OLED(val command: String, val exported: Boolean) {
    CLEAR("blank", false),
    FAIL("fail", false),
    SUCCESS("checkmark", false),
    FACE_CAPTURE("oled/oled_face_4_3.bin", true),
    IRIS_CAPTURE("oled/oled_iris_9_3.bin", true),
}
