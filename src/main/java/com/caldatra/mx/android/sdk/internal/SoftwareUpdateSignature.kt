/*
 * Computes a SHA-1 digest of a software update and returns it as raw bytes, as lowercase hex text,
 * or as that hex text stored in a protobuf ByteString, with both text forms built on asByteArray.
 */
package com.caldatra.mx.android.sdk.internal

import com.google.protobuf.ByteString
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object SoftwareUpdateSignature {

    fun asByteArray(softwareUpdate: ByteArray): ByteArray {
        try {
            val md = MessageDigest.getInstance("SHA-1")
            md.reset()
            md.update(softwareUpdate)
            return md.digest()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e);
        }
    }

    fun asString(softwareUpdate: ByteArray): String {
        val signatureBytes = asByteArray(softwareUpdate)
        val hexChars = CharArray(signatureBytes.size * 2)
        for (j in signatureBytes.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibble indexes
            // stay within 0..15.
            val v = signatureBytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v.ushr(4)]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    fun asByteString(softwareUpdate: ByteArray): ByteString =
            ByteString.copyFromUtf8(asString(softwareUpdate))

    private val hexArray = "0123456789abcdef".toCharArray()
}
