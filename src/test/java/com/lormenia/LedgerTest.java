/*
 * Robolectric tests of the account ledger. They cover searching accounts by name from a pop-up,
 * opening an account's statement between two dates, when the download menu item shows, writing the
 * statement as a PDF into a folder picked through the document picker, and the not-available
 * texts. Each test calls start() first. search and openLedger then wait until either their list
 * has rows past its header row or the not-available text is shown. The PDF test reads the written
 * file back with iText to check its text and that it holds an image.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lormenia.model.LedDetail;
import com.lormenia.utils.CommonProgress;
import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.MainActivity;
import com.lormenia.view.fragment.CustomerLedgerFragment;
import com.lormenia.view.fragment.SalePurchaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class LedgerTest extends ServerTest {

    private MainActivity main;

    private void start() {
        loggedInAs("manager", "manager@123", "0", "0");
        Singleton.getInstance().saveValue(context(), "groupCode", "10");
        // CommonProgress.dialog is static, so clearing it keeps a dialog made for an earlier
        // test's activity out of this one.
        CommonProgress.dialog = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MenuItem download() {
        return ((Toolbar) screen(R.id.toolbar)).getMenu().findItem(R.id.download);
    }

    private View screen(int id) {
        return main.findViewById(id);
    }

    /** Menu Account Ledger, the name typed in the pop-up, Search; waits for the list or the text. */
    private void search(String name) {
        shadowOf(main).clickMenuItem(R.id.acountledger);
        Dialog popUp = ShadowDialog.getLatestDialog();
        ((EditText) popUp.findViewById(R.id.text)).setText(name);
        popUp.findViewById(R.id.bttn).performClick();
        // Row 0 of the list is a header, so more than one child means at least one account has
        // arrived.
        waitFor(() -> screen(R.id.account_list) != null
                && (screen(R.id.not_avlbl).isShown() || ((RecyclerView) screen(R.id.account_list)).getChildCount() > 1));
    }

    private String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Sets From (days from today) and To (today), taps the account's row, waits for the statement. */
    private RecyclerView openLedger(int row, int fromDays) {
        ((EditText) screen(R.id.from_date)).setText(LocalDate.now().plusDays(fromDays).toString());
        ((EditText) screen(R.id.to_date)).setText(LocalDate.now().toString());
        ((RecyclerView) screen(R.id.account_list)).findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.morePurchasedata).performClick();
        waitFor(() -> screen(R.id.customer_ledger_list) != null && (screen(R.id.na_tv).isShown()
                || ((RecyclerView) screen(R.id.customer_ledger_list)).getChildCount() > 1));
        return (RecyclerView) screen(R.id.customer_ledger_list);
    }

    @Test
    public void accountSearchListsMatchingAccounts() {
        start();
        search("ar");
        RecyclerView list = (RecyclerView) screen(R.id.account_list);
        // Three items: the header plus the two accounts that match "ar".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Account Ledger", row(list, 0, R.id.purchase_title));
        assertEquals("Mehta Garments", row(list, 1, R.id.text_purchase_value));
        assertEquals("Sundry Creditors", row(list, 1, R.id.netSaleQty_Value));
        assertEquals("-47100", row(list, 1, R.id.netSaleValue_value));
        assertEquals("Sharma Textiles", row(list, 2, R.id.text_purchase_value));
        assertEquals("-79350", row(list, 2, R.id.netSaleValue_value));
        // The rows alternate, white on the first account and light gray on the second.
        int white = ((ColorDrawable) list.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor();
        int gray = ((ColorDrawable) list.findViewHolderForAdapterPosition(2).itemView.getBackground()).getColor();
        assertEquals(0xFFFFFFFF, white);
        assertEquals(0xFFEEEEEE, gray);

        main.onBackPressed();
        waitFor(() -> true);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SalePurchaseFragment);
    }

    @Test
    public void customerLedgerShowsStatementAndDownloadItem() {
        start();
        search("Sharma");
        assertFalse(download().isVisible());
        RecyclerView list = openLedger(1, -35);
        String day = DateTimeFormatter.ofPattern("dd-MM-yyyy").format(LocalDate.now());
        // Nine rows: a header, the opening balance, five entries at rows 2 to 6, the total and the
        // closing balance. Row 2 shows the running balance: -127500 plus a debit of 60000 gives
        // -67500.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Sharma Textiles", row(list, 0, R.id.purchase_title));
        assertEquals("Opening Balance", row(list, 1, R.id.narration_tv));
        assertEquals("-127500.0", row(list, 1, R.id.balance_tv));
        assertEquals("PY-118", row(list, 2, R.id.bill_no_tv));
        assertEquals("60000.0", row(list, 2, R.id.dr_tv));
        assertEquals("-67500.0", row(list, 2, R.id.balance_tv));
        assertEquals(day, row(list, 6, R.id.date_tv));
        assertEquals("PB-362", row(list, 6, R.id.bill_no_tv));
        assertEquals("27300.0", row(list, 6, R.id.cr_tv));
        assertEquals("-79350.0", row(list, 6, R.id.balance_tv));
        assertEquals("TOTAL Rs.", row(list, 7, R.id.narration_tv));
        assertEquals("193550.0", row(list, 7, R.id.cr_tv));
        assertEquals("Closing Balance", row(list, 8, R.id.narration_tv));
        // The download item shows only once a statement with entries has loaded.
        assertTrue(download().isVisible());
    }

    @Test
    public void ledgerPdfIsWrittenToTheChosenFolder() throws Exception {
        start();
        search("Sharma");
        openLedger(1, -35);
        shadowOf(main).clickMenuItem(R.id.download);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ledgers");
        assertTrue(folder.mkdirs());
        // A tree URI holding "raw:" followed by an absolute path names that folder. The toast then
        // carries the written file's path, which the test opens.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .setData(Uri.parse("content://com.android.providers.downloads.documents/tree/raw:" + folder))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Pdf Created to " + folder + "/"));
        PdfReader pdf = new PdfReader(toast.substring("Pdf Created to ".length()));
        String text = PdfTextExtractor.getTextFromPage(pdf, 1);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MMM-yyyy");
        assertTrue(text, text.contains("Sharma Textiles Pvt Ltd"));
        assertTrue(text, text.contains("LEDGER FROM : " + shown.format(LocalDate.now().minusDays(35))
                + " - " + shown.format(LocalDate.now())));
        for (String bill : new String[]{"Opening Balance", "PY-118", "PB-340", "DN-021", "PY-131", "PB-362"}) {
            assertTrue(bill, text.contains(bill));
        }
        assertTrue(text, text.contains("TOTAL Rs. 114200.0 193550.0 -79350.0"));
        // The PDF ends with the totals line and leaves out the closing balance row.
        assertFalse(text, text.contains("Closing Balance"));
        PdfDictionary images = pdf.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // Page 1's XObject resources must hold at least one image.
        assertTrue(images.getKeys().stream().anyMatch(n -> PdfName.IMAGE.equals(images.getAsStream(n).getAsName(PdfName.SUBTYPE))));

        ShadowToast.reset();
        // With a folder already saved, download writes straight away without a picker, so the
        // folder now holds two files.
        shadowOf(main).clickMenuItem(R.id.download);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pdf Created to " + folder + "/"));
        assertEquals(2, folder.list().length);

        // A folder picked on the storage volume comes as "primary:<path>", with no "raw:"; the
        // volume's root is the one above Downloads, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
        // Clearing FolderName makes the next download ask for a folder again.
        Singleton.getInstance().saveValue(main, "FolderName", "");
        shadowOf(main).clickMenuItem(R.id.download);
        File lormenia = new File(folder.getParentFile(), "Lormenia");
        assertTrue(lormenia.mkdirs());
        // Percent-decoded, the document id is "primary:Download/" plus the folder name, relative
        // to the storage root set above. Only the last path segment is saved as FolderName.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .setData(Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2FLormenia")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pdf Created to " + lormenia + "/"));
        assertEquals("Lormenia", Singleton.getInstance().getValue(main, "FolderName"));
    }

    @Test
    public void nothingFoundShowsNotAvailable() {
        start();
        search("zz");
        // A search with no match shows the not-available text and hides the list.
        assertTrue(screen(R.id.not_avlbl).isShown());
        assertFalse(screen(R.id.account_list).isShown());
        search("Joshi");
        // This account's statement has no entries, so the statement list is gone, its text shows
        // and the download stays hidden.
        assertEquals(View.GONE, openLedger(1, -35).getVisibility());
        assertTrue(screen(R.id.na_tv).isShown());
        assertFalse(download().isVisible());
        // A statement of a single entry goes to the download as any longer one does.
        ((CustomerLedgerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .onSuccessLoadResults(new ArrayList<>(List.of(new LedDetail("", "", "Opening Balance", "Joshi Stores", 0f, 0f, 0f))));
        assertTrue(download().isVisible());
        // The static list holds exactly the one entry passed in.
        assertEquals(1, CustomerLedgerFragment.ledDetailListFromApi.size());
    }
}
