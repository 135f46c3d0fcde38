/*
 * Binds a grayscale image to the finger it shows, whether the finger was rolled, and its scan
 * outcome. All three are fixed at construction and only read afterwards.
 */
package com.caldatra.plugin.sdk.captures.fingerprint;

import com.caldatra.plugin.sdk.CaptureResult;
import com.caldatra.plugin.sdk.FingerIndex;
import com.caldatra.plugin.sdk.GrayscaleRawImage;

/**
 * A captured fingerprint image of one finger, or the composite of several (FingerIndex.UNKNOWN).
 */
public class FingerprintImage extends CaptureResult {

    private final FingerIndex fingerIndex;
    private final boolean rolled;
    private final FingerprintImageScanInfo scanInfo;

    public FingerprintImage(GrayscaleRawImage image, FingerIndex fingerIndex, boolean rolled,
                            FingerprintImageScanInfo scanInfo) {
        super(image);
        // None of the values is checked, so a null finger index or scan info passes straight
        // through to its getter.
        this.fingerIndex = fingerIndex;
        this.rolled = rolled;
        this.scanInfo = scanInfo;
    }

    public FingerIndex getFingerIndex() {
        return fingerIndex;
    }

    public boolean isRolled() {
        return rolled;
    }

    public FingerprintImageScanInfo getScanInfo() {
        return scanInfo;
    }
}
