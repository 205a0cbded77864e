package uk.co.welsarex.view.animations;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A description text shown in a few lines with an ellipsis, which the MORE/LESS button expands
 * to the full text. The view shows that button only while the text is longer than the collapsed
 * lines, checking again whenever its text or size changes.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String TAG = "ExpandableTextView";
    private static final int COLLAPSED_LINES = 3;

    private TextView mExpandButton;
    private boolean mExpanded;
    private int mFullLineCount;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
    }

    /**
     * Sets the button that expands and collapses this text (its visibility is managed here) and
     * starts collapsed, as a recycled row may still be expanded.
     */
    public void setExpandButton(TextView button) {
        mExpandButton = button;
        changeText(false);
        updateExpandButton();
    }

    /**
     * True when the full text needs more lines than the collapsed view shows.
     */
    public boolean isExpandable() {
        return mFullLineCount > COLLAPSED_LINES;
    }

    /**
     * Shows the full text when expanded, else the collapsed lines.
     */
    public void changeText(boolean expanded) {
        mExpanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Measured with a separate StaticLayout because the view's own line count stops at
        // maxLines. Before there is any width the count is 0, which hides the button.
        int lineCount = width > 0 ? new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount() : 0;
        // Only a change in the count touches the button, so ordinary layouts post nothing.
        if (lineCount != mFullLineCount) {
            mFullLineCount = lineCount;
            // Posted rather than run now, as changing the button's visibility would request a
            // layout while this one is still running.
            post(this::updateExpandButton);
        }
    }

    private void updateExpandButton() {
        if (mExpandButton != null) {
            // Kept visible while expanded so the text can be collapsed again.
            mExpandButton.setVisibility(isExpandable() || mExpanded ? View.VISIBLE : View.GONE);
        }
    }
}
