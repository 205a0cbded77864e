// Stand-in for Play services' com.google.android.gms.vision.Detector: the Mobile Vision engine runs inside the
// Play services app, which does not exist here. Holds the processor; no frames arrive.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Finds items of type T in camera frames and hands them to a processor.
 */
public abstract class Detector<T> {

    private Processor<T> mProcessor;

    /**
     * Sets the processor that receives the detections.
     */
    public void setProcessor(Processor<T> processor) {
        // Nothing in this stub calls the processor, so receiveDetections and release never run.
        mProcessor = processor;
    }

    /**
     * Receives the detections of each frame.
     */
    public interface Processor<T> {
        /** Frees the processor. */
        void release();

        /** Called with the items found in one frame. */
        void receiveDetections(Detections<T> detections);
    }

    /**
     * The items found in one frame.
     */
    public static class Detections<T> {
        private final SparseArray<T> mItems;

        /**
         * Creates detections holding the given items.
         */
        public Detections(SparseArray<T> items) {
            mItems = items;
        }

        /** Returns the items, keyed by id. */
        public SparseArray<T> getDetectedItems() {
            return mItems;
        }
    }
}
