// Stand-in for Play services' com.google.android.gms.vision.CameraSource: the camera and the Play services app
// do not exist here. Builds a source that never delivers a frame.
package com.google.android.gms.vision;

import android.content.Context;

/**
 * Feeds camera frames to a detector.
 */
public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;

    /**
     * Frees the camera: nothing is held.
     */
    public void release() {
    }

    /**
     * Builds a CameraSource.
     */
    public static class Builder {

        /** Creates a builder for the given detector. */
        public Builder(Context context, Detector<?> detector) {
        }

        /** Sets the camera facing. */
        public Builder setFacing(int facing) {
            return this;
        }

        /** Sets the preview size. */
        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        /** Sets auto focus. */
        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        /** Sets the frame rate. */
        public Builder setRequestedFps(float fps) {
            return this;
        }

        /** Returns the source. */
        public CameraSource build() {
            // The detector and every setting are dropped here; the library's source keeps them.
            return new CameraSource();
        }
    }
}
