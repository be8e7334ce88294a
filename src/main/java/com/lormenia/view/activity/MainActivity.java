/*
 * Runs the app's main screen: a toolbar with an options menu and one fragment container. The
 * container starts with SalePurchaseFragment, and menu choices swap in the ledger, stock, sales
 * and HR screens. A ledger fragment hands its rows and dates to getCustomerLedgerList. The
 * download item then turns them into PDF rows with getPdfRows and passes them to
 * PDFUtility.createPdf, either in a saved Downloads folder or, after a folder picker, in
 * onActivityResult. At start a background task reads the published version and offers an update
 * when it is newer. Back needs two presses to leave the start screen.
 */
package com.lormenia.view.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormenia.R;
import com.lormenia.application.LormeNiaApplication;
import com.lormenia.interfaces.CustomerLdegerListener;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.interfaces.ToolbarTitleChangeListener;
import com.lormenia.model.LedDetail;
import com.lormenia.utils.CommonUtils;
import com.lormenia.utils.ConnectivityReceiver;
import com.lormenia.utils.Constants;
import com.lormenia.utils.MySharedPreferences;
import com.lormenia.utils.PDFUtility;
import com.lormenia.utils.Singleton;
import com.lormenia.view.base.BaseActivity;
import com.lormenia.view.fragment.AccountLedgerFragment;
import com.lormenia.view.fragment.AttendenceChartFragment;
import com.lormenia.view.fragment.CustomerLedgerFragment;
import com.lormenia.view.fragment.GroupSalesReportFragment;
import com.lormenia.view.fragment.SalePurchaseFragment;
import com.lormenia.view.fragment.SearchStockReportFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fragments and helpers call back into the activity through the listener interfaces it implements
 * and through the static instance set in onCreate.
 */
public class MainActivity extends BaseActivity implements ToolbarTitleChangeListener, ConnectivityReceiver.ConnectivityReceiverListener, CustomerLdegerListener, Constants, PDFUtility.OnDocumentClose {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    String textSearch;
    @BindView(R.id.content_main2)
    RelativeLayout contentMain2;
    /**
     * Set in onCreate to the most recently created activity and returned by getInstance.
     */
    public static MainActivity instance;
    /**
     * Kept as a field so the search button's click listener can dismiss the popup it belongs to.
     */
    Dialog dialog;
    /**
     * Installed versionName, compared in GetVersionCode.onPostExecute with the version read
     * online.
     */
    String currentVersion;
    /**
     * Start and end of the ledger period, set by getCustomerLedgerList and passed to every
     * createPdf call; both stay empty until a ledger arrives.
     */
    String startdate = "";
    String endDate = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Assigned in onCreateOptionsMenu, so getCustomerLedgerList, which shows it, needs the menu to
     * have been created first.
     */
    public MenuItem download;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    MySharedPreferences mPrefs;
    /**
     * True for two seconds after the first back press on the start screen; a second press in that
     * window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce;
    private ConnectivityReceiver mConnectivityReceiver;
    /**
     * Rows of the last ledger given to getCustomerLedgerList; getPdfRows reads it and inserts its
     * copy and total rows into it.
     */
    private List<LedDetail> ledDetailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        instance = this;
        ledDetailList = new ArrayList<>();
        try {
            // If the package lookup fails, currentVersion stays null, and GetVersionCode then
            // shows no prompt.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The version check runs off the main thread, and its result comes back in onPostExecute
        // on the UI thread.
        new GetVersionCode().execute();
        setSupportActionBar(toolbar);
        mPrefs = new MySharedPreferences(this);
        boolean isConnected = ConnectivityReceiver.isConnected();
        Log.i(TAG, "onCreate: " + isConnected);

        // Added without a back stack entry, so it stays under every later screen; onBackPressed
        // tests for this fragment to decide when a double press exits.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new SalePurchaseFragment()).commit();
    }

    /**
     * Fragments call this through ToolbarTitleChangeListener when they are shown.
     */
    @Override
    public void setToolbarTitle(String data) {
        Log.i(TAG, "setToolbarTitle: " + data);
        toolbar.setTitle(data);
    }

    /**
     * Registering on every resume makes the application's connectivity receiver report to this
     * activity after it comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        LormeNiaApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * The entered text, empty or not, goes to AccountLedgerFragment as the "search" argument. The
     * fragment is put on the back stack, so back returns to the screen that was shown before.
     */
    public void showSearchPopUp() {
        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.searchpopup);
        dialog.setTitle("Search account Name");
        EditText searchInput = dialog.findViewById(R.id.text);
        Button button = dialog.findViewById(R.id.bttn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                textSearch = searchInput.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("search", searchInput.getText().toString());
                AccountLedgerFragment searchaccountfragment = new AccountLedgerFragment();
                searchaccountfragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchaccountfragment).addToBackStack("AccountLedgerFragment").commit();
            }
        });

        dialog.show();
    }

    /**
     * Item visibility comes from stored flags: hr_details is hidden when "hrdetails" is "0",
     * stock_report is hidden when "stockreport" is "1". The download item starts hidden and is
     * shown by getCustomerLedgerList.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu, menu);
        MenuItem item = menu.findItem(R.id.hr_details);
        download = menu.findItem(R.id.download);
        MenuItem stockitem = menu.findItem(R.id.stock_report);
        if (Singleton.getInstance().getValue(this, "hrdetails").equals("0")) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }

        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CustomerLedgerFragment) {

            download.setVisible(false);
        } else {
            download.setVisible(false);

        }
        Log.i(TAG, "onCreateOptionsMenu: " + Singleton.getInstance().getValue(this, "stockreport"));
        if (Singleton.getInstance().getValue(this, "stockreport").equals("1")) {
            stockitem.setVisible(false);
        } else {
            stockitem.setVisible(true);
        }


        return true;
    }

    /**
     * Writes to Downloads/Lormenia, naming the file with the current time in milliseconds. mkdir
     * creates only the last directory level.
     */
    public void stringtopdf(List<LedDetail> list) {
        File mydir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Lormenia");
        if (!mydir.exists()) {
            mydir.mkdir();
        }

        try {
            File pdf = new File(mydir, System.currentTimeMillis() + ".pdf");
            FileOutputStream outputStream = new FileOutputStream(pdf);
            outputStream.close();
            // The second argument is this activity as PDFUtility.OnDocumentClose, so
            // onPDFDocumentClose runs when the document is finished.
            PDFUtility.createPdf(MainActivity.this, this, getPdfRows(list), startdate
                    , endDate, pdf.toString(), true);
        } catch (IOException ex) {
            Log.i("error", ex.getLocalizedMessage());
            Log.d("error1", ex.getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans items for a row whose narration is "TOTAL Rs." ignoring case; the rows returned are
     * built from the ledDetailList field, which must hold at least one row. Example: [A, B, C]
     * becomes [C', A, B, T, C] in the field, and the result is C', A, B, T.
     */
    private List<LedDetail> getPdfRows(List<LedDetail> items) {
        boolean hasTotal = false;
        LedDetail totalRow = null;
        Log.d("9JUne>>>", String.valueOf(items.size()));
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).getNarration().equalsIgnoreCase("TOTAL Rs.")) {
                hasTotal = true;
                break;
            }
        }

        // Without a total row yet: copy the last row to the top and insert a total row before the last one
        if (!hasTotal) {
            // The top row is a new LedDetail built field by field from the last row, not the same
            // object.
            LedDetail lastRow = new LedDetail(ledDetailList.get(ledDetailList.size() - 1).getBillNum(), ledDetailList.get(ledDetailList.size() - 1).getBillDate(), ledDetailList.get(ledDetailList.size() - 1).getNarration(), ledDetailList.get(ledDetailList.size() - 1).getCompanyName(), ledDetailList.get(ledDetailList.size() - 1).getCrAmount(), ledDetailList.get(ledDetailList.size() - 1).getDrAmount(), ledDetailList.get(ledDetailList.size() - 1).getBalance());
            ledDetailList.add(0, lastRow);
            Log.d("9JUne>>>", "After Sum :" + ledDetailList.size());
            float sumCr = 0f;
            float sumDr = 0f;
            // The sums cover the rows the PDF shows: all but the last. For the example, sumCr is
            // C + A + B.
            for (int index = 0; index < ledDetailList.size() - 1; index++) {
                sumCr = sumCr + ledDetailList.get(index).getCrAmount();
                sumDr = sumDr + ledDetailList.get(index).getDrAmount();
                Log.d("6June>>>", " crSum : " + index + sumCr);
            }
            totalRow = new LedDetail("", "", "TOTAL Rs.", "", sumCr, sumDr, ledDetailList.get(ledDetailList.size() - 1).getBalance());
            // Inserting at size - 1 puts the total just before the original last row: in [C', A,
            // B, C], size 4 gives index 3. The total takes that last row's balance.
            ledDetailList.add(ledDetailList.size() - 1, totalRow);
        }

        // Copies every row except the last one into new objects, so the returned list shares no
        // LedDetail with the field; the original last row appears only as its copy at the top.
        List<LedDetail> ledgerItems = new ArrayList<>();
        for (int i = 0; i < ledDetailList.size() - 1; i++) {
            ledgerItems.add(new LedDetail(ledDetailList.get(i).getBillNum(),
                    ledDetailList.get(i).getBillDate(),
                    ledDetailList.get(i).getNarration(),
                    ledDetailList.get(i).getCompanyName(),
                    ledDetailList.get(i).getCrAmount(),
                    ledDetailList.get(i).getDrAmount(),
                    ledDetailList.get(i).getBalance()));
        }

        return ledgerItems;
    }

    /**
     * Opens the PDF at external storage root / directory / file in any app that handles
     * "application/pdf", and shows a toast when none does.
     */
    private void viewPdf(String file, String directory) {
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + directory + "/" + file));
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each handled item returns true, and anything else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.acountledger:
                showSearchPopUp();
                return true;
            case R.id.stock_report:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SearchStockReportFragment()).addToBackStack(null).commit();
                return true;
            case R.id.groupwiseSaleReport:
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new GroupSalesReportFragment()).addToBackStack(null).commit();
                return true;
            case R.id.hr_details:
                String userName = Singleton.getInstance().getValue(this, Singleton.key.HRUSERNAME.name());
                if (!TextUtils.isEmpty(userName)) {
                    // With a stored HR user name the attendance chart opens directly and is not
                    // put on the back stack; without one, the HR login screen opens and is put on
                    // it.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AttendenceChartFragment()).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HRLoginFragment()).addToBackStack(null).commit();
                }
                return true;
            case R.id.download:
                Log.d("9JUne>>>", String.valueOf(CustomerLedgerFragment.ledDetailListFromApi.size()));
                // With an empty list the item does nothing and shows no message.
                if (CustomerLedgerFragment.ledDetailListFromApi.size() > 0) {
                    // The progress dialog is closed by onPDFDocumentClose, by the catch blocks, or
                    // by onActivityResult when no folder is picked.
                    showProgressDialog();
                    String savedFolder = Singleton.getInstance().getValue(this, "FolderName");
                    // With no saved folder, or a saved one that no longer exists under Downloads,
                    // the system create-document picker asks for a directory. Its reply comes to
                    // onActivityResult under request code 41.
                    if (savedFolder == null || savedFolder.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.setType("vnd.android.document/directory");
                        intent.putExtra(Intent.EXTRA_TITLE, "Lormenia");
                        startActivityForResult(intent, 41);
                    } else {
                        File mydir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + savedFolder);
                        if (!mydir.exists()) {
                            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                            intent.setType("vnd.android.document/directory");
                            intent.putExtra(Intent.EXTRA_TITLE, "Lormenia");
                            startActivityForResult(intent, 41);
                        } else {

                            // A millisecond timestamp names each file, so repeated downloads make
                            // new files rather than overwrite.
                            File pdf = new File(mydir, System.currentTimeMillis() + ".pdf"); //this is the name of my pdf
                            try {
                                PDFUtility.createPdf(MainActivity.this, this, getPdfRows(CustomerLedgerFragment.ledDetailListFromApi), startdate, endDate, pdf.toString(), true);

                            } catch (Exception e) {

                                e.printStackTrace();
                                hideProgressDialog();
                                Toast.makeText(MainActivity.this, "Can't create pdf file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                return true;
            case R.id.logout:
                String hrUserName = Singleton.getInstance().getValue(this, Singleton.key.HRUSERNAME.name());
                if (!TextUtils.isEmpty(hrUserName)) {
                    // With an HR login stored, the dialog lets the user log out of the app or only
                    // out of HR; without one, the app logs out at once.
                    showLogoutDialog();
                } else {
                    CommonUtils.logoutApp(this);
                }
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Only a lost connection shows a toast; getting it back shows nothing.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            Toast.makeText(this, "Internet connection unavailable", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // The result data contains a URI for the document or directory that
        // the user selected.
        if (requestCode == 41) {
            // A null result, or one without a URI, means the picker returned no folder. The
            // progress dialog is closed and no PDF is written.
            if (resultData == null || resultData.getData() == null) {
                hideProgressDialog();
                return;
            }
            // The folder is the document id in the URI's path: "raw:" and an absolute path, e.g.
            // "raw:/storage/emulated/0/Download/Lormenia", or a volume and a path under the
            // external storage root, e.g. "primary:Download/Lormenia". Both give
            // "/storage/emulated/0/Download/Lormenia".
            String path = resultData.getData().getPath();
            File file = path.contains("raw:") ? new File(path.substring(path.lastIndexOf("raw:") + 4))
                    : new File(Environment.getExternalStorageDirectory(), path.substring(path.lastIndexOf(':') + 1));
            // Keeps the part after "Download/", giving "Lormenia" in the example. A folder outside
            // Downloads saves no name, so the next download asks for a folder again.
            String folderName = file.toString().contains("Download/") ? file.toString().substring(file.toString().lastIndexOf("Download/") + 9) : "";
            Singleton.getInstance().saveValue(this, "FolderName", folderName);
            // The PDF goes into the picked folder this time even when the saved folder name is
            // empty.
            File pdf = new File(file, System.currentTimeMillis() + ".pdf"); //this is the name of my pdf
            try {
                PDFUtility.createPdf(MainActivity.this, this, getPdfRows(CustomerLedgerFragment.ledDetailListFromApi), startdate, endDate, pdf.toString(), true);

            } catch (Exception e) {

                e.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MainActivity.this, "Can't create pdf file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the text of the last sibling element of the last element whose own text contains
     * "Current Version", or null when no such element exists or the request fails with an
     * IOException.
     */
    class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                // The store page for this package is fetched in English, with a 30 000 ms timeout.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    Elements elements = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : elements) {
                        if (ele.siblingElements() != null) {
                            Elements siblings = ele.siblingElements();
                            for (Element sibling : siblings) {
                                // Each sibling overwrites newVersion, so the last one wins.
                                newVersion = sibling.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;

        }


        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // isDestroyed keeps the dialog from opening on an activity that has gone while the
            // request was running.
            if (onlineVersion != null && !onlineVersion.isEmpty() && !isDestroyed()) {
                // The update dialog appears only when the online version is greater than the
                // installed one.
                if (currentVersion != null && isOlder(currentVersion, onlineVersion)) {
                    showUpdateConfirmationDialog();
                }
            }
        }

        /**
         * Compares the dot-separated numbers in turn (the digits of each), so 1.9 is older than
         * 1.10, and 1.0 older than 1.0.1.
         */
        private boolean isOlder(String installed, String online) {
            String[] a = installed.split("\\."), b = online.split("\\.");
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                // Non-digits are dropped, and the "0" prefix turns a part with no digits into 0.
                // So "2.0" against "2" compares 2 with 2, then 0 with a missing part taken as 0,
                // and returns false.
                long x = i < a.length ? Long.parseLong("0" + a[i].replaceAll("\\D", "")) : 0;
                long y = i < b.length ? Long.parseLong("0" + b[i].replaceAll("\\D", "")) : 0;
                if (x != y) {
                    return x < y;
                }
            }
            return false;
        }
    }

    /**
     * The dialog is centred, fills the width and has no title. btn_from_app logs out of the whole
     * app. btn_from_hr clears the stored HR user name and password and shows HRLoginFragment
     * without a back stack entry.
     */
    public void showLogoutDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_logout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        Button dialogButtonyes =  dialog.findViewById(R.id.btn_from_app);
        Button dialogButtonNo =  dialog.findViewById(R.id.btn_from_hr);
        dialogButtonyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.logoutApp(MainActivity.this);
                dialog.dismiss();
            }
        });

        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Singleton.getInstance().saveValue(MainActivity.this, Singleton.key.HRUSERNAME.name(), "");
                Singleton.getInstance().saveValue(MainActivity.this, Singleton.key.HRPASSWORD.name(), "");
               getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HRLoginFragment()).commit();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Ends the download flow started in onOptionsItemSelected by closing its progress dialog and
     * showing where the file was saved.
     */
    @Override
    public void onPDFDocumentClose(File file) {
        Log.d("Savedddd", file.toString());
        hideProgressDialog();
        Toast.makeText(MainActivity.this, "Pdf Created to " + file.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * The field now holds the caller's list itself, so the rows getPdfRows inserts go into that
     * same list.
     */
    @Override
    public void getCustomerLedgerList(List<LedDetail> ledDetailList, String startDate, String enddate) {
        this.ledDetailList.clear();
        this.ledDetailList = ledDetailList;
        this.startdate = startDate;
        this.endDate = enddate;
        download.setVisible(true);
    }

    /**
     * Same window layout as the logout dialog; "yes" opens this app's store listing through a
     * market URI, and "no" only closes the dialog.
     */
    public void showUpdateConfirmationDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        TextView messageTextView = dialog.findViewById(R.id.message);
        Button noButton = dialog.findViewById(R.id.no_btn);
        Button yesButton = dialog.findViewById(R.id.yes_btn);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = "market://details?id=com.lormenia";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });


        dialog.show();

    }

    /**
     * Away from the start screen the press goes to every fragment in the manager that implements
     * OnBackPressedListener. Because super.onBackPressed is not called, popping the back stack is
     * left to those fragments, and nothing happens when none implements it.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SalePurchaseFragment) {
            if (doubleBackToExitPressedOnce) {
                Log.e("countii2", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
                finish();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The handler clears the flag after 2000 ms, which ends the double-press window.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                Log.e("size11", String.valueOf(fragmentList.size()));
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof OnBackPressedListener) {
                        ((OnBackPressedListener) fragment).onBackPressed();
                    }
                }
            }
        }
    }

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
