/*
 * Stores 8-bit grayscale pixels and converts them to an ARGB bitmap, crops them into a new image,
 * or flips or resizes them in place. getBytes returns the live array. A caller holding it sees
 * flips, but after a resize it still holds the old array.
 */
package com.caldatra.plugin.sdk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Objects;

/**
 * An 8-bit grayscale image: one byte per pixel, rows stored top to bottom with no padding, so
 * bytes holds width * height entries.
 */
public class GrayscaleRawImage implements RawImage {

    private byte[] bytes;
    private int width;
    private int height;

    public GrayscaleRawImage(byte[] bytes, int width, int height) {
        this.bytes = Objects.requireNonNull(bytes);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * @return a new mutable ARGB_8888 bitmap with R = G = B = the gray level and A = 255, or null
     * when the image is empty or holds fewer bytes than its size needs
     */
    @Override
    public Bitmap toBitmap() {
        // Checking the length against width * height keeps the loop within the array; extra
        // trailing bytes are ignored.
        if (width <= 0 || height <= 0 || bytes.length < width * height) return null;

        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Masks the signed byte to 0..255: byte -1 becomes 255 and gives the white pixel
            // 0xFFFFFFFF.
            int v = bytes[i] & 0xFF;
            pixels[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public RawImage crop(Rect subImageRect) {
        // Rect right and bottom are exclusive, so (0, 0, width, height) is accepted and copies the
        // whole image; a rect out of range yields null instead of an exception.
        if (subImageRect.left < 0 || subImageRect.top < 0 || subImageRect.right > width ||
                subImageRect.bottom > height || subImageRect.width() < 0 || subImageRect.height() < 0)
            return null;

        int x0 = subImageRect.left;
        int y0 = subImageRect.top;
        int w = subImageRect.width();
        int h = subImageRect.height();
        byte[] croppedBytes = new byte[w * h];
        for (int y = 0; y < h; y++) {
            // Copies one row of w bytes per pass. With width 10 and rect (2, 3, 5, 6), it copies 3
            // bytes from offsets 32, 42 and 52.
            System.arraycopy(bytes, (y + y0) * width + x0, croppedBytes, y * w, w);
        }
        return new GrayscaleRawImage(croppedBytes, w, h);
    }

    /** Reverses the row order in place (top row becomes bottom row). */
    public void verticalFlip() {
        // Swaps rows pairwise with one row buffer and stops at the middle, so the middle row of an
        // odd height stays in place; a height of 0 or 1 changes nothing.
        byte[] row = new byte[width];
        for (int top = 0, bottom = height - 1; top < bottom; top++, bottom--) {
            System.arraycopy(bytes, top * width, row, 0, width);
            System.arraycopy(bytes, bottom * width, bytes, top * width, width);
            System.arraycopy(row, 0, bytes, bottom * width, width);
        }
    }

    /** Scales the image in place to exactly newWidth x newHeight, with bilinear interpolation. */
    public void resize(int newWidth, int newHeight) {
        if (newWidth == width && newHeight == height) return;

        byte[] resized = new byte[newWidth * newHeight];
        // When the source is empty, the new buffer keeps its default zero bytes.
        if (width > 0 && height > 0) {
            // The scale is source pixels per destination pixel. Shrinking a width of 4 to 2 gives
            // 2.0, so destination x 0 maps to 0.5*2-0.5 = 0.5 and blends source pixels 0 and 1
            // equally.
            float xScale = (float) width / newWidth;
            float yScale = (float) height / newHeight;
            for (int y = 0; y < newHeight; y++) {
                // Pixel centres are mapped onto each other, then clamped to the source.
                float sy = Math.max(0f, Math.min(height - 1f, (y + 0.5f) * yScale - 0.5f));
                int y1 = (int) sy;
                // Clamping y2, and x2 below, to the last index repeats edge pixels instead of
                // reading past the image.
                int y2 = Math.min(y1 + 1, height - 1);
                float fy = sy - y1;
                for (int x = 0; x < newWidth; x++) {
                    float sx = Math.max(0f, Math.min(width - 1f, (x + 0.5f) * xScale - 0.5f));
                    int x1 = (int) sx;
                    int x2 = Math.min(x1 + 1, width - 1);
                    float fx = sx - x1;
                    float top = (bytes[y1 * width + x1] & 0xFF) * (1 - fx) + (bytes[y1 * width + x2] & 0xFF) * fx;
                    float bottom = (bytes[y2 * width + x1] & 0xFF) * (1 - fx) + (bytes[y2 * width + x2] & 0xFF) * fx;
                    // The rounded value is in 0..255; the byte cast stores it as signed, and the &
                    // 0xFF on reads undoes that.
                    resized[y * newWidth + x] = (byte) Math.round(top * (1 - fy) + bottom * fy);
                }
            }
        }
        // The fields change only after the loop, because the loop reads the old dimensions.
        bytes = resized;
        width = newWidth;
        height = newHeight;
    }
}
