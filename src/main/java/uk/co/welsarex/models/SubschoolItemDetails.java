/*
 * Builds the display data for one subschool row from a Subschool, the user's role and a divider
 * flag. setUpViews runs once in the constructor and copies the name and gamification flag. It
 * fills the badge and mission counts only for gamified subschools when the user is not a teacher,
 * and leaves them null otherwise. selectSubschool decides whether a tap reaches the
 * SubschoolSelectListener. The static margin helper is separate from the instance state and
 * applies the divider flag to a name view.
 */
package uk.co.welsarex.models;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.utils.UserHelper;

public class SubschoolItemDetails {

    private Subschool subschool;
    private String name;
    private String badgeNumber;
    private String missionNumber;
    private int userRole;
    private boolean hasGamification, dividerShown;

    private SubschoolSelectListener mListener;

    public interface SubschoolSelectListener {
        void onSubschoolSelect(long id);
    }

    public SubschoolItemDetails(Subschool subschool, boolean dividerShown, int userRole, SubschoolSelectListener mListener) {
        this.subschool = subschool;
        this.mListener = mListener;
        this.dividerShown = dividerShown;
        this.userRole = userRole;
        setUpViews();
    }

    private void setUpViews() {
        name = subschool.getSubchool_name();

        this.hasGamification = subschool.getGamification();

        if (hasGamification && userRole != UserHelper.TEACHER) {
            // Counts are the sizes of the badge and mission lists as text, so 3 badges gives "3".
            // Both lists must be non-null whenever this branch runs.
            badgeNumber = String.valueOf(subschool.getBadges().size());
            missionNumber = String.valueOf(subschool.getMissions().size());
        }
    }

    public void selectSubschool() {
        // A teacher (1003) on any subschool, or a student (1002) on a gamified one, reports a
        // selection; other taps do nothing.
        if (userRole == UserHelper.TEACHER || (hasGamification && userRole == UserHelper.STUDENT)) {
            mListener.onSubschoolSelect(subschool.getId());
        }
    }

    public String getName() {
        return name;
    }

    public String getBadgeNumber() {
        return badgeNumber;
    }

    public String getMissionNumber() {
        return missionNumber;
    }

    public boolean getHasGamification() {
        return hasGamification;
    }

    public int getUserRole() {
        return userRole;
    }

    public boolean getDividerShown() {
        return dividerShown;
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams, otherwise the cast throws.
     * The 30 is in pixels. When dividerShown is false, the view's existing margin is left as it
     * was.
     */
    public static void setMarginOfSubschoolName(TextView subschoolTextView, boolean dividerShown) {
        if (dividerShown) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) subschoolTextView.getLayoutParams();
            layoutParams.topMargin = 30;
            subschoolTextView.setLayoutParams(layoutParams);
        }
    }
}
