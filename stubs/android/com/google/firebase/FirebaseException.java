// Stand-in for the hosted phone sign-in SDK (not served by any registry): base of its errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
