/*
 * Checks the app's entry path against the stub server. This covers how SplashActivity routes by
 * saved values, the login form's field checks, the values a successful login saves, and what each
 * screen does when its server call fails. next() consumes the next started intent and returns its
 * class name, or null. typeLogin fills the three fields and taps login, leaving callers to wait
 * for the reply. Failures forced through StubServer.failMethod are reset in finally blocks.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lormenia.utils.CommonProgress;
import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.LoginActivity;
import com.lormenia.view.activity.MainActivity;
import com.lormenia.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class StartAndLoginTest extends ServerTest {

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashRoutesBySavedValues() {
        Singleton.getInstance().saveValue(context(), "MOBILE", "+919876543210");
        // A saved MOBILE without any login values sends the splash to LoginActivity straight away,
        // with no server wait.
        assertEquals(LoginActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        loggedInAs("cashier", "cashier@123", "0", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(splash));
        // The cashier was saved with stockreport 0, and the splash must overwrite it with 1 from
        // the server before opening MainActivity.
        assertEquals("1", Singleton.getInstance().getValue(splash, "stockreport"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here the stock report item is expected hidden. loginSavesValuesAndShowsShops expects it
        // shown with stockreport 0.
        assertFalse(stockReportShown(main));
        StubServer.failMethod("viewStock.php");
        try {
            SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
            // On failure the progress view is hidden and no next screen starts.
            assertEquals(View.GONE, failed.findViewById(R.id.progress).getVisibility());
            assertNull(next(failed));
        } finally {
            StubServer.failMethod(null);
        }
    }

    private static boolean stockReportShown(MainActivity main) {
        // One looper pump lets the toolbar menu be built and updated before it is read.
        waitFor(() -> true);
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.stock_report).isVisible();
    }

    private static LoginActivity typeLogin(String ip, String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_ip)).setText(ip);
        ((EditText) login.findViewById(R.id.input_username)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void loginSavesValuesAndShowsShops() {
        LoginActivity login = typeLogin(SERVER, "manager", "manager@123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(login));
        Singleton s = Singleton.getInstance();
        // All saved values are joined into one string, so a mismatch shows every value at once.
        assertEquals(SERVER + " manager manager@123 0 1", String.join(" ", s.getValue(login, "IP"), s.getValue(login, "UserName"),
                s.getValue(login, "Password"), s.getValue(login, "stockreport"), s.getValue(login, "hrdetails")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner shops = main.findViewById(R.id.shop_list_spinner);
        waitFor(() -> shops.getCount() == 3);
        assertEquals("City Centre", shops.getSelectedItem().toString());
        assertTrue(stockReportShown(main));
        // The password must not appear in the log, either as typed or URL-encoded in a request
        // query.
        assertNotLogged("manager@123");
    }

    @Test
    public void loginRefusals() {
        int[][] cases = {{R.id.input_ip, R.string.enter_ip}, {R.id.input_username, R.string.enter_name}, {R.id.input_password, R.string.enter_password}};
        // Each case fills the fields before the missing one. A username of a single space must
        // still count as empty.
        String[][] typed = {{"", "", ""}, {SERVER, " ", ""}, {SERVER, "manager", ""}};
        for (int i = 0; i < 3; i++) {
            LoginActivity login = typeLogin(typed[i][0], typed[i][1], typed[i][2]);
            CharSequence error = ((TextView) login.findViewById(cases[i][0])).getError();
            // String.valueOf turns a missing error into "null", so the mismatch message stays
            // readable.
            assertEquals(login.getString(cases[i][1]), String.valueOf(error));
        }
        LoginActivity login = typeLogin(SERVER, "manager", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // A refused login starts no screen.
        assertNull(next(login));
        StubServer.failMethod("register.php");
        try {
            LoginActivity failed = typeLogin(SERVER, "manager", "manager@123");
            waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
            // The shared progress dialog must be dismissed after the failed call.
            assertFalse(CommonProgress.dialog.isShowing());
            assertNull(next(failed));
        } finally {
            StubServer.failMethod(null);
        }
    }
}
