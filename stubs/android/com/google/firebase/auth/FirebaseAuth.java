// Stand-in for the hosted phone sign-in SDK (not served by any registry): signs in with a phone
// credential checked against the codes PhoneAuthProvider has "sent".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Succeeds with the verified number's user; listeners run on the main looper (Task does that). */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String number = PhoneAuthProvider.verifiedNumber(credential);
        if (number == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The SMS verification code is invalid or has expired."));
        }
        return Tasks.forResult(new AuthResult(new FirebaseUser(number)));
    }
}
