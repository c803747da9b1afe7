package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FirebaseAuthInvalidCredentialsException, raised for a wrong verification code.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String code, String message) {
        super(code, message);
    }
}
