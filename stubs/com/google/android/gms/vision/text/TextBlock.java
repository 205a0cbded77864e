// Stand-in for Play services' com.google.android.gms.vision.text.TextBlock: the OCR engine runs inside the Play
// services app, which does not exist here. A block of recognised text.
package com.google.android.gms.vision.text;

/**
 * A block of recognised text.
 */
public class TextBlock {

    private final String mValue;

    /**
     * Creates a block holding the given text.
     */
    public TextBlock(String value) {
        mValue = value;
    }

    /** Returns the text. */
    public String getValue() {
        return mValue;
    }
}
