// Stand-in for Play services' com.google.android.gms.vision.text.TextRecognizer: the OCR engine runs inside the
// Play services app, which does not exist here, so the recognizer is never operational.
package com.google.android.gms.vision.text;

import android.content.Context;

import com.google.android.gms.vision.Detector;

/**
 * Finds text blocks in camera frames.
 */
public class TextRecognizer extends Detector<TextBlock> {

    /**
     * Whether the OCR engine is loaded: never here.
     */
    public boolean isOperational() {
        return false;
    }

    /**
     * Builds a TextRecognizer.
     */
    public static class Builder {

        /** Creates a builder. */
        public Builder(Context context) {
        }

        /** Returns the recognizer. */
        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
