/*
 * Robolectric tests that drive MainActivity through the HR screens. They cover whether the HR menu
 * item is shown, the HR login form's field checks and server errors, the attendance pie chart with
 * its shop spinner, keys and date, and the detail list opened from a key or a wedge. appUser runs
 * before every test and main() builds a fresh activity into the field the helpers read, so main()
 * must come before hrItem, shown or view. Loads finish asynchronously, so the tests poll with
 * waitFor rather than assert at once. StubServer.failMethod makes a method fail and is reset in a
 * finally block.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.lormenia.utils.CommonProgress;
import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.HRLoginFragment;
import com.lormenia.view.activity.MainActivity;
import com.lormenia.view.fragment.AttendenceChartFragment;
import com.lormenia.view.fragment.AttendenceDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/** HR login, the attendance chart and the attendance details. */
public class HrAttendanceTest extends ServerTest {

    private MainActivity activity;

    /**
     * The fourth loggedInAs argument "1" shows the HR menu item, and "0" hides it, as the first
     * test checks. The chart's shop date and shop position are static, so they are reset here;
     * otherwise one test's picked date or shop would carry into the next.
     */
    @Before
    public void appUser() {
        loggedInAs("manager", "manager@123", "0", "1");
        AttendenceChartFragment.setShopDate("");
        Singleton.attendenceshopposition = 0;
    }

    private MainActivity main() {
        // Stores the activity in the field that every helper below reads.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDashboard(activity);
        return activity;
    }

    private MenuItem hrItem() {
        Toolbar bar = activity.findViewById(R.id.toolbar);
        // The toolbar menu can be filled in after setup, and findItem returns null until then, so
        // the helper waits for the item.
        waitFor(() -> bar.getMenu().findItem(R.id.hr_details) != null);
        return bar.getMenu().findItem(R.id.hr_details);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View screen() {
        return shown().getView();
    }

    private <T extends View> T view(int id) {
        return screen().findViewById(id);
    }

    private void waitFor(Class<? extends Fragment> screen) {
        waitFor(() -> screen.isInstance(shown()));
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** The pie's wedges as "label value" and its colours, once they are there. */
    private String pie() {
        // Returns an empty string while the chart has no data, which is what lets waitFor(() ->
        // !pie().isEmpty()) wait for the first load. Counts 3, 1, 1 and 1 read "Present 3, Absent
        // 1, Leave 1, Day Off 1, ", keeping the trailing comma and space that the expected strings
        // include. Values are cut to int.
        PieData data = ((PieChart) view(R.id.attendenceChart)).getData();
        if (data == null) {
            return "";
        }
        PieDataSet set = data.getDataSetByIndex(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            s.append(set.getEntryForIndex(i).getLabel()).append(' ').append((int) set.getEntryForIndex(i).getValue()).append(", ");
        }
        return s.toString();
    }

    /** Menu HR with an HR user saved: the chart is shown, its shop list still on its way. */
    private void openHrAs(String password) {
        // The HR user and HR_IP are saved before main(), so the HR item opens the chart directly
        // instead of the HR login.
        Singleton.getInstance().saveValue(context(), Singleton.key.HRUSERNAME.name(), "hradmin");
        Singleton.getInstance().saveValue(context(), Singleton.key.HRPASSWORD.name(), password);
        Singleton.getInstance().saveValue(context(), "HR_IP", SERVER);
        main();
        activity.onOptionsItemSelected(hrItem());
        // Running pending transactions attaches the chart fragment before this helper returns,
        // while its shop list may still be loading.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    private void openHrWithSavedUser() {
        openHrAs("hr@123");
        waitFor(AttendenceChartFragment.class);
        waitFor(() -> !pie().isEmpty());
    }

    private void pickDate(LocalDate day) {
        view(R.id.input_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate months count from 1, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting until the picker has closed makes sure its button handling has finished before
        // the caller taps Go.
        waitFor(() -> !picker.isShowing());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void hrLoginSavesTheHrUserAndOpensTheChart() {
        // With the flag at "0" the HR item stays hidden.
        loggedInAs("manager", "manager@123", "0", "0");
        main();
        assertFalse(hrItem().isVisible());
        loggedInAs("manager", "manager@123", "0", "1");
        main();
        assertTrue(hrItem().isVisible());
        activity.onOptionsItemSelected(hrItem());
        waitFor(HRLoginFragment.class);
        type(R.id.input_ip, SERVER);
        type(R.id.input_username, "hradmin");
        type(R.id.input_password, "hr@123");
        view(R.id.login).performClick();
        waitFor(AttendenceChartFragment.class);
        Singleton values = Singleton.getInstance();
        assertEquals("hradmin", values.getValue(activity, Singleton.key.HRUSERNAME.name()));
        assertEquals("hr@123", values.getValue(activity, Singleton.key.HRPASSWORD.name()));
        assertEquals(SERVER, values.getValue(activity, "HR_IP"));
        waitFor(() -> pie().equals("Present 3, Absent 1, Leave 1, Day Off 1, "));
        assertNotLogged("hr@123");
    }

    @Test
    public void hrLoginEmptyFieldsAndWrongPassword() {
        main();
        activity.onOptionsItemSelected(hrItem());
        waitFor(HRLoginFragment.class);
        // Each tap checks the fields in order: IP, then user name, then password. Each error is
        // asserted after the field before it has been filled.
        view(R.id.login).performClick();
        assertEquals(activity.getString(R.string.enter_ip), ((EditText) view(R.id.input_ip)).getError().toString());
        type(R.id.input_ip, SERVER);
        view(R.id.login).performClick();
        assertEquals(activity.getString(R.string.enter_name), ((EditText) view(R.id.input_username)).getError().toString());
        type(R.id.input_username, "hradmin");
        view(R.id.login).performClick();
        assertEquals(activity.getString(R.string.enter_password), ((EditText) view(R.id.input_password)).getError().toString());
        type(R.id.input_password, "wrong");
        view(R.id.login).performClick();
        waitFor(() -> "Invalid HR username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown() instanceof HRLoginFragment);
        // From here hr_register.php fails. The finally block clears this even when an assertion
        // throws, so later tests get normal answers.
        StubServer.failMethod("hr_register.php");
        try {
            type(R.id.input_password, "hr@123");
            view(R.id.login).performClick();
            waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
            // A failed login must also close the progress dialog.
            assertFalse(CommonProgress.dialog.isShowing());
            assertTrue(shown() instanceof HRLoginFragment);
        } finally {
            StubServer.failMethod(null);
        }
    }

    @Test
    public void chartRefusedForAChangedHrPasswordShowsWhyAndClosesTheDialog() {
        // The saved password is one the server refuses, so the chart's first request fails with
        // the server's message.
        openHrAs("old-password");
        waitFor(() -> "Invalid HR username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CommonProgress.dialog.isShowing());
    }

    @Test
    public void chartShowsShopsStatusCountsAndKeysAndOpensDetailsOnASlice() {
        openHrWithSavedUser();
        Spinner shops = view(R.id.shop_list_spinner);
        // Two shops arrive, and the first is selected because appUser reset the shop position to
        // 0.
        assertEquals(2, shops.getAdapter().getCount());
        assertEquals("City Centre", shops.getSelectedItem().toString());
        assertEquals("Present 3, Absent 1, Leave 1, Day Off 1, ", pie());
        PieChart chart = view(R.id.attendenceChart);
        PieDataSet set = chart.getData().getDataSetByIndex(0);
        RecyclerView keys = view(R.id.rv_valuebars);
        String[] rows = {"Present 3", "Absent 1", "Leave 1", "Day Off 1"};
        for (int i = 0; i < rows.length; i++) {
            TextView key = (TextView) keys.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i], text(key));
            // Each key's bullet colour must equal the pie colour at the same index, so keys and
            // wedges stay in the same order.
            assertEquals(set.getColor(i), ((GradientDrawable) key.getCompoundDrawables()[0]).getColor().getDefaultColor());
        }

        // Yesterday's data for the first shop read 5, 0, 1, 0.
        pickDate(LocalDate.now().minusDays(1));
        view(R.id.goBttn).performClick();
        waitFor(() -> pie().equals("Present 5, Absent 0, Leave 1, Day Off 0, "));
        // The second shop today reads 2, 1, 0, 0.
        shops.setSelection(1);
        pickDate(LocalDate.now());
        view(R.id.goBttn).performClick();
        waitFor(() -> pie().equals("Present 2, Absent 1, Leave 0, Day Off 0, "));

        // a tap on the Present wedge (the right half: it starts at the top and runs clockwise)
        float x = chart.getWidth() / 2f + chart.getHeight() / 4f, y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // An ACTION_UP 50 ms after the ACTION_DOWN at the same point makes a single tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(AttendenceDetailFragment.class);
        assertEquals("Present Status", text(view(R.id.text_title)));
        waitFor(() -> ((RecyclerView) view(R.id.attaindenceDetailRecyView)).getAdapter() != null);
        // Two rows, matching the pie's Present count of 2.
        assertEquals(2, ((RecyclerView) view(R.id.attaindenceDetailRecyView)).getAdapter().getItemCount());
    }

    @Test
    public void goAndAKeyBeforeTheShopsCameLoadNothing() {
        // Go and a key are tapped before the shop list has arrived. The key still opens the detail
        // screen, with a toast saying there is no data.
        openHrAs("hr@123");
        view(R.id.goBttn).performClick();
        view(R.id.text_attendence_key1).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown() instanceof AttendenceDetailFragment);
        assertEquals("HrData not available", ShadowToast.getTextOfLatestToast());
        // Go on the detail screen without data must not fail either. Back then returns to the
        // chart, whose pending load still fills the pie.
        view(R.id.goBttn).performClick();
        activity.onBackPressed();
        waitFor(AttendenceChartFragment.class);
        waitFor(() -> !pie().isEmpty());
    }

    @Test
    public void detailsListTheStaffOfAKeyReloadOnGoAndShowTheServerMessageForNone() {
        openHrWithSavedUser();
        // The first key is Present, so its list has the 3 rows the pie counts.
        view(R.id.text_attendence_key1).performClick();
        waitFor(AttendenceDetailFragment.class);
        RecyclerView list = view(R.id.attaindenceDetailRecyView);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Present Status", text(view(R.id.text_title)));
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ravi Shankar 09:02 18:05", text(row.findViewById(R.id.emp_name)) + " "
                + text(row.findViewById(R.id.in_time)) + " " + text(row.findViewById(R.id.out_time)));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(yesterday);
        view(R.id.goBttn).performClick();
        // Five rows, matching yesterday's Present count.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        activity.onBackPressed();
        waitFor(AttendenceChartFragment.class);
        // After Back, the chart shows yesterday's counts, so a date picked on the detail screen
        // carries over to the chart.
        waitFor(() -> pie().equals("Present 5, Absent 0, Leave 1, Day Off 0, "));
        view(R.id.text_attendence_key2).performClick();
        waitFor(AttendenceDetailFragment.class);
        TextView error = view(R.id.errormessage);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // With no Absent staff yesterday, the server's message shows in place of the list. The
        // date in it uses the dd-MM-yyyy pattern.
        assertEquals("No staff with status Absent on " + yesterday.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(error));
        assertEquals(View.GONE, view(R.id.attaindenceDetailRecyView).getVisibility());
    }
}
