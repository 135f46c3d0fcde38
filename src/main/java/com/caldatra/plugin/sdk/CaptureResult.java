/*
 * Holds the RawImage of a capture and turns it into a Bitmap only on request, so subclasses stay
 * Serializable.
 */
package com.caldatra.plugin.sdk;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The image a capture produced. The bitmap is made from the image on demand and never kept, so
 * the result stays serializable.
 */
public abstract class CaptureResult implements Serializable {

    private RawImage image;

    protected CaptureResult() {
    }

    protected CaptureResult(RawImage image) {
        this.image = image;
    }

    public RawImage getImage() {
        return image;
    }

    public void setImage(RawImage image) {
        this.image = image;
    }

    public Bitmap getBitmap() {
        // Builds a new bitmap on every call; returns null when no image is set, otherwise whatever
        // the image's toBitmap returns.
        return image == null ? null : image.toBitmap();
    }
}
