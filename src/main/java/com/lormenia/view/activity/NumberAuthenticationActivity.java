/*
 * Verifies a phone number with Firebase phone authentication and then opens LoginActivity.
 * onCreate builds the shared callback object through getPhnVerify before wiring the submit and
 * resend buttons, because both of them pass mCallbacks to verifyPhoneNumber. Firebase then drives
 * the flow: onCodeSent stores the verification id, swaps the phone panel for the code panel and
 * attaches the code watcher on the first code. Instant or auto-retrieved verification signs in
 * directly without the code field. Either sign-in path stores the user's phone number through
 * Singleton, starts LoginActivity and finishes this screen.
 */
package com.lormenia.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.lormenia.utils.Singleton;

import java.util.concurrent.TimeUnit;

public class NumberAuthenticationActivity extends AppCompatActivity {
    /**
     * Set in onCreate and shared by both sign-in paths, the auto-verified one in mCallbacks and
     * the typed-code one in the watcher.
     */
    private FirebaseAuth mAuth;
    /**
     * Stays null until the first onCodeSent, and that null is what lets onCodeSent attach the
     * watcher only once. Each later send overwrites it, so a typed code is checked against the
     * newest request.
     */
    private String mVerificationId;
    /**
     * Holds the last credential Firebase delivered through onVerificationCompleted; it is assigned
     * and read only there.
     */
    private PhoneAuthCredential credential1;
    private static final String TAG = NumberAuthenticationActivity.class.getName();
    private static final String KEY_VERIFY_IN_PROGRESS = "key_verify_in_progress";

    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_CODE_SENT = 2;
    private static final int STATE_VERIFY_FAILED = 3;
    private static final int STATE_VERIFY_SUCCESS = 4;
    private static final int STATE_SIGNIN_FAILED = 5;
    private static final int STATE_SIGNIN_SUCCESS = 6;

    /**
     * Built by getPhnVerify and shared by the first request and every resend, so it must exist
     * before either button sends a request.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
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
    TextView textOtp2;
    @BindView(R.id.edit_otp)
    EditText editOtp;
    @BindView(R.id.btn_resend)
    Button btnResend;
    @BindView(R.id.linear_otp)
    LinearLayout linearOtp;
    @BindView(R.id.linear_phn)
    RelativeLayout linearPhn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        ButterKnife.bind(this);
        mAuth = FirebaseAuth.getInstance();
        // Must run before the click listeners can fire, since both of them pass mCallbacks, which
        // is null until this call.
        getPhnVerify();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only emptiness is checked here; the text goes to Firebase unchanged, and a
                // malformed number comes back through onVerificationFailed.
                if (!TextUtils.isEmpty(inputPhone.getText().toString())) {
                    // Passes the number under the PHONENUMBER key name so the resend button can
                    // ask for it with the same key.
                    Singleton.getInstance().saveToken(NumberAuthenticationActivity.this, Singleton.Keys.PHONENUMBER.name(), inputPhone.getText().toString());
                    // The 60-second timeout is the auto-retrieval window; when it ends,
                    // onCodeAutoRetrievalTimeOut re-enables resend. Passing the activity ties the
                    // callbacks to this activity's lifecycle.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(
                            inputPhone.getText().toString(),  // Phone number to verify
                            60,               // Timeout duration
                            TimeUnit.SECONDS,   // Unit of timeout
                            NumberAuthenticationActivity.this,               // Activity (for callback binding)
                            mCallbacks);                    // OnVerificationStateChangedCallbacks
                    // Fills the code panel's prompt with the entered number; the panel itself
                    // stays hidden until onCodeSent shows it.
                    textOtp.setText(getString(R.string.otp_text, inputPhone.getText().toString()));
                    // Set again on every submit, replacing the earlier listener; it returns to the
                    // phone panel without cancelling the request already sent.
                    textOtp2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            linearPhn.setVisibility(View.VISIBLE);
                            linearOtp.setVisibility(View.GONE);
                        }
                    });
                } else
                    inputPhone.setError(getString(R.string.err_phn_number));
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the next auto-retrieval timeout re-enables it, which allows at
                // most one resend per 60-second window; the accent colour marks the disabled
                // state.
                btnResend.setEnabled(false);
                btnResend.setTextColor(getResources().getColor(R.color.colorAccent));

                // Sends to the value Singleton returns for the PHONENUMBER key rather than to the
                // current contents of the input field.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        Singleton.getInstance().getToken(NumberAuthenticationActivity.this, Singleton.Keys.PHONENUMBER.name()),  // Phone number to verify
                        60,               // Timeout duration
                        TimeUnit.SECONDS,   // Unit of timeout
                        NumberAuthenticationActivity.this,               // Activity (for callback binding)
                        mCallbacks);
            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only creates mCallbacks, the single object Firebase reports to for the first request and for
     * resends; it does not start any verification.
     */
    void getPhnVerify() {

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                credential1 = credential;
                mAuth.signInWithCredential(credential1)
                        .addOnCompleteListener(NumberAuthenticationActivity.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    // Sign in success, update UI with the signed-in user's information
                                    FirebaseUser user = task.getResult().getUser();
                                    // Replaces the typed number with the number Firebase reports
                                    // for the signed-in user.
                                    Singleton.getInstance().saveToken(NumberAuthenticationActivity.this, Singleton.Keys.PHONENUMBER.name(), user.getPhoneNumber());
                                    Singleton.getInstance().saveValue(getApplicationContext(), "MOBILE", user.getPhoneNumber());
                                    Intent intent = new Intent(NumberAuthenticationActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so
                                    // pressing back in LoginActivity does not return here.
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
                // Reached for a rejected number or a failed request. The null check skips the
                // field error when the view is not bound.
                Log.e(TAG, "onVerificationFailed: " + e.getMessage());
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
                // Shows the code panel only now that a code has actually been sent.
                linearOtp.setVisibility(View.VISIBLE);
                linearPhn.setVisibility(View.GONE);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                if (btnResend != null) {
                    btnResend.setEnabled(true);
                    btnResend.setTextColor(getResources().getColor(R.color.colorWhite));

                }
            }
        };
    }


    /**
     * Attaches the listener that signs in as soon as the code field holds six characters.
     * onCodeSent calls it once, and it reads mVerificationId on each edit instead of capturing the
     * value.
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
                    // Example: typing "12345" only logs, the sixth digit triggers sign-in, and a
                    // seventh character triggers nothing. Deleting a digit and retyping it sends
                    // another attempt.
                    if (editable.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                        // Pairs the newest verification id with the typed code; the code is
                        // checked only when signing in.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, editable.toString());

                        mAuth.signInWithCredential(credential)
                                .addOnCompleteListener(NumberAuthenticationActivity.this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            // Sign in success, update UI with the signed-in user's information
                                            Log.d(TAG, "signInWithCredential:success");
                                            FirebaseUser user = task.getResult().getUser();
                                            Log.d(TAG, "onComplete: " + user.getPhoneNumber());
                                            Singleton.getInstance().saveValue(getApplicationContext(), "MOBILE", user.getPhoneNumber());
                                            Intent intent = new Intent(NumberAuthenticationActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                            // finish only schedules the close, so this save still
                                            // runs before the callback returns.
                                            Singleton.getInstance().saveToken(NumberAuthenticationActivity.this, Singleton.Keys.PHONENUMBER.name(), user.getPhoneNumber());

                                        } else {
                                            // Sign in failed, display a message and update the UI
                                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                                            // Only an invalid-credential failure puts an error on
                                            // the code field; any other failure is just logged.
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
