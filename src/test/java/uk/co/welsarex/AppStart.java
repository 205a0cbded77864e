package uk.co.welsarex;

import org.junit.Test;

import uk.co.welsarex.view.ui.login.LoginActivity;

/** The README's start command: the app from its launcher against the server stand-in; prints the screen. */
public class AppStart extends AppTest {
    @Test
    public void start() {
        // The port is picked free when the server starts, so it differs from run to run.
        System.out.println("Server stand-in at https://localhost:" + SERVER.getPort());
        LoginActivity login = startApp();
        System.out.println("Screen (" + login.getClass().getSimpleName() + "):");
        for (String text : texts(login)) System.out.println("  " + text);
    }
}
