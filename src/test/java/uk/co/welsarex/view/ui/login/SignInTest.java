package uk.co.welsarex.view.ui.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.view.ui.main.MainActivity;

/** Signing in from the login screen against the server stand-in. */
public class SignInTest extends AppTest {
    @Test
    public void firstSignInOnANewDeviceStoresTheUserAndOpensTheMainScreen() {
        MainActivity main = signIn("student", "student123");
        WelsaRexApplication app = (WelsaRexApplication) main.getApplication();
        User user = app.getDaoSession().getUserDao().loadAll().get(0);
        assertEquals(Long.valueOf(5001), user.getUserid());
        assertEquals(5, user.getBooks().size());
    }
}
