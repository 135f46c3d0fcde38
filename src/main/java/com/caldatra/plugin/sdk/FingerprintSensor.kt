/*
 * Declares a fingerprint scanner, its capture result, and a shared comparator that sorts fingers
 * by their device finger code.
 */
package com.caldatra.plugin.sdk

import com.caldatra.plugin.sdk.captures.fingerprint.FingerprintImage

/**
 * A fingerprint scanner.
 */
interface FingerprintSensor {

    fun fetchSerialNumber(): String?

    /**
     * The outcome of a capture: the combined print (null when none came back) and one print per
     * requested finger.
     */
    class Result(val combinedPrint: FingerprintImage?, val separatedPrints: Array<FingerprintImage>)

    companion object {
        /**
         * Orders fingers by their finger code, the numbering the device uses for image positions:
         * right thumb 1 to right little 5, left thumb 6 to left little 10; unknown comes first.
         */
        val fingerIndexComparator: Comparator<FingerIndex> = compareBy { fingerCode(it) }

        // The when is an expression with no else branch, so it must cover every constant. Adding a
        // FingerIndex value stops this compiling until that value is given a code.
        private fun fingerCode(index: FingerIndex): Int = when (index) {
            FingerIndex.RIGHT_THUMB -> 1
            FingerIndex.RIGHT_INDEX -> 2
            FingerIndex.RIGHT_MIDDLE -> 3
            FingerIndex.RIGHT_RING -> 4
            FingerIndex.RIGHT_LITTLE -> 5
            FingerIndex.LEFT_THUMB -> 6
            FingerIndex.LEFT_INDEX -> 7
            FingerIndex.LEFT_MIDDLE -> 8
            FingerIndex.LEFT_RING -> 9
            FingerIndex.LEFT_LITTLE -> 10
            FingerIndex.UNKNOWN -> 0
        }
    }
}
