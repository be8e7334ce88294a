/*
 * Collects the filters for a stock report (shop, brand, item group, sub-group, and a start and end
 * date), asks StockReportPresenterImpl for the report, and shows the result in a FamilyTable
 * fragment. onCreateView sets both dates to today and requests the shop, brand, group and
 * sub-group lists. Each list callback stores its list, clears the matching choice and rebuilds its
 * search dialog. Picks cascade: a shop reloads all three lists, a brand reloads groups, and a
 * group reloads sub-groups, each request carrying the codes chosen so far. The chosen codes live
 * in string fields shared by the dialogs, the date pickers and the submit click, and the host
 * activity must implement ToolbarTitleChangeListener.
 */
package com.lormenia.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.interfaces.ToolbarTitleChangeListener;
import com.lormenia.model.BrandListItem;
import com.lormenia.model.GroupListItem;
import com.lormenia.model.ShopModel;
import com.lormenia.model.StockReportResponse;
import com.lormenia.model.SubGroupListItem;
import com.lormenia.presenter.StockReportPresenter;
import com.lormenia.presenter.StockReportPresenterImpl;
import com.lormenia.utils.ConnectivityReceiver;
import com.lormenia.utils.Singleton;
import com.lormenia.view.StockReportview;
import com.lormenia.view.base.BaseFragment;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Implements StockReportview so that the presenter, which is built with this fragment, can hand
 * back the lists and the report through the overridden methods below.
 */
public class SearchStockReportFragment extends BaseFragment implements StockReportview, OnBackPressedListener {

    StockReportPresenter stockReportPresenter;
    Unbinder unbinder;
    /**
     * Read from the saved value when the view is created and sent with every report request.
     */
    String userName;
    @BindView(R.id.brandET)
    EditText brandET;
    @BindView(R.id.brandLayout)
    TextInputLayout brandLayout;
    @BindView(R.id.groupET)
    EditText groupET;
    @BindView(R.id.groupLayout)
    TextInputLayout groupLayout;
    @BindView(R.id.subGroupET)
    EditText subGroupET;
    @BindView(R.id.subGroupLayout)
    TextInputLayout subGroupLayout;
    @BindView(R.id.shopET)
    EditText shopET;
    @BindView(R.id.shopLayout)
    TextInputLayout shopLayout;
    @BindView(R.id.startDateET)
    EditText startDateET;
    @BindView(R.id.startDateLayout)
    TextInputLayout startDateLayout;
    @BindView(R.id.endDateET)
    EditText endDateET;
    @BindView(R.id.endDateLayout)
    TextInputLayout endDateLayout;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    /**
     * Request-format dates: yyyy-MM-dd when set from a calendar, and unpadded year-month-day after
     * a dialog pick.
     */
    private String startDate;
    private String endDate;
    List<BrandListItem> brandList;
    List<GroupListItem> groupList;
    List<SubGroupListItem> subGroupList;
    List<ShopModel> shopList;
    SpinnerDialog brandSpinnerDialog;
    SpinnerDialog groupSpinnerDialog;
    SpinnerDialog subGroupSpinnerDialog;
    SpinnerDialog shopSpinnerDialog;
    Calendar startDateCalender, endDateCalender;
    DatePickerDialog startDatePickerDialog, endDatePickerDialog;
    /**
     * Seeds for the two dialogs, with the month zero-based as in Calendar. eYear, eMonth and eDay
     * also bound the start picker and follow each end-date pick.
     */
    int sYear, sMonth, sDay, eYear, eMonth, eDay;
    /**
     * The container passed to onCreateView, used as the anchor for snack alerts and for hiding the
     * keyboard.
     */
    ViewGroup viewGroup;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    /**
     * Read from the saved value at creation and replaced by each shop pick. It scopes every list
     * request and the report.
     */
    String groupCode;
    /**
     * Codes of the current picks. "0" is the value before any pick and after each list reload, and
     * it is sent as is.
     */
    private String brandCode = "0";
    private String itemGroupCode = "0";
    private String itemSubGroupCode = "0";
    /**
     * Empty until setShopList preselects a shop or the user picks one.
     */
    private String shopCode="";
    /**
     * Sent with every report request, and nothing in this class changes it.
     */
    String reportType ="0";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ToolbarTitleChangeListener. onCreateView relies on this field being set.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_report_layout, container, false);
        // Binding comes first because the date setup below writes into startDateET and endDateET.
        unbinder = ButterKnife.bind(this, view);
        // Both calendars hold the moment of creation, so both dates default to today, and
        // endDateCalender later caps the end picker.
        startDateCalender = Calendar.getInstance();
        endDateCalender = Calendar.getInstance();
        // The presenter is given this fragment as its StockReportview, whose overridden methods
        // take the lists and the report.
        stockReportPresenter = new StockReportPresenterImpl(getActivity(), this);
        viewGroup = container;
        groupCode = Singleton.getInstance().getValue(getActivity(), "groupCode");
        toolbarTitleChangeListener.setToolbarTitle("Stock Report");
        // Must follow the calendar creation above, since both methods read those calendars.
        handleStartDate();
        handleEndDate();
        String domainIP = Singleton.getInstance().dynamicIp(getContext());
        userName = Singleton.getInstance().getValue(getContext(), "UserName");
        String password = Singleton.getInstance().getValue(getContext(), "Password");
        // Loads made here pass isSync false, while loads triggered by a pick pass true.
        getShopList(domainIP, userName, password);
        getBrandList(false);
        getGroupList(false);
        getSubGroupList(false);
        return view;
    }

    private void handleStartDate() {
        // The field shows dd-MM-yyyy while startDate keeps yyyy-MM-dd for the request.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(startDateCalender.getTime());
        String date1 = new SimpleDateFormat("yyyy-MM-dd").format(startDateCalender.getTime());
        startDateET.setText(date);
        startDate = date1;
        sYear = startDateCalender.get(Calendar.YEAR);
        sMonth = startDateCalender.get(Calendar.MONTH);
        sDay = startDateCalender.get(Calendar.DAY_OF_MONTH);
        // The dialog is built once, seeded with today, and every later opening reuses it.
        startDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Updating startDateCalender matters because the end picker reads it as its
                // minimum.
                startDateCalender.set(year, month, dayOfMonth);
                // The month is zero-based, hence the +1, and the values are not zero-padded. Day 5
                // of month index 2 gives "5-3-" here and "-3-5" in startDate, where the initial
                // format gives "05-03-".
                startDateET.setText((dayOfMonth) + "-" + (month + 1) + "-" + year);
                startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            }
        }, sYear, sMonth, sDay);

    }

    /**
     * Returns yesterday in dd-MM-yyyy and also stores it in endDate as yyyy-MM-dd. Neither the end
     * field nor eYear, eMonth and eDay change.
     */
    public String getPreviousDate() {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, -1);
        String date = new SimpleDateFormat("dd-MM-yyyy").format(now.getTime());
        String date1 = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        endDate = date1;
        return date;
    }

    /**
     * Works like getPreviousDate but for today.
     */
    public String getCurrentDate() {
        Calendar now = Calendar.getInstance();
        String date = new SimpleDateFormat("dd-MM-yyyy").format(now.getTime());
        String date1 = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        endDate = date1;
        return date;
    }

    /**
     * endDateCalender is set only when the view is created. Picks made in this dialog change
     * endDate, the field and eYear, eMonth, eDay (the start date's upper bound), but not the
     * calendar.
     */
    private void handleEndDate() {
        String date = new SimpleDateFormat("dd-MM-yyyy").format(endDateCalender.getTime());
        String date1 = new SimpleDateFormat("yyyy-MM-dd").format(endDateCalender.getTime());
        endDate = date1;
        eYear = endDateCalender.get(Calendar.YEAR);
        eMonth = endDateCalender.get(Calendar.MONTH);
        eDay = endDateCalender.get(Calendar.DAY_OF_MONTH);
        endDateET.setText(date);
        endDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Uses the same unpadded formats as the start picker.
                endDateET.setText((dayOfMonth) + "-" + (month + 1) + "-" + year);
                endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                eYear = year;
                eMonth = month;
                eDay = dayOfMonth;
            }
        }, eYear, eMonth, eDay);
    }

    private void getShopList(String domainIP, String userName, String password) {
        // Each loader checks connectivity first. When offline it only shows a snack alert, and the
        // list stays as it was: null before the first load, which keeps its dialog from opening.
        if (ConnectivityReceiver.isConnected()) {
            stockReportPresenter.getShopsFromIp(domainIP, userName, password);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }
    }

    private void getBrandList(boolean isSync) {
        if (ConnectivityReceiver.isConnected()) {
            stockReportPresenter.getBrandList(groupCode, isSync);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }
    }

    private void getGroupList(boolean isSync) {
        if (ConnectivityReceiver.isConnected()) {
            // Filtered by the brand code current at call time.
            stockReportPresenter.getGroupList(groupCode, brandCode, isSync);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }
    }

    private void getSubGroupList(boolean isSync) {
        if (ConnectivityReceiver.isConnected()) {
            // Uses the brand and group codes current at call time.
            stockReportPresenter.getSubGroupList(groupCode, brandCode, itemGroupCode, isSync);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void setBrandList(List<BrandListItem> brandList) {
        this.brandList = brandList;
        // Any earlier brand choice is dropped whenever a fresh brand list arrives.
        brandET.setText(null);
        brandCode = "0";
        handleBrandSpinner();
    }

    @Override
    public void setGroupList(List<GroupListItem> groupList) {
        this.groupList = groupList;
        // A new group list clears both the group and the sub-group choice, but the sub-group list
        // itself is replaced only when setSubGroupList runs.
        groupET.setText(null);
        itemGroupCode = "0";
        subGroupET.setText(null);
        itemSubGroupCode = "0";
        handleGroupSpinner();
        // groupLayout and subGroupLayout are made visible once their list arrives.
        groupLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the report table on top of this form. addToBackStack lets Back return here; the form
     * is then built again, with the shop kept and the lists and dates loaded afresh.
     */
    @Override
    public void onSuccessfullyGetStockReport(StockReportResponse stockReportResponse) {
        Fragment f = new FamilyTable();
        Bundle b = new Bundle();
        b.putParcelable("stockreportdata", stockReportResponse);
        f.setArguments(b);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, f)
                .addToBackStack(null).commit();
    }

    @Override
    public void setSubGroupList(List<SubGroupListItem> subGroupList) {
        this.subGroupList = subGroupList;
        subGroupET.setText(null);
        itemSubGroupCode = "0";
        handleSubGroupSpinner();
        subGroupLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Preselects the shop at the shared index Singleton.shopposition; an index beyond the list
     * (another user's shops) starts at the first shop, and an empty list preselects none.
     */
    @Override
    public void setShopList(List<ShopModel> shopList) {
        this.shopList = shopList;
        if (Singleton.shopposition >= shopList.size())
            Singleton.shopposition = 0;
        if (shopList.size() > 0) {
            shopCode = shopList.get(Singleton.shopposition).getShopCode();
            shopET.setText(this.shopList.get(Singleton.shopposition).getShopName());
        }
        handleShopListSpinner();
    }
    private void handleShopListSpinner() {
        // Names are added in list order, so the position the dialog passes to onClick is used
        // directly as an index into shopList.
        ArrayList<String> shopNameList = new ArrayList<>();
        for (int index = 0; index < shopList.size(); index++)
            shopNameList.add(shopList.get(index).getShopName());
        // A new dialog replaces the previous one each time a list arrives, so its listener reads
        // the current list.
        shopSpinnerDialog = new SpinnerDialog(getActivity(), shopNameList, "Select or Search Shop",  R.style.DialogAnimations_SmileWindow,"Close");
        shopSpinnerDialog.setCancellable(true);
        shopSpinnerDialog.setShowKeyboard(false);
        shopSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                Singleton.getInstance().hideSoftKeyboard(getActivity(), viewGroup);
                // Stored in the shared index so the next setShopList preselects this shop.
                Singleton.shopposition = position;
                shopET.setText(shopList.get(position).getShopName());
                shopCode = String.valueOf(shopList.get(position).getShopCode());
                // A shop brings its own group code, saved as the dashboard saves it, so the form
                // built again on Back keeps it. The brand, group and sub-group lists are reloaded
                // for it, as when the form opens, and each clears its choice.
                groupCode = String.valueOf(shopList.get(position).getGroupCode());
                Singleton.getInstance().saveValue(getActivity(), "groupCode", groupCode);
                // Reset before the requests below, because getGroupList and getSubGroupList send
                // the current brand and group codes.
                brandCode = "0";
                itemGroupCode = "0";
                getBrandList(true);
                getGroupList(true);
                getSubGroupList(true);
            }
        });
    }

    private void handleBrandSpinner() {
        ArrayList<String> brandNamesList = new ArrayList<>();
        for (int index = 0; index < brandList.size(); index++)
            brandNamesList.add(brandList.get(index).getBrandName());
        brandSpinnerDialog = new SpinnerDialog(getActivity(), brandNamesList, "Select or Search Brand",  R.style.DialogAnimations_SmileWindow,"Close");
        brandSpinnerDialog.setCancellable(true);
        brandSpinnerDialog.setShowKeyboard(false);
        brandSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                Singleton.getInstance().hideSoftKeyboard(getActivity(), viewGroup);
                brandET.setText(brandList.get(position).getBrandName());
                brandCode = String.valueOf(brandList.get(position).getBrandCode());
                // Only the group list is reloaded. setGroupList then clears the group and
                // sub-group choice, while the sub-group dialog keeps its earlier names.
                getGroupList(true);
            }
        });
    }

    private void handleGroupSpinner() {
        ArrayList<String> groupNamesList = new ArrayList<>();
        for (int index = 0; index < groupList.size(); index++) {
            groupNamesList.add(groupList.get(index).getItemGroupName());
        }
        groupSpinnerDialog = new SpinnerDialog(getActivity(), groupNamesList, "Select or Search Group",  R.style.DialogAnimations_SmileWindow,"Close");
        groupSpinnerDialog.setCancellable(true);
        groupSpinnerDialog.setShowKeyboard(false);
        groupSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                Singleton.getInstance().hideSoftKeyboard(getActivity(), viewGroup);
                groupET.setText(groupList.get(position).getItemGroupName());
                itemGroupCode = String.valueOf(groupList.get(position).getItemGroupCode());
                // Sub-groups are requested for the current brand and the newly picked group.
                getSubGroupList(true);
            }
        });

    }

    private void handleSubGroupSpinner() {
        ArrayList<String> subGroupNamesList = new ArrayList<>();
        for (int subGroupIndex = 0; subGroupIndex < subGroupList.size(); subGroupIndex++) {
            subGroupNamesList.add(subGroupList.get(subGroupIndex).getItemSubGroupName());
        }
        subGroupSpinnerDialog = new SpinnerDialog(getActivity(), subGroupNamesList, "Select or Search Group",  R.style.DialogAnimations_SmileWindow,"Close");
        subGroupSpinnerDialog.setCancellable(true);
        subGroupSpinnerDialog.setShowKeyboard(false);
        subGroupSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                Singleton.getInstance().hideSoftKeyboard(getActivity(), viewGroup);
                subGroupET.setText(subGroupList.get(position).getItemSubGroupName());
                itemSubGroupCode = String.valueOf(subGroupList.get(position).getItemSubGroupCode());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners, so these fields are null after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.brandET, R.id.groupET, R.id.subGroupET, R.id.shopET, R.id.startDateET, R.id.endDateET, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brandET:
                // Each dialog is built only when its list arrives, so a non-null, non-empty list
                // also means the dialog exists.
                if (brandList != null && brandList.size() > 0) {
                    brandSpinnerDialog.showSpinerDialog();
                }
                break;
            case R.id.groupET:
                if (groupList != null && groupList.size() > 0)
                    groupSpinnerDialog.showSpinerDialog();
                break;
            case R.id.subGroupET:
                if (subGroupList != null && subGroupList.size() > 0)
                    subGroupSpinnerDialog.showSpinerDialog();
                break;
            case R.id.shopET:
                if (shopList != null && shopList.size() > 0)
                    shopSpinnerDialog.showSpinerDialog();
                break;
            case R.id.startDateET:
                // The start date can be no later than the end date. It has no lower limit.
                startDatePickerDialog.getDatePicker().setMaxDate(new GregorianCalendar(eYear, eMonth, eDay).getTimeInMillis());
                startDatePickerDialog.show();
                break;
            case R.id.endDateET:
                // These values only feed the log line below; the start dialog's picker is not
                // changed here.
                sYear = startDateCalender.get(Calendar.YEAR);
                sMonth = startDateCalender.get(Calendar.MONTH);
                sDay = startDateCalender.get(Calendar.DAY_OF_MONTH);
                Log.i("TAG", "onViewClicked: " + sYear + " " + sMonth + " " + sDay);
                // The end date ranges from the start calendar's time up to the moment the form was
                // created. setMinDate(0) first resets the lower bound to the epoch before the
                // start's time is applied.
                endDatePickerDialog.getDatePicker().setMaxDate(endDateCalender.getTimeInMillis());
                endDatePickerDialog.getDatePicker().setMinDate(0);
                endDatePickerDialog.getDatePicker().setMinDate(startDateCalender.getTimeInMillis());
                endDatePickerDialog.show();
                break;
            case R.id.submitBtn:
                if (ConnectivityReceiver.isConnected()) {
                    // Sends whatever codes and dates are current. With no picks, the codes are "0"
                    // and both dates are today.
                    stockReportPresenter.getStockReport(groupCode, brandCode, itemGroupCode, itemSubGroupCode, userName, startDate, endDate, shopCode, reportType);
                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Pops the back stack only while the fragment is attached; with an empty back stack the
        // pop does nothing.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
