/*
 * Models an image as width, height and a byte array of unpadded rows, with conversion to a Bitmap
 * and cropping, either of which may yield null. Because it extends Serializable, an
 * implementation's fields must be serializable or transient.
 */
package com.caldatra.plugin.sdk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.Serializable;

/**
 * A biometric image as handed between sensors, acceptance conditions and capture results.
 */
public interface RawImage extends Serializable {

    int getWidth();

    int getHeight();

    /**
     * The pixel data, rows stored top to bottom with no padding; the bytes per pixel depend on the
     * implementation.
     */
    byte[] getBytes();

    /**
     * @return the image as a bitmap, or null if it cannot be made
     */
    Bitmap toBitmap();

    /**
     * @return the part of this image inside subImageRect, or null if the rectangle is out of bounds
     */
    RawImage crop(Rect subImageRect);
}
