/*
 * Runs the same Firebase phone verification as NumberAuthenticationActivity, adding a progress
 * dialog through Singleton and a token lookup through MySharedPreferences after sign-in. onCreate
 * wires the link back to phone entry, builds mCallbacks, then wires submit and resend, which both
 * hand mCallbacks to verifyPhoneNumber. Submit shows the dialog, and every Firebase callback
 * dismisses it; the auto-verified path does so only after sign-in completes. onCodeSent records
 * the verification id, swaps to the code panel and attaches the six-character code watcher once.
 * Both sign-in paths store the user's phone number, log whether a token is present, start
 * LoginActivity and finish.
 */
package com.lormenia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.lormenia.R;
import com.lormenia.utils.Constants;
import com.lormenia.utils.MySharedPreferences;
import com.lormenia.utils.Singleton;

import java.util.concurrent.TimeUnit;

public class NumberAuthenticationActivity1 extends AppCompatActivity implements Constants {
    private static final String TAG = NumberAuthenticationActivity.class.getName();
    private static final String KEY_VERIFY_IN_PROGRESS = "key_verify_in_progress";
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_CODE_SENT = 2;
    private static final int STATE_VERIFY_FAILED = 3;
    private static final int STATE_VERIFY_SUCCESS = 4;
    private static final int STATE_SIGNIN_FAILED = 5;
    private static final int STATE_SIGNIN_SUCCESS = 6;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.btn_submit)
    ImageView btnSubmit;
    @BindView(R.id.input_layout_phone_no)
    TextInputLayout inputLayoutPhoneNo;
    @BindView(R.id.text_phn)
    TextView textPhn;
    @BindView(R.id.text_otp)
    TextView textOtp;
    @BindView(R.id.text_otp2)
    TextView textWrong;
    @BindView(R.id.edit_otp)
    EditText editOtp;
    @BindView(R.id.btn_resend)
    Button btnResend;
    @BindView(R.id.linear_otp)
    LinearLayout linearOtp;
    @BindView(R.id.linear_phn)
    RelativeLayout linearPhn;
    /**
     * Refreshed from MySharedPreferences on each successful sign-in and used only in a log that
     * reports whether it is empty.
     */
    private String token = "";
    private String android_id="";
    private FirebaseAuth mAuth;
    /**
     * Null until the first onCodeSent, which makes the watcher attach only once; each later send
     * overwrites it, so typed codes are checked against the newest request.
     */
    private String mVerificationId;
    private PhoneAuthCredential credential1;
    /**
     * Created anew on each successful sign-in just before the token is read.
     */
    private MySharedPreferences mySharedPreference;
    /**
     * Built by getPhnVerify and reused for the first request and for resends.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        ButterKnife.bind(this);
        mAuth = FirebaseAuth.getInstance();
        android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        // Wired once here rather than on each submit. It returns to the phone panel without
        // cancelling a request already sent.
        textWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOtp.setVisibility(View.GONE);
                linearPhn.setVisibility(View.VISIBLE);
            }
        });
        // Must precede the button wiring, since both listeners pass mCallbacks, which is null
        // until this runs.
        getPhnVerify();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(inputPhone.getText().toString())) {
                    // Passes the number under the PHONENUMBER key name; resend asks for that key
                    // instead of reading the field.
                    Singleton.getInstance().saveToken(NumberAuthenticationActivity1.this, Singleton.Keys.PHONENUMBER.name(), inputPhone.getText().toString());
                    // Stays up until a callback dismisses it, whether the number is rejected, a
                    // code is sent, the timeout passes or auto-verification finishes signing in.
                    Singleton.getInstance().showProgressDialog(NumberAuthenticationActivity1.this);
                    // The 60-second timeout is the auto-retrieval window whose end re-enables
                    // resend; the activity argument binds the callbacks to this activity's
                    // lifecycle.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(
                            inputPhone.getText().toString(),  // Phone number to verify
                            60,               // Timeout duration
                            TimeUnit.SECONDS,   // Unit of timeout
                            NumberAuthenticationActivity1.this,               // Activity (for callback binding)
                            mCallbacks);
                    // Prepares the prompt ahead of time; the code panel only appears in
                    // onCodeSent.
                    textOtp.setText(getString(R.string.otp_text, inputPhone.getText().toString()));
                } else
                    inputPhone.setError(getString(R.string.err_phn_number));
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept disabled until the next auto-retrieval timeout, so at most one resend per
                // window; no progress dialog is shown for a resend.
                btnResend.setEnabled(false);
                btnResend.setTextColor(getResources().getColor(R.color.colorAccent));

                // Sends to whatever Singleton.getValue returns for the PHONENUMBER key, not to the
                // current field text.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        Singleton.getInstance().getValue(NumberAuthenticationActivity1.this, Singleton.Keys.PHONENUMBER.name()),  // Phone number to verify
                        60,               // Timeout duration
                        TimeUnit.SECONDS,   // Unit of timeout
                        NumberAuthenticationActivity1.this,               // Activity (for callback binding)
                        mCallbacks);
            }
        });


    }


    /**
     * Only builds mCallbacks; verification starts from the submit or resend button.
     */
    void getPhnVerify() {

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                credential1 = credential;
                mAuth.signInWithCredential(credential1)
                        .addOnCompleteListener(NumberAuthenticationActivity1.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                // Dismissed before the result is checked, so a failed sign-in also
                                // clears the dialog.
                                Singleton.getInstance().dismissDialog();
                                if (task.isSuccessful()) {
                                    // Sign in success, update UI with the signed-in user's information
                                    FirebaseUser user = task.getResult().getUser();
                                    // Saves the number Firebase reports for the signed-in user,
                                    // replacing the typed one.
                                    Singleton.getInstance().saveToken(NumberAuthenticationActivity1.this, Singleton.Keys.PHONENUMBER.name(), user.getPhoneNumber());
                                    Singleton.getInstance().saveValue(getApplicationContext(), "MOBILE", user.getPhoneNumber());
                                    mySharedPreference =  new MySharedPreferences(getApplicationContext());
                                    token = mySharedPreference.getToken();
                                    // Logs only whether the token is empty or present, never its
                                    // value.
                                    Log.d(TAG, "onCreate: token " + (TextUtils.isEmpty(token) ? "empty" : "present"));
                                    Intent intent = new Intent(NumberAuthenticationActivity1.this, LoginActivity.class);
                                    startActivity(intent);
                                    // Removes this screen from the back stack, so back from
                                    // LoginActivity does not return here.
                                    finish();
                                } else {
                                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                    }
                                    // The verification code entered was invalid
                                }
                            }
                        });
            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                // Cleared before the error is shown, so the phone field can be edited again; the
                // null check skips the error when the view is not bound.
                Singleton.getInstance().dismissDialog();
                if (inputPhone != null) {
                    inputPhone.requestFocus();
                    inputPhone.setError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onCodeSent(@NonNull String verificationId,
                                   @NonNull PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                // Code entry is watched from the first code on; the watcher reads the latest id.
                if (mVerificationId == null) {
                    textWatcher();
                }
                mVerificationId = verificationId;
                linearOtp.setVisibility(View.VISIBLE);
                linearPhn.setVisibility(View.GONE);
                // Closes the dialog that submit opened once the code panel is visible.
                Singleton.getInstance().dismissDialog();
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                Singleton.getInstance().dismissDialog();
                if (btnResend != null) {
                    btnResend.setEnabled(true);
                    btnResend.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        };
    }


    /**
     * Attaches the listener that signs in once the code field holds exactly six characters,
     * reading the current mVerificationId at each edit. onCodeSent calls it only once.
     */
    void textWatcher() {
        editOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    Log.d(TAG, "afterTextChanged: " + editable.length());
                    // Example: after "12345" nothing is sent, the sixth digit triggers sign-in,
                    // and seven characters skip it. Retyping a deleted sixth digit sends another
                    // attempt.
                    if (editable.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                        // Combines the newest id with the typed code; validity is checked only by
                        // the sign-in call.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, editable.toString());
                        mAuth.signInWithCredential(credential)
                                .addOnCompleteListener(NumberAuthenticationActivity1.this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            // Sign in success, update UI with the signed-in user's information
                                            Log.d(TAG, "signInWithCredential:success");
                                            FirebaseUser user = task.getResult().getUser();
                                            Log.d(TAG, "onComplete: " + user.getPhoneNumber());
                                            mySharedPreference =  new MySharedPreferences(getApplicationContext());
                                            token = mySharedPreference.getToken();
                                            Log.d(TAG, "onCreate: token " + (TextUtils.isEmpty(token) ? "empty" : "present"));

                                            // Unlike the first activity, these saves run before
                                            // finish, though finish would not stop them either.
                                            Singleton.getInstance().saveToken(NumberAuthenticationActivity1.this, Singleton.Keys.PHONENUMBER.name(), user.getPhoneNumber());
                                            Singleton.getInstance().saveValue(getApplicationContext(), "MOBILE", user.getPhoneNumber());
                                            Intent intent = new Intent(NumberAuthenticationActivity1.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // Sign in failed, display a message and update the UI
                                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                                            // Only an invalid-credential failure marks the code
                                            // field; any other failure is only logged.
                                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                                if (editOtp != null) {
                                                    editOtp.requestFocus();
                                                    editOtp.setError(getString(R.string.err_otp));
                                                }
                                            }
                                            // The verification code entered was invalid
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }
}
