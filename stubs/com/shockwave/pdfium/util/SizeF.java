// Stand-in for pdfium-android's com.shockwave.pdfium.util.SizeF: pdfium is a native renderer that loads only on
// Android. A width and height in fractional pixels.
package com.shockwave.pdfium.util;

/**
 * A size in fractional pixels.
 */
public class SizeF {

    private final float mWidth;
    private final float mHeight;

    /** Creates a size. */
    public SizeF(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    /** Returns the width. */
    public float getWidth() {
        return mWidth;
    }

    /** Returns the height. */
    public float getHeight() {
        return mHeight;
    }
}
