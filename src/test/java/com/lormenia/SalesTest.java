/*
 * Covers the sales dashboard in MainActivity, the brand, sub-group and salesman breakdown in
 * TabActivity, and the group-wise report, all against the stub server's fixed figures. Tests log
 * in through loggedInAs, build the activity, and wait for the dashboard's monthly chart. They then
 * use the date picker, shop spinner and Go button as a user would, and compare the pie, texts,
 * chart points and list rows. row() reads each row by binding a fresh view holder. Server failures
 * are forced with StubServer.failMethod and reset in a finally block.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.tabs.TabLayout;
import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.MainActivity;
import com.lormenia.view.activity.TabActivity;
import com.lormenia.view.fragment.SalePurchaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The sales dashboard, its breakdown by brand, group and salesman, the group-wise report. */
public class SalesTest extends ServerTest {

    /**
     * Both dates come from the real clock, so checks that depend on the month boundary branch on
     * whether yesterday is in the current month.
     */
    private static final LocalDate TODAY = LocalDate.now(), YESTERDAY = TODAY.minusDays(1);

    @Before
    public void firstShopToday() {
        // Both are static and outlive a test in the same JVM, so each test starts on the first
        // shop and no saved date.
        Singleton.shopposition = 0;
        SalePurchaseFragment.setShopDate("");
    }

    /** Go before the shops came, another user's saved shop index, an HTTP error on the day's sales. */
    @Test
    public void dashboardGoWithoutShopsAnotherUsersShopIndexAndServerError() {
        // A shop index left over from another user. The spinner is still expected to settle on
        // Mall Road once the cashier's shops arrive.
        Singleton.shopposition = 2;
        loggedInAs("cashier", "cashier@123", "1", "0");
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).create().start();
        // Go is tapped after create and start but before postCreate and resume, so the shop list
        // has not come yet.
        started.get().findViewById(R.id.goBttn).performClick();
        MainActivity main = started.postCreate(null).resume().visible().get();
        waitForDashboard(main);
        assertEquals("Mall Road", ((Spinner) main.findViewById(R.id.shop_list_spinner)).getSelectedItem().toString());
        // Only the day's sales call fails, and the toast must carry the HTTP reason phrase.
        StubServer.failMethod("SaleReport");
        try {
            click(main, R.id.goBttn);
            waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.failMethod(null);
        }
    }

    /** Replies that come after the dashboard was left (HR replaces it for good) are dropped. */
    @Test
    public void dashboardLeftBeforeItsShopsSalesOrTargetCame() throws InterruptedException {
        loggedInAs("manager", "manager@123", "0", "1");
        // HR credentials and address are saved so the HR details menu item can load its attendance
        // chart.
        Singleton.getInstance().saveValue(context(), Singleton.key.HRUSERNAME.name(), "hradmin");
        Singleton.getInstance().saveValue(context(), Singleton.key.HRPASSWORD.name(), "hr@123");
        Singleton.getInstance().saveValue(context(), "HR_IP", SERVER);
        // Leaves while the shops (step 0), the day's sales after Go (1) or the monthly target (2) are on their way.
        for (int step = 0; step < 3; step++) {
            ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).create().start();
            MainActivity main = started.get();
            if (step == 1) {
                waitForDashboard(main);
                main.findViewById(R.id.goBttn).performClick();
            } else if (step == 2) {
                // runUntil stops as soon as the pie has data, leaving the target reply still
                // queued when the screen is left.
                runUntil(() -> ((PieChart) main.findViewById(R.id.pie_view_sales)).getData() != null);
            }
            // The menu item replaces the dashboard before it is resumed, so any replies still
            // pending reach a fragment that is gone.
            shadowOf(main).clickMenuItem(R.id.hr_details);
            started.postCreate(null).resume().visible();
            // The HR chart loading means the looper has also run the dashboard's late replies.
            waitFor(() -> ((PieChart) main.findViewById(R.id.attendenceChart)).getData() != null);
        }
        // No toast shows the dropped replies reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper's tasks one at a time until the condition holds; the later ones wait. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < deadline);
            // When the queue is empty, a short sleep gives new tasks time to be posted. Otherwise
            // exactly one task runs before the condition is checked again.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    @Test
    public void dashboardShowsTheDaysSalesAndMonthlyTarget() {
        MainActivity main = dashboard();
        Spinner shops = main.findViewById(R.id.shop_list_spinner);
        assertEquals(3, shops.getCount());
        assertEquals("City Centre", shops.getSelectedItem().toString());
        // Cash 16388 plus card 12091 plus other 4198 gives the net 32677. The target is 750000
        // both on the text and on the chart.
        assertDay(main, 16388, 12091, 4198, 23, 32677, TODAY, 750000, 750000);

        pick(main, YESTERDAY);
        shops.setSelection(1);
        click(main, R.id.goBttn);
        // The wait ends only when the chart has one point per day up to yesterday and the net text
        // shows shop 1's 2897, so the assertions read the new reply and not the old one.
        waitFor(() -> points(main).getEntryCount() == YESTERDAY.getDayOfMonth() && text(main, R.id.text_sales_key5).equals("NetSales : 2897.0"));
        // A shop without a target for the month (Mall Road last month) keeps the chart's last target.
        boolean sameMonth = YESTERDAY.getMonth() == TODAY.getMonth();
        // When yesterday falls in last month, the text shows that month's target of 0. The chart
        // keeps the 750000 it last drew.
        assertDay(main, 2897, 0, 0, 3, 2897, YESTERDAY, sameMonth ? 400000 : 0, sameMonth ? 400000 : 750000);
    }

    @Test
    public void pieSliceOpensTheBreakdownByBrandGroupAndSalesman() {
        MainActivity main = dashboard();
        // The first page holds 10 rows.
        TabActivity tabs = openBreakdown(main);
        RecyclerView list = tabs.findViewById(R.id.detail_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("BrandWise", text(tabs, R.id.title));
        // The selected tab's label shows in white on the blue bar.
        assertEquals(Color.WHITE, ((TabLayout) tabs.findViewById(R.id.tabs)).getTabTextColors().getColorForState(new int[] {android.R.attr.state_selected}, 0));
        // Row 0 is the header, with the tab title followed by the column names.
        assertEquals("BrandWise|Brand \n Name|Net Sale Qty|Net Sale Value|Avg Bill Price|Avg Price", row(list, 0));
        // Averages check out: 3897 over 3 items is 1299, and 3897 over 1948.5 gives 2 bills.
        assertEquals("Northwind|3.0|3897.0|1948.5|1299.0", row(list, 2));
        // Each Go, after a scroll too, starts the paging again at 10 rows; more come on scroll.
        for (int go = 0; go < 2; go++) {
            list.scrollBy(0, 10);
            RecyclerView.Adapter<?> shown = list.getAdapter();
            click(tabs, R.id.goBttn);
            // The wait compares adapter identity, because Go installs a new adapter rather than
            // refilling the old one.
            waitFor(() -> list.getAdapter() != shown && list.getAdapter().getItemCount() > 0);
            // Idling once more lets any pending page load run, so exactly 10 rows shows that the
            // scroll did not carry over.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(10, list.getAdapter().getItemCount());
        }
        list.scrollBy(0, 5000);
        // A long scroll loads one further page of 5 rows.
        assertEquals(15, list.getAdapter().getItemCount());

        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView groups = waitForList(tabs, 9);
        assertEquals("SubGroupWise", text(tabs, R.id.title));
        // 7795 over 5 items gives the 1559 average price, and 7795 over 3 bills gives 2598.33.
        assertEquals("Shirts - Formal|5.0|7795.0|2598.33|1559.0", row(groups, 1));

        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(2).select();
        RecyclerView salesmen = waitForList(tabs, 4);
        assertEquals("SalesManWise", text(tabs, R.id.title));
        // 13289 over 11 items gives 1208.09, and over 2 bills gives 6644.5.
        assertEquals("Ravi Shankar|11.0|13289.0|6644.5|1208.09", row(salesmen, 1));
        pick(tabs, YESTERDAY);
        click(tabs, R.id.goBttn);
        RecyclerView yesterday = waitForList(tabs, 3);
        // Yesterday's list has 3 rows: 3595 over 5 items is 719, from a single bill.
        assertEquals("Anita Desai|5.0|3595.0|3595.0|719.0", row(yesterday, 2));
    }

    @Test
    public void dayWithoutSalesShowsZerosAndNotAvailable() {
        MainActivity main = dashboard();
        TabActivity tabs = openBreakdown(main);
        waitForList(tabs, 10);
        ((Spinner) tabs.findViewById(R.id.shop_list_spinner)).setSelection(2);
        click(tabs, R.id.goBttn);
        waitFor(() -> tabs.findViewById(R.id.not_avlbl).isShown());
        assertEquals(View.GONE, tabs.findViewById(R.id.detail_list).getVisibility());
        // The group and salesman tabs open on that shop; a Go with rows (shop 0) hides not-available,
        // and shop 2 again shows it for the next tab.
        for (int tab = 1; tab <= 2; tab++) {
            ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(tab).select();
            waitFor(() -> tabs.findViewById(R.id.not_avlbl).isShown());
            for (int shop : new int[] {0, 2}) {
                ((Spinner) tabs.findViewById(R.id.shop_list_spinner)).setSelection(shop);
                click(tabs, R.id.goBttn);
                waitFor(() -> tabs.findViewById(shop == 0 ? R.id.detail_list : R.id.not_avlbl).isShown());
                // The not-available text is hidden exactly when shop 0's rows came back.
                assertEquals(shop == 0, tabs.findViewById(R.id.not_avlbl).getVisibility() == View.GONE);
            }
        }

        ((Spinner) main.findViewById(R.id.shop_list_spinner)).setSelection(2);
        click(main, R.id.goBttn);
        waitFor(() -> text(main, R.id.text_sales_lineqty).contains("300000"));
        // With no sales, every point is 0, so every circle is red against a daily line of 300000
        // divided by the month's days.
        assertDay(main, 0, 0, 0, 0, 0, TODAY, 300000, 300000);
    }

    @Test
    public void breakdownServerErrorShowsNotAvailable() {
        TabActivity tabs = openBreakdown(dashboard());
        waitForList(tabs, 10);
        // Each method's index matches the tab that calls it.
        String[] methods = {"BrandWiseSaleReport", "GrpSubGrpWiseSaleReport", "SalesManWiseSaleReport"};
        try {
            for (int tab = 0; tab < 3; tab++) {
                StubServer.failMethod(methods[tab]);
                ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(tab).select();
                click(tabs, R.id.goBttn);
                waitFor(() -> tabs.findViewById(R.id.not_avlbl).isShown());
                assertEquals(View.GONE, tabs.findViewById(R.id.detail_list).getVisibility());
            }
        } finally {
            StubServer.failMethod(null);
        }
    }

    @Test
    public void groupWiseReportFromTheMenuAndBack() {
        MainActivity main = dashboard();
        shadowOf(main).clickMenuItem(R.id.groupwiseSaleReport);
        waitFor(() -> cards(main) != null && cards(main).getAdapter() != null);
        // The date field starts on today in ISO form.
        assertEquals(TODAY.toString(), text(main, R.id.input_date));
        // Four cards: one per shop plus a Total card at the end.
        assertEquals(4, cards(main).getAdapter().getItemCount());
        // 3298 cash plus 3297 card plus 2499 other gives the 9094 net.
        assertEquals("Mall Road|Net Sale Qty|6.00|Net Sale Value|₹9,094.00|Cash Sale|₹3,298.00|Card Sale|₹3,297.00"
                + "|Other Sale|₹2,499.00", row(cards(main), 1));
        // The totals add up the same way: 19686 plus 15388 plus 6697 is 41771.
        assertEquals("Total|Net Sale Qty|29.00|Net Sale Value|₹41,771.00|Cash Sale|₹19,686.00|Card Sale|₹15,388.00"
                + "|Other Sale|₹6,697.00", row(cards(main), 3));

        pick(main, YESTERDAY);
        click(main, R.id.goBttn);
        waitFor(() -> row(cards(main), 3).contains("₹12,388.00"));
        // City Centre yesterday: 5896 plus 3595 plus 0 is 9491.
        assertEquals("City Centre|Net Sale Qty|9.00|Net Sale Value|₹9,491.00|Cash Sale|₹5,896.00|Card Sale|₹3,595.00"
                + "|Other Sale|₹0.00", row(cards(main), 0));

        main.onBackPressed();
        // Back must restore the dashboard fragment on yesterday's date, with City Centre's 9491
        // net and a chart through yesterday.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SalePurchaseFragment
                && text(main, R.id.text_sales_key5).equals("NetSales : 9491.0") && points(main) != null
                && points(main).getEntryCount() == YESTERDAY.getDayOfMonth());
        assertEquals(YESTERDAY.toString(), text(main, R.id.input_date));
    }

    private static RecyclerView cards(Activity main) {
        return main.findViewById(R.id.report_list);
    }

    /** Taps the pie right of its centre (the cash wedge) and opens the screen the tap starts. */
    private static TabActivity openBreakdown(MainActivity main) {
        PieChart pie = main.findViewById(R.id.pie_view_sales);
        // Three quarters of the width at half the height is right of the centre.
        float x = pie.getWidth() * 0.75f, y = pie.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event 50 ms after the down event, at the same point, makes a tap.
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The breakdown screen gets the dashboard's shop date as its date extra.
        assertEquals(SalePurchaseFragment.getShopDate(), next.getStringExtra("date"));
        return Robolectric.buildActivity(TabActivity.class, next).setup().get();
    }

    private static MainActivity dashboard() {
        loggedInAs("manager", "manager@123", "0", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the monthly chart, so later taps act on a fully loaded dashboard.
        waitForDashboard(main);
        return main;
    }

    /** The pie, the five texts and the monthly chart of a shop's day. */
    private static void assertDay(Activity main, float cash, float card, float other, float qty, float net, LocalDate day, int target, int chartTarget) {
        PieDataSet pie = ((PieChart) main.findViewById(R.id.pie_view_sales)).getData().getDataSetByIndex(0);
        assertEquals(3, pie.getEntryCount());
        assertEquals(cash, pie.getEntryForIndex(0).getValue(), 0);
        assertEquals(card, pie.getEntryForIndex(1).getValue(), 0);
        assertEquals(other, pie.getEntryForIndex(2).getValue(), 0);
        // Float concatenation prints values like 16388.0, which is how the screen formats them.
        assertEquals("CashSale : " + cash + "|CCSale : " + card + "|OtherSale : " + other + "|NetSalesQty : " + qty
                + "|NetSales : " + net, text(main, R.id.text_sales_key1) + "|" + text(main, R.id.text_sales_key2) + "|"
                + text(main, R.id.text_sales_key3) + "|" + text(main, R.id.text_sales_key4) + "|" + text(main, R.id.text_sales_key5));
        LineChart chart = main.findViewById(R.id.graph);
        LineDataSet points = points(main);
        // The daily target is the chart's monthly target spread over the month, e.g. 750000 over
        // 30 days gives 25000.
        float daily = (float) chartTarget / day.lengthOfMonth(), sum = 0;
        assertEquals(day.getDayOfMonth(), points.getEntryCount());
        for (int i = 0; i < points.getEntryCount(); i++) {
            assertEquals(i + 1, points.getEntryForIndex(i).getX(), 0);
            sum += points.getEntryForIndex(i).getY();
            // A day below the daily target gets a red circle, and any other day a green one.
            int colour = points.getEntryForIndex(i).getY() < daily ? R.color.red : R.color.colorGreen;
            assertEquals(main.getColor(colour), points.getCircleColor(i));
        }
        // The last point is the chosen day's net sales.
        assertEquals(net, points.getEntryForIndex(day.getDayOfMonth() - 1).getY(), 0);
        assertEquals(daily, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.01);
        assertEquals("Monthly Target:\n" + target + ".00", text(main, R.id.text_sales_lineqty));
        // The monthly total is truncated to an int before it is compared with the start of the
        // text.
        assertTrue(text(main, R.id.text_sales_linevalue).startsWith("Monthly Sales:\n" + (int) sum + "\n"));
    }

    private static LineDataSet points(Activity main) {
        LineChart chart = main.findViewById(R.id.graph);
        // Null until the chart and its data exist, so the result can be polled inside waitFor.
        return chart == null || chart.getData() == null ? null : (LineDataSet) chart.getData().getDataSetByIndex(0);
    }

    private static RecyclerView waitForList(Activity activity, int rows) {
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.detail_list)).getAdapter().getItemCount() == rows);
        return activity.findViewById(R.id.detail_list);
    }

    /** Picks the day in the date field's picker, as a user does. */
    private static void pick(Activity activity, LocalDate day) {
        click(activity, R.id.input_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void click(Activity activity, int id) {
        // Idling first runs pending tasks, so the click acts on the screen's settled state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a row as the list's adapter shows it. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A detached holder is built and bound, so rows that are off screen can be read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Drops the leading separator that texts() puts before the first text.
        return texts(holder.itemView).substring(1);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "|" + ((TextView) view).getText();
        }
        StringBuilder all = new StringBuilder();
        // Children are read depth first in layout order. Views that are neither TextView nor
        // ViewGroup add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
