// Stand-in for the hosted phone sign-in SDK (not served by any registry): a malformed number or a
// wrong/unknown code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
