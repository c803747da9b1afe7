package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FirebaseAuthUserCollisionException, which firebase-ui-auth's phone sign-in tests a
 * failure against (this stand-in never raises it: a phone number always signs in to its own user).
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String code, String message) {
        super(code, message);
    }
}
