// Stand-in for the hosted phone sign-in SDK (not served by any registry): "sends" a random 6-digit
// code by writing it to the log (tag "SMS") and reports progress through the callbacks on the main
// looper. Pending codes are kept in memory.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> PENDING = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Returns the number the credential proves, or null for a wrong code or an unknown id. */
    static synchronized String verifiedNumber(PhoneAuthCredential credential) {
        String[] pending = PENDING.get(credential.verificationId);
        if (pending == null || !pending[1].equals(credential.smsCode)) {
            return null;
        }
        PENDING.remove(credential.verificationId);
        return pending[0];
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{7,15}")) {
            post(activity, () -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect. Use E.164, e.g. +919876543210.")), 0);
            return;
        }
        String id = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (PhoneAuthProvider.class) {
            // A new request for the same number replaces its earlier code.
            PENDING.values().removeIf(p -> p[0].equals(phoneNumber));
            PENDING.put(id, new String[]{phoneNumber, code});
        }
        Log.i("SMS", "Verification code for " + phoneNumber + ": " + code);
        post(activity, () -> callbacks.onCodeSent(id, new ForceResendingToken()), 0);
        post(activity, () -> callbacks.onCodeAutoRetrievalTimeOut(id), unit.toMillis(timeout));
    }

    /** Callbacks are bound to the activity: none arrive once it is finishing or destroyed. */
    private void post(Activity activity, Runnable callback, long delayMillis) {
        handler.postDelayed(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                callback.run();
            }
        }, delayMillis);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
