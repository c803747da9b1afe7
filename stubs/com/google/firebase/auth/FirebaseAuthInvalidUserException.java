package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FirebaseAuthInvalidUserException, which firebase-ui-auth's AuthUI raises when there
 * is no user to act on.
 */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String code, String message) {
        super(code, message);
    }
}
