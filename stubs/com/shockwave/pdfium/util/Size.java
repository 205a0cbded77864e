// Stand-in for pdfium-android's com.shockwave.pdfium.util.Size: pdfium is a native renderer that loads only on
// Android. A width and height in pixels.
package com.shockwave.pdfium.util;

/**
 * A size in whole pixels.
 */
public class Size {

    private final int mWidth;
    private final int mHeight;

    /** Creates a size. */
    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** Returns the width. */
    public int getWidth() {
        return mWidth;
    }

    /** Returns the height. */
    public int getHeight() {
        return mHeight;
    }
}
