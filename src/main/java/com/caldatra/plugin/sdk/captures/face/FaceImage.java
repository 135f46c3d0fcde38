/*
 * Wraps a RawImage as a capture result and records whether it came from a forced capture, which is
 * fixed at construction. An optional quality score can be set later.
 */
package com.caldatra.plugin.sdk.captures.face;

import com.caldatra.plugin.sdk.CaptureResult;
import com.caldatra.plugin.sdk.RawImage;

/**
 * A captured face image.
 */
public class FaceImage extends CaptureResult {

    private final boolean forceCapture;
    /**
     * Boxed so that null can mean that no score was set; it starts as null.
     */
    private Integer quality;

    /**
     * @param isForceCapture true when the image was captured on demand rather than accepted by
     *                       the acceptance condition
     */
    public FaceImage(boolean isForceCapture, RawImage image) {
        super(image);
        this.forceCapture = isForceCapture;
    }

    public boolean isForceCapture() {
        return forceCapture;
    }

    /** @return the quality score given by an external quality engine, or null when there is none */
    public Integer getQuality() {
        return quality;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    /** @return the width in pixels of the face image, 0 when there is no image */
    public int getWidth() {
        // The null check makes a result with no image report width 0 instead of throwing.
        return getImage() == null ? 0 : getImage().getWidth();
    }
}
