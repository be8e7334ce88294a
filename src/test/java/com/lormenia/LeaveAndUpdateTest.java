/*
 * Robolectric tests of leaving the dashboard. They cover log out with and without a saved HR user,
 * the store-version update prompt, the toast shown when the network is lost on the login and
 * dashboard screens, and Back on the dashboard and on other screens. Helpers build a MainActivity
 * that has loaded its dashboard, click menu items and then idle the main looper so posted work
 * such as fragment transactions runs. Shown dialogs are found by a view they contain, and saved
 * values are read through Singleton, the store the app itself writes.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.HRLoginFragment;
import com.lormenia.view.activity.LoginActivity;
import com.lormenia.view.activity.MainActivity;
import com.lormenia.view.fragment.AttendenceChartFragment;
import com.lormenia.view.fragment.GroupSalesReportFragment;
import com.lormenia.view.fragment.SalePurchaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Log out, the update prompt, the network-lost toast and Back. */
public class LeaveAndUpdateTest extends ServerTest {

    private static MainActivity dashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDashboard(main);
        return main;
    }

    private static void menu(MainActivity main, int id) {
        shadowOf(main).clickMenuItem(id);
        // Idling the main looper runs the work the menu click posted, so the next assertion sees
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog holding the given view, or null. */
    private static Dialog dialogWith(int id) {
        // The shown-dialogs list can still hold dialogs that have since closed, hence the
        // isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String saved(String key) {
        return Singleton.getInstance().getValue(context(), key);
    }

    private static void hrLoggedIn() {
        Singleton.getInstance().saveValue(context(), Singleton.key.HRUSERNAME.name(), "hradmin");
        Singleton.getInstance().saveValue(context(), Singleton.key.HRPASSWORD.name(), "hr@123");
    }

    private static void assertLoginOpened(MainActivity main) {
        // A full log out starts LoginActivity, finishes the dashboard, and empties both the Login
        // flag and the HR credentials.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", saved("Login"));
        assertEquals("", saved(Singleton.key.HRUSERNAME.name()));
        assertEquals("", saved(Singleton.key.HRPASSWORD.name()));
    }

    @Test
    public void logoutWithoutHrUserOpensLogin() {
        loggedInAs("manager", "manager@123", "0", "1");
        MainActivity main = dashboard();
        menu(main, R.id.logout);
        // Without an HR user no app-or-HR choice appears, and the app logs out at once.
        assertNull(dialogWith(R.id.btn_from_app));
        assertLoginOpened(main);
    }

    @Test
    public void logoutWithHrUserAsksAppOrHr() {
        loggedInAs("manager", "manager@123", "0", "1");
        hrLoggedIn();
        MainActivity main = dashboard();
        menu(main, R.id.logout);
        // Choosing HR clears only the HR credentials. Login stays "1", no activity is started, and
        // the HR login screen is shown.
        dialogWith(R.id.btn_from_hr).findViewById(R.id.btn_from_hr).performClick();
        waitFor(() -> shown(main) instanceof HRLoginFragment);
        assertEquals("", saved(Singleton.key.HRUSERNAME.name()));
        assertEquals("", saved(Singleton.key.HRPASSWORD.name()));
        assertEquals("1", saved("Login"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The HR user is saved again so that the choice dialog appears once more, this time for
        // the app button.
        hrLoggedIn();
        menu(main, R.id.logout);
        dialogWith(R.id.btn_from_app).findViewById(R.id.btn_from_app).performClick();
        assertLoginOpened(main);
    }

    @Test
    public void newerStoreVersionAsksToUpdate() {
        loggedInAs("manager", "manager@123", "0", "1");
        // The stub reports a newer store version. The finally block clears its property so later
        // tests see no update.
        StubServer.setStoreVersion("2.0");
        try {
            MainActivity main = dashboard();
            waitFor(() -> dialogWith(R.id.yes_btn) != null);
            Dialog prompt = dialogWith(R.id.yes_btn);
            assertEquals(main.getString(R.string.update_message), ((TextView) prompt.findViewById(R.id.message)).getText().toString());
            prompt.findViewById(R.id.no_btn).performClick();
            assertFalse(prompt.isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());

            // With "1.0.1" the prompt appears again, and this time Yes starts an ACTION_VIEW
            // intent for the store page of the app's package.
            StubServer.setStoreVersion("1.0.1");
            MainActivity again = dashboard();
            waitFor(() -> dialogWith(R.id.yes_btn) != null);
            dialogWith(R.id.yes_btn).findViewById(R.id.yes_btn).performClick();
            Intent market = shadowOf(again).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.lormenia", market.getDataString());
        } finally {
            System.clearProperty("stubserver.storeVersion");
        }
    }

    @Test
    public void sameStoreVersionShowsNoPrompt() throws Exception {
        loggedInAs("manager", "manager@123", "0", "1");
        dashboard();
        // AsyncTask.execute runs its tasks one after another: once this one runs, the store page was read.
        CountDownLatch read = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(read::countDown);
        // The 30-second bound makes the test fail instead of hang. Idling afterwards delivers any
        // dialog the check posted to the main thread.
        assertTrue(read.await(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWith(R.id.yes_btn));
    }

    private static int connectivityReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size();
    }

    @Test
    public void lostNetworkIsToldOnLoginAndDashboard() {
        // The count is taken first so the assertion shows exactly one receiver added. A pause and
        // resume must not register a second one.
        int receivers = connectivityReceivers();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().pause().resume().get();
        assertEquals(receivers + 1, connectivityReceivers());
        // A null active network means no connection, so the broadcast that follows must raise the
        // toast.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet connection unavailable", ShadowToast.getTextOfLatestToast());
        login.finish();

        // Resetting the toasts keeps the dashboard check from passing on the login screen's toast.
        // The network is still the null one set above.
        ShadowToast.reset();
        loggedInAs("manager", "manager@123", "0", "1");
        dashboard();
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet connection unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesDashboard() {
        loggedInAs("manager", "manager@123", "0", "1");
        MainActivity main = dashboard();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next Back counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press inside the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnOtherScreensReturnsToDashboard() {
        loggedInAs("manager", "manager@123", "0", "1");
        hrLoggedIn();
        // With the HR user and HR_IP saved, the HR menu opens the chart directly, so Back can be
        // checked from there.
        Singleton.getInstance().saveValue(context(), "HR_IP", SERVER);
        MainActivity main = dashboard();
        menu(main, R.id.groupwiseSaleReport);
        assertTrue(shown(main) instanceof GroupSalesReportFragment);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SalePurchaseFragment);
        // The dashboard is reloaded after coming back, so the test waits for it before opening the
        // HR menu.
        waitForDashboard(main);
        menu(main, R.id.hr_details);
        assertTrue(shown(main) instanceof AttendenceChartFragment);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SalePurchaseFragment);
        assertFalse(main.isFinishing());
    }
}
