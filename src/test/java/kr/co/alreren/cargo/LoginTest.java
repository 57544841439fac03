/*
 * Robolectric tests of the login screen, run through AppDriver: the errors on empty fields, a
 * refused password, and the round trip of login and logout. Whether a session exists is judged by
 * the Id stored in the user preferences and by whether the server answers a call made with the
 * app's token.
 */
package kr.co.alreren.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppDriver {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        waitForScreen(LoginFragment.class);
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertTrue(view(R.id.login_form).isShown());
        assertEquals(activity.getString(R.string.prompt_id), ((TextView) view(R.id.idinput)).getHint().toString());
    }

    @Test
    public void emptyFieldsShowTheirErrorAndSendNothing() throws Exception {
        // With the id empty, only the id field shows the required error; the password field shows
        // none even though it was filled in.
        logIn("", "pass1");
        assertEquals(activity.getString(R.string.error_field_required), ((TextView) view(R.id.idinput)).getError().toString());
        assertNull(((TextView) view(R.id.password)).getError());

        // The other way round, the id error is cleared and only the password field shows the
        // error; neither attempt leaves the login screen.
        logIn("driver1", "");
        assertEquals(activity.getString(R.string.error_field_required), ((TextView) view(R.id.password)).getError().toString());
        assertNull(((TextView) view(R.id.idinput)).getError());
        assertTrue(view(R.id.login_form).isShown());
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        logIn("driver1", "wrong");
        // The refusal comes back from the server, so the test waits for the error to appear
        // instead of checking at once.
        waitUntil(() -> ((TextView) view(R.id.password)).getError() != null);
        assertEquals(activity.getString(R.string.error_incorrect_password), ((TextView) view(R.id.password)).getError().toString());
        assertTrue(screen() instanceof LoginFragment);
        assertFalse(activity.getUserPreferences().contains("Id"));
    }

    @Test
    public void logInOpensTheMenuAndLogoutShowsLoginAgain() throws Exception {
        logInToMenu();
        assertEquals("driver1", activity.getUserPreferences().getString("Id", ""));
        // A driver who has just logged in has no hauls in progress.
        assertEquals(0, serverList("document/ing/driver1").length());

        activity.restructureActivity("logout");
        waitForScreen(LoginFragment.class);
        assertFalse(activity.getUserPreferences().contains("Id"));
        // After logout, serverList has to fail with an IOException whose message holds 401;
        // reaching fail means the server still answered.
        try {
            serverList("document/ing/driver1");
            fail("the server answered a call without a token");
        } catch (java.io.IOException refused) {
            assertTrue(refused.getMessage().contains("401"));
        }
    }
}
