/*
 * Adapts a User into observable LiveData fields for a profile screen. The constructor stores the
 * user and calls setupDetails, which fills every field once from the user's current values.
 * Because LiveData.setValue must run on the main thread, the object must be built, and
 * setupDetails called, there. Getters return the live objects themselves, so observers see any
 * later setupDetails call.
 */
package uk.co.welsarex.models;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;

public class ProfileDetails {
    private User user;
    private MutableLiveData<String> profileImage = new MutableLiveData<>();
    private MutableLiveData<String> name = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> timeCountry = new MutableLiveData<>();
    private MutableLiveData<String> username = new MutableLiveData<>();
    private MutableLiveData<String> elecs = new MutableLiveData<>();
    private MutableLiveData<String> stars = new MutableLiveData<>();
    private MutableLiveData<String> role = new MutableLiveData<>();
    private MutableLiveData<Boolean> userHasGamification = new MutableLiveData<>();
    private MutableLiveData<Boolean> userHasSubschools = new MutableLiveData<>();

    public ProfileDetails(User user) {
        this.user = user;
        setupDetails();
    }

    /**
     * getSubschools, getTimezone and getCountry must not return null, since their results are
     * dereferenced directly. The two Boolean flags are only ever set to true. With no subschools,
     * or none gamified, they keep their previous value, which is null on a fresh object rather
     * than false.
     */
    public void setupDetails() {
        List<Subschool> subList = user.getSubschools();
        if (subList.size() > 0) {
            userHasSubschools.setValue(true);
            // Gamification is true if any one subschool has it, so the loop stops at the first
            // match.
            for (Subschool subschool : subList) {
                if (subschool.getGamification()) {
                    userHasGamification.setValue(true);
                    break;
                }
            }
        }

        profileImage.setValue(user.getProfile_image());
        name.setValue(user.getFirstname() + " " + user.getLastname());
        email.setValue(user.getEmail());
        // Empty parts are dropped from the joined text. For example, timezone "UTC+1" with country
        // "France" gives "UTC+1, France", an empty timezone gives just "France", and two empty
        // values give "".
        if (user.getTimezone().equals("") && user.getCountry().equals("")) {
            timeCountry.setValue("");
        } else if (user.getTimezone().equals("")) {
            timeCountry.setValue(user.getCountry());
        } else if (user.getCountry().equals("")) {
            timeCountry.setValue(user.getTimezone());
        } else {
            timeCountry.setValue(user.getTimezone() + ", " + user.getCountry());
        }
        username.setValue(user.getUsername());
        // The numeric count is converted to text, so 12 becomes "12", letting every text field
        // share one String LiveData type.
        elecs.setValue(Integer.toString(user.getElecs()));
        stars.setValue(user.getStars());
        role.setValue(UserHelper.getRoleTitle(user.getRole()));
    }

    public MutableLiveData<String> getProfileImage() {
        return profileImage;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getTimeCountry() {
        return timeCountry;
    }

    public MutableLiveData<String> getUsername() {
        return username;
    }

    public MutableLiveData<String> getElecs() {
        return elecs;
    }

    public MutableLiveData<String> getStars() {
        return stars;
    }

    public MutableLiveData<String> getRole() {
        return role;
    }

    public MutableLiveData<Boolean> getUserHasGamification() {
        return userHasGamification;
    }

    public MutableLiveData<Boolean> getUserHasSubschools() {
        return userHasSubschools;
    }

    public User getUser() {
        return user;
    }
}
