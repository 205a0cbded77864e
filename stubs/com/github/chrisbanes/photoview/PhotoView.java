// Stand-in for Chris Banes' com.github.chrisbanes.photoview.PhotoView: the library is not served here (JitPack
// only). A plain AppCompatImageView without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for a full-screen photo.
 */
public class PhotoView extends AppCompatImageView {

    /** Creates the view from code. */
    public PhotoView(Context context) {
        super(context);
    }

    /** Creates the view from a layout. */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the view from a layout with a style. */
    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
