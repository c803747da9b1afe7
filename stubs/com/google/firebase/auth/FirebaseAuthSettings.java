package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-auth's FirebaseAuthSettings, reached through FirebaseAuth.getFirebaseAuthSettings(): a
 * number given a code here has that code retrieved at once by PhoneAuthProvider.verifyPhoneNumber (the real SDK's
 * way of testing phone sign-in without an SMS).
 */
public class FirebaseAuthSettings {
    private static final Map<String, String> AUTO_CODES = new HashMap<>();

    FirebaseAuthSettings() {
    }

    public void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        synchronized (AUTO_CODES) {
            AUTO_CODES.put(phoneNumber, smsCode);
        }
    }

    static String autoRetrievedCodeFor(String phoneNumber) {
        synchronized (AUTO_CODES) {
            return AUTO_CODES.get(phoneNumber);
        }
    }
}
