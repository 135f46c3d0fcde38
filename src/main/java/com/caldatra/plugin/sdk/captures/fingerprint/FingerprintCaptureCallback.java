/*
 * Reports a fingerprint capture either as success, with an optional composite image and one image
 * per requested finger, or as failure with the exception that ended it.
 */
package com.caldatra.plugin.sdk.captures.fingerprint;

/**
 * Receives the outcome of a fingerprint capture.
 */
public interface FingerprintCaptureCallback {

    /**
     * @param combinedPrint   the composite image of all fingers, or null when the device sent none
     * @param separatedPrints one image per requested finger, ordered by finger
     */
    void onFingerprintCaptureSuccess(FingerprintImage combinedPrint, FingerprintImage[] separatedPrints);

    void onFingerprintCaptureDidFailure(Exception error);
}
