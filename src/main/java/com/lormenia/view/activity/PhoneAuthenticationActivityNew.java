/*
 * Verifies a phone number by SMS code through Firebase Auth; on success it stores the number and
 * opens the login screen. onCreate binds the views, links the country picker to the number field
 * so numberValid stays current, and builds the verification callbacks once. The send and resend
 * buttons start verification with those callbacks, and onCodeSent swaps the number layout for the
 * code layout. A typed code, or a credential completed automatically, goes through
 * signInWithPhoneAuthCredential, which saves the number and opens LoginActivity. Pressing back
 * from code entry returns to number entry.
 */
package com.lormenia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.lormenia.R;
import com.lormenia.utils.Constants;
import com.lormenia.utils.MySharedPreferences;
import com.lormenia.utils.Singleton;
import com.lormenia.view.base.BaseActivity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthenticationActivityNew extends BaseActivity implements Constants {
    private static final String TAG = PhoneAuthenticationActivityNew.class.getSimpleName();
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.phonenumberEdit)
    EditText phonenumberEdit;
    @BindView(R.id.sendConfCodeBtn)
    LinearLayout sendConfCodeBtn;
    @BindView(R.id.phonelayout)
    LinearLayout phoneLayout;
    @BindView(R.id.otpEdit)
    EditText otpEdit;
    @BindView(R.id.otplayout)
    LinearLayout otplayout;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.resendButton)
    Button resendButton;
    private MySharedPreferences mySharedPreference;
    String phoneNumber;
    private String token = "";
    private FirebaseAuth mAuth;

    private ViewGroup viewGroup;
    /**
     * Set by onCodeSent and still null before any code is sent; the submit branch builds no
     * credential while it is empty.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Built once by verifyPhone in onCreate and reused by every verifyPhoneNumber call.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Mirrors the picker's validity callback and stays false until the picker first reports a
     * valid number.
     */
    boolean numberValid = false;
    /**
     * The full number with its country code from the latest send attempt, which the submit branch
     * compares against.
     */
    private String phoneNumberToSend = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_phone_auth_activity);
        ButterKnife.bind(this);

        // This runs after ButterKnife.bind because setting a click listener makes a view
        // clickable, so an earlier disable would be undone. Resend stays inert until the
        // auto-retrieval timeout enables it.
        resendButton.setClickable(false);
        viewGroup = findViewById(android.R.id.content);
        mAuth = FirebaseAuth.getInstance();

        // This must run before any click, so that numberValid follows the number field from the
        // start.
        registerCarrierEditText();

        // Only builds mCallbacks; nothing is sent until a button is pressed.
        verifyPhone();
    }

    @OnClick({R.id.sendConfCodeBtn, R.id.submit_button, R.id.resendButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendConfCodeBtn:
                Singleton.getInstance().hideSoftKeyboard(PhoneAuthenticationActivityNew.this, view);
                authenticatePhone();
                break;
            case R.id.submit_button:
                Singleton.getInstance().hideSoftKeyboard(PhoneAuthenticationActivityNew.this, view);
                String otp=otpEdit.getText().toString().trim();

                if (otp.isEmpty() || otp.length()<6)
                {
                    otpEdit.setError("Please edit 6 digits otp");
                    otpEdit.requestFocus();

                }
                // Fixed test number: checked against a fixed code instead of Firebase verification
                else if (phoneNumberToSend.equalsIgnoreCase("+910000000000"))
                {
                    if (otp.length() == 6 && otp.equals("000000")) {
                        showProgressDialog();
                        Singleton.getInstance().saveToken(PhoneAuthenticationActivityNew.this, Singleton.Keys.PHONENUMBER.name(), phoneNumberToSend);
                        Singleton.getInstance().saveValue(getApplicationContext(), "MOBILE", phoneNumberToSend);
                        mySharedPreference = new MySharedPreferences(getApplicationContext());
                        token = mySharedPreference.getToken();
                        Log.d(TAG, "onCreate: token loaded");
                        Intent intent = new Intent(PhoneAuthenticationActivityNew.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        otpEdit.setError("Please enter correct 6 digits otp");
                        otpEdit.requestFocus();
                    }
                }
                else if (otp.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                    // The dialog stays up until sign-in reports a failure or the activity
                    // finishes.
                    showProgressDialog();
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, otp);
                    signInWithPhoneAuthCredential(credential);
                }

                break;
            case R.id.resendButton:
                Log.i(TAG, "onViewClicked: "+resendButton.isClickable());
                // isClickable is false until onCodeAutoRetrievalTimeOut runs, so this keeps a
                // stray click from starting a new verification early.
                if (resendButton.isClickable())
                {
                    Singleton.getInstance().hideSoftKeyboard(PhoneAuthenticationActivityNew.this, view);
                    // A resend repeats the whole send path, including the empty and validity
                    // checks on the number field.
                    authenticatePhone();
                }
                break;
        }
    }

    private void authenticatePhone() {
        // Joins the selected country code with the digits from the field registered in
        // registerCarrierEditText: code 44 and 2079460000 give +442079460000.
        String phone = ccp.getFullNumberWithPlus();
        phoneNumberToSend=ccp.getFullNumberWithPlus();
        Log.i(TAG, "authenticatePhone: "+ccp.getFullNumberWithPlus());
        // The empty check comes first, so an empty field gets the empty-number message rather than
        // the invalid one.
        if (!TextUtils.isEmpty(phonenumberEdit.getText().toString().trim())) {
            if (numberValid || phone.equalsIgnoreCase("+910000000000"))
            {
                Log.i(TAG, "authenticatePhone: valid");
                showProgressDialog();
                // Uses a 60-second timeout and ties the request to this activity. Results arrive
                // through mCallbacks, which verifyPhone must already have built.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, this, mCallbacks);
            }
            else
            {
                Log.i(TAG, "authenticatePhone: Invalid");
                phonenumberEdit.requestFocus();
                phonenumberEdit.setError("Invalid Phone number.");
            }

        } else {
            phonenumberEdit.requestFocus();
            phonenumberEdit.setError(getResources().getString(R.string.err_mobile_empty));
        }
    }

    private void verifyPhone() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d(TAG, "onVerificationCompleted:" + credential);
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                hideProgressDialog();
                Log.w(TAG, "onVerificationFailed", e);
                // The service's own message is shown first. An invalid-number failure replaces it;
                // a quota failure keeps it and adds a snackbar.
                phonenumberEdit.setError(e.getLocalizedMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    phonenumberEdit.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Log.d(TAG, "onCodeSent:" + verificationId);
                hideProgressDialog();
                // The submit branch and the text watcher both need this id to build a credential.
                mVerificationId = verificationId;
                mResendToken = token;
                // Switching to code entry here is what onBackPressed later reverses.
                phoneLayout.setVisibility(View.GONE);
                otplayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                super.onCodeAutoRetrievalTimeOut(verificationId);
                // Fires once the 60-second timeout given to verifyPhoneNumber has passed; the
                // white text is the visual sign that resend now works.
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        };
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Passing the activity scopes the listener to it, so a result that arrives after the
        // activity stops is not delivered.
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = task.getResult().getUser();
                    // The number is taken from the signed-in user, not the text field, and saved
                    // under two keys.
                    Singleton.getInstance().saveToken(PhoneAuthenticationActivityNew.this, Singleton.Keys.PHONENUMBER.name(), user.getPhoneNumber());
                    Singleton.getInstance().saveValue(getApplicationContext(), "MOBILE", user.getPhoneNumber());
                    Log.d("MobileSaved", user.getPhoneNumber());
                    mySharedPreference = new MySharedPreferences(getApplicationContext());
                    token = mySharedPreference.getToken();
                    Log.d(TAG, "onCreate: token loaded");
                    Intent intent = new Intent(PhoneAuthenticationActivityNew.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    hideProgressDialog();
                    Log.w(TAG, "signInWithCredential:failure", task.getException());
                    // Only an invalid code gets a message on screen; other failures are only
                    // logged.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        otpEdit.setError("Invalid code.");
                    }
                }
            }
        });
    }

    /**
     * Signs in as soon as the sixth character is typed, provided a verification id exists; any
     * other length does nothing.
     */
    void textWatcher() {
        otpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    Log.d(TAG, "afterTextChanged: " + editable);
                    if (editable.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, editable.toString());
                        signInWithPhoneAuthCredential(credential);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The verification id is kept, so returning to number entry and sending again replaces it
        // in onCodeSent.
        if (otplayout.getVisibility() == View.VISIBLE) {
            otplayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
    private void registerCarrierEditText() {
        // Once registered, the picker reads this field's digits for getFullNumberWithPlus and
        // judges them against the selected country.
        ccp.registerCarrierNumberEditText(phonenumberEdit);
        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                if (isValidNumber) {
                    numberValid = true;
                } else {
                    numberValid = false;
                }
            }
        });
    }
}
