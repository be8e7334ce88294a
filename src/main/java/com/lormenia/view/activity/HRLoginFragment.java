/*
 * Collects the HR server address, user name and password, and passes them to the HR login
 * presenter when Login is tapped. The presenter reports bad input through the error callbacks,
 * which mark the field and move focus to it, and reports failure text through getMessage as a
 * toast. The three trimmed values are saved only on success, so a failed attempt leaves any
 * earlier saved values as they were. After saving, the fragment is replaced by the attendance
 * chart.
 */
package com.lormenia.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lormenia.R;
import com.lormenia.interfaces.HrLoginListener;
import com.lormenia.interfaces.OnBackPressedListener;
import com.lormenia.model.ShopModel;
import com.lormenia.model.hr.HrLoginResponse;
import com.lormenia.presenter.HrLoginPresenterImpl;
import com.lormenia.utils.Constants;
import com.lormenia.utils.Singleton;
import com.lormenia.view.base.BaseFragment;
import com.lormenia.view.fragment.AttendenceChartFragment;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * HR login: the attendance server's address, user name and password. On success they are saved
 * and the attendance chart opens.
 */
public class HRLoginFragment extends BaseFragment implements HrLoginListener, OnBackPressedListener {

    private EditText inputIP;
    private EditText inputUsername;
    private EditText inputPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hr_login, container, false);
        inputIP = view.findViewById(R.id.input_ip);
        inputUsername = view.findViewById(R.id.input_username);
        inputPassword = view.findViewById(R.id.input_password);
        HrLoginPresenterImpl presenter = new HrLoginPresenterImpl(getActivity(), this);
        // The fields are read when the button is tapped, not when the view is created, so the
        // latest typed text is sent.
        view.findViewById(R.id.login).setOnClickListener(v -> {
            String ip = inputIP.getText().toString().trim();
            // The one trimmed address is given for both of the presenter's first two parameters.
            presenter.getHrLoginData(ip, ip, inputUsername.getText().toString().trim(), inputPassword.getText().toString().trim());
        });
        return view;
    }

    @Override
    public void errorIP() {
        inputIP.setError(getString(R.string.enter_ip));
        inputIP.requestFocus();
    }

    @Override
    public void errorName() {
        inputUsername.setError(getString(R.string.enter_name));
        inputUsername.requestFocus();
    }

    /**
     * This form has no phone field, so the phone-related callbacks here do nothing.
     */
    @Override
    public void errorMobile() {
    }

    @Override
    public void errorPassword() {
        inputPassword.setError(getString(R.string.enter_password));
        inputPassword.requestFocus();
    }

    @Override
    public void errorPhoneLength() {
    }

    @Override
    public void errorPhoneEmpty() {
    }

    /**
     * This screen does not use a shop list, so it ignores the one delivered.
     */
    @Override
    public void setData(ArrayList<ShopModel> shopDetailses) {
    }

    @Override
    public void onSuccessfullHrLogin(Response<HrLoginResponse> response) {
        // The values come from the fields, not from the response. They are stored under the HR
        // keys that CommonUtils.logoutApp clears, and the address becomes the host that
        // Singleton.dynamicAttendenceIp builds the attendance URL from.
        Singleton.getInstance().saveValue(getActivity(), Singleton.key.HRUSERNAME.name(), inputUsername.getText().toString().trim());
        Singleton.getInstance().saveValue(getActivity(), Singleton.key.HRPASSWORD.name(), inputPassword.getText().toString().trim());
        Singleton.getInstance().saveValue(getActivity(), Constants.DYNAMIC_HR_IP, inputIP.getText().toString().trim());
        // This transaction does not put the login form on the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AttendenceChartFragment()).commit();
    }

    @Override
    public void getMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Pops the activity's latest back stack entry; when the stack is empty this does nothing.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
