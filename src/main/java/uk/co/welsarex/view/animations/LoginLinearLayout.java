package uk.co.welsarex.view.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The login screen's container of the credentials and the progress overlay; a LinearLayout the
 * login animations move as a whole.
 */
public class LoginLinearLayout extends LinearLayout {
    private static final String TAG = "LoginLinearLayout";

    public LoginLinearLayout(Context context) {
        super(context);
    }

    public LoginLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
