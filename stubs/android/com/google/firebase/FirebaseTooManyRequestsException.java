// Stand-in for the hosted phone sign-in SDK (not served by any registry): the quota error type.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
