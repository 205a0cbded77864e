/*
 * Single callback signalling that thumbnail work has finished.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer.pdf;

public interface ThumbnailsInterface {
	void ThumbnailDone();
}
