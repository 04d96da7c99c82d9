/*
 * Converts an Android Bitmap into the per-pixel luminance bytes that ZXing decodes. The bytes are
 * computed once in the constructor and stored row by row, one byte per pixel. getMatrix returns
 * that array itself, and getRow copies a single row out of it.
 */
package com.belrivan.corp.pear.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class BitmapLuminanceSource extends LuminanceSource {

    private byte[] luminanceMatrix = null;

    public BitmapLuminanceSource(Bitmap bitmap) throws OutOfMemoryError {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int r, g, b;
        luminanceMatrix = new byte[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = pixels[j * width + i];
                // Alpha, in bits 24-31, is ignored, and gray pixels keep their channel value
                // directly.
                r = pixel >> 16 & 0xFF;
                g = pixel >> 8 & 0xFF;
                b = pixel & 0xFF;
                if (r == g && g == b) {

                    luminanceMatrix[j * width + i] = (byte) r;
                } else {

                    // Green counts twice: r=100, g=200, b=40 gives 540 >> 2 = 135. Values above
                    // 127 are stored as negative bytes.
                    luminanceMatrix[j * width + i] = (byte) (
                            (r + g + g + b) >> 2);
                }
            }
        }
    }

    @Override
    public byte[] getMatrix() {
        return luminanceMatrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // A caller buffer at least width long is reused; otherwise a new one is allocated.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminanceMatrix, y * width, row, 0, width);
        return row;
    }

}
