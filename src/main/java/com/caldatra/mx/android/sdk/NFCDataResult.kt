/*
 * Models each piece of NFC passport data as a subtype of a sealed class, with ErrorResult naming
 * the failed category, so a when over it can be exhaustive.
 */
package com.caldatra.mx.android.sdk

import java.util.HashMap

sealed class NFCDataResult {
    data class BiographicsResult(val results: HashMap<String, String>): NFCDataResult()
    data class FaceResult(val results: List<Pair<String, String>>): NFCDataResult()
    data class IrisResult(val results: List<String>): NFCDataResult()
    data class FingerprintResult(val results: List<String>): NFCDataResult()
    data class ErrorResult(val type: NFCErrorDataType): NFCDataResult()
}
