package com.lormenia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.github.mikephil.charting.charts.LineChart;
import com.lormenia.utils.Singleton;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the tests that run the app against the stub server (stubs/server): starts it once per
 * JVM and waits, pumping the main looper, for the app's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static final int PORT = 18080;
    /** The server address as a user types it in the login forms. */
    protected static final String SERVER = "127.0.0.1:" + PORT;

    @BeforeClass
    public static void startServer() {
        StubServer.start(PORT);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Pumps the main looper until the condition holds; fails after 20 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the dashboard's last reply has drawn its monthly chart, as a user lets it load:
     * a screen that replaces the dashboard before then leaves that reply to a fragment that is gone.
     */
    protected static void waitForDashboard(Activity main) {
        waitFor(() -> ((LineChart) main.findViewById(R.id.graph)).getData() != null);
    }

    /** Fails if the device log holds this text, as typed or as a request's query carries it. */
    protected static void assertNotLogged(String text) {
        String inQuery = URLEncoder.encode(text, StandardCharsets.UTF_8);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, item.msg.contains(text) || item.msg.contains(inQuery));
        }
    }

    /** The values a successful login leaves, as LoginPresenterImpl and LoginActivity save them. */
    protected static void loggedInAs(String user, String password, String stockReport, String hrDetails) {
        Singleton values = Singleton.getInstance();
        values.saveValue(context(), "IP", SERVER);
        values.saveValue(context(), "UserName", user);
        values.saveValue(context(), "Password", password);
        values.saveValue(context(), "stockreport", stockReport);
        values.saveValue(context(), "hrdetails", hrDetails);
        values.saveValue(context(), "Login", "1");
    }
}
