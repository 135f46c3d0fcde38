/*
 * Robolectric routes Bitmap's seven-argument createBitmap here: the source rectangle is mapped
 * through the matrix to size a new ARGB_8888 bitmap, and the centre of each output pixel is mapped
 * back through the inverse to pick the nearest source pixel, offset by x and y.
 */
package com.caldatra.mx.android.sdk;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Test host support: Robolectric's legacy Bitmap keeps no pixels for a bitmap made through a
 * non-identity Matrix, and one cut from another shares the whole source buffer; its native
 * graphics has no library for Linux on Arm. This copies the pixels through the matrix, so the
 * face post-processing runs on both kinds of machine.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class MatrixBitmapShadow extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        if (matrix == null) {
            matrix = new Matrix();
        }
        RectF bounds = new RectF(0, 0, width, height);
        // These are the axis-aligned bounds of the moved rectangle; for example, rotating 4 x 2 by
        // 90 degrees about the origin gives left = -2, width 2 and height 4, and the loop adds
        // left and top back.
        matrix.mapRect(bounds);
        Bitmap out = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = new float[2];
        for (int j = 0; j < out.getHeight(); j++) {
            for (int i = 0; i < out.getWidth(); i++) {
                point[0] = i + bounds.left + 0.5f;
                point[1] = j + bounds.top + 0.5f;
                inverse.mapPoints(point);
                int sx = (int) Math.floor(point[0]);
                int sy = (int) Math.floor(point[1]);
                // Output pixels that map outside the source rectangle are not written, and filter
                // is not used.
                if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
                    out.setPixel(i, j, src.getPixel(x + sx, y + sy));
                }
            }
        }
        return out;
    }
}
