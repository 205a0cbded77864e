package uk.co.welsarex.view.animations;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Book cover image whose height follows its width in the portrait ratio of a book cover, so the
 * library grid tiles line up whatever the size of the loaded picture.
 */
public class CoverImageView extends AppCompatImageView {
    private static final String TAG = "CoverImageView";
    /**
     * Height over width: a 200 px wide cover is 300 px tall.
     */
    private static final float COVER_RATIO = 1.5f;

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the width honours the parent's spec; the height spec is then ignored
        // entirely.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * COVER_RATIO));
    }
}
