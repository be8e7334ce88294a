/*
 * Drives the stock report form of the main screen for a logged-in manager with group code 10. Each
 * test opens the report from the toolbar menu, fills the form through search dialogs and date
 * pickers, and submits. The first test checks the table cells it gets and the form rebuilt after
 * going back. The second checks the server's no-stock toast and that, with no network, submitting
 * opens no new dialog. The tree-walking helpers search depth first from the given view.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.lormenia.utils.CommonProgress;
import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.MainActivity;
import com.lormenia.view.fragment.FamilyTable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockReportTest extends ServerTest {

    private MainActivity activity;

    @Before
    public void logIn() {
        loggedInAs("manager", "manager@123", "0", "1");
        Singleton.getInstance().saveValue(context(), "groupCode", "10");
    }

    /** Opens the stock report from the menu, as the dashboard's user does. */
    private void openStockReport() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The menu item may not exist right after setup, so the test waits for it before checking
        // that it is visible.
        waitFor(() -> menu.findItem(R.id.stock_report) != null);
        assertTrue(menu.findItem(R.id.stock_report).isVisible());
        activity.onOptionsItemSelected(menu.findItem(R.id.stock_report));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the field until its search dialog opens, types the search, taps the only row left. */
    private void pick(int field, String search, String expected) {
        // A one-element array lets the lambda hand the dialog back, since a lambda can only
        // capture effectively final locals.
        Dialog[] dialog = new Dialog[1];
        // The click is repeated on each try, and the condition needs a dialog that is showing and
        // holds a ListView.
        waitFor(() -> {
            activity.findViewById(field).performClick();
            dialog[0] = ShadowDialog.getLatestDialog();
            return dialog[0] != null && dialog[0].isShowing() && find(dialog[0].getWindow().getDecorView(), ListView.class) != null;
        });
        View root = dialog[0].getWindow().getDecorView();
        find(root, EditText.class).setText(search);
        ListView list = find(root, ListView.class);
        // The search must leave exactly one row, so the click at position 0 picks the expected
        // item; "tro", for example, should leave only "Trousers".
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // A pick reloads the list below it behind the progress dialog.
        waitFor(() -> text(field).equals(expected) && (CommonProgress.dialog == null || !CommonProgress.dialog.isShowing()));
    }

    /**
     * Pre-order search that returns the view itself if it matches, else the first match among its
     * descendants, else null; the cast follows the isInstance check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setDate(int field, Calendar day) {
        // Expects the click to open a DatePickerDialog as the latest dialog; any other dialog
        // fails the cast.
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted on the main looper so the field shows the new date before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchPicksAndShowsTheStockTable() {
        // The shop position is static, so each test sets its own before building the activity: 1
        // gives Mall Road, 2 gives Station Road.
        Singleton.shopposition = 1;
        openStockReport();
        waitFor(() -> text(R.id.shopET).equals("Mall Road") && activity.findViewById(R.id.subGroupLayout).isShown());
        pick(R.id.groupET, "tro", "Trousers");
        pick(R.id.subGroupET, "form", "Formal");
        // Another shop clears the group and sub-group chosen for the first.
        pick(R.id.shopET, "city", "City Centre");
        waitFor(() -> text(R.id.groupET).isEmpty() && text(R.id.subGroupET).isEmpty());
        pick(R.id.groupET, "tro", "Trousers");
        pick(R.id.subGroupET, "form", "Formal");
        // Picking a brand also clears the group and sub-group, so they are picked again after it.
        pick(R.id.brandET, "north", "Northwind");
        waitFor(() -> text(R.id.groupET).isEmpty() && text(R.id.subGroupET).isEmpty());
        pick(R.id.groupET, "shirt", "Shirts");
        pick(R.id.subGroupET, "form", "Formal");

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -3);
        setDate(R.id.startDateET, start);
        // MONTH is zero-based, hence the +1; this form has no zero padding, unlike the dd-MM-yyyy
        // text checked after going back.
        assertEquals(start.get(Calendar.DAY_OF_MONTH) + "-" + (start.get(Calendar.MONTH) + 1) + "-" + start.get(Calendar.YEAR), text(R.id.startDateET));
        activity.findViewById(R.id.endDateET).performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end date picker allows no day after now and no minimum later than the chosen start
        // day.
        assertTrue(end.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        assertTrue(end.getDatePicker().getMinDate() <= start.getTimeInMillis());
        end.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FamilyTable);
        TableFixHeaders table = activity.findViewById(R.id.table);
        List<String> cells = new ArrayList<>();
        // Cells are read in the table's child order, which is the order the expected list follows.
        for (int i = 0; i < table.getChildCount(); i++) {
            cells.add(((TextView) table.getChildAt(i).findViewById(android.R.id.text1)).getText().toString().trim());
        }
        // Northwind Shirts Formal of City Centre: 40 + 30 in before the start day, 3 + 3 out since.
        List<String> row = Arrays.asList("70.0", "0.0", "6.0", "64.0", "55930.0", "0.0", "4794.0", "51136.0");
        List<String> expected = new ArrayList<>(Arrays.asList("Particulars", "Opening Qty", "Net In Qty", "Net Out Qty",
                "Closing Qty", "Opening Value", "Net In Value", "Net Out Value", "Closing Value", "Stock Report"));
        // Eight blanks and the row's label follow the headers, and the TOTAL row repeats the only
        // data row.
        expected.addAll(Arrays.asList("", "", "", "", "", "", "", "", "Northwind - Shirts - Formal"));
        expected.addAll(row);
        expected.add("TOTAL");
        expected.addAll(row);
        assertEquals(expected, cells);

        activity.onBackPressed();
        // The form is built again: the shop kept, the lists and dates (today) loaded afresh.
        waitFor(() -> activity.findViewById(R.id.subGroupLayout).isShown());
        assertEquals("City Centre", text(R.id.shopET));
        // After going back the start date is today again, written with zero padding.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(R.id.startDateET));
    }

    @Test
    public void noStockShowsTheServersMessageAndNoNetworkSendsNothing() {
        Singleton.shopposition = 2;
        openStockReport();
        waitFor(() -> text(R.id.shopET).equals("Station Road"));
        activity.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> "No stock found for Station Road with these filters".equals(ShadowToast.getTextOfLatestToast()));

        // Without an active network the app should see no connection at all.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.submitBtn).performClick();
        // The same latest dialog shows that submitting opened no new dialog this time.
        assertSame(before, ShadowDialog.getLatestDialog());
        String message = activity.getString(R.string.dialog_message_no_internet);
        waitFor(() -> shown(activity.getWindow().getDecorView(), message));
        // The form stays in place with its submit button while the no-internet message shows.
        assertTrue(activity.findViewById(R.id.submitBtn).isShown());
    }

    /**
     * True if some TextView in the tree has exactly this text and is shown; a matching view that
     * is hidden does not stop the search of its siblings.
     */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
