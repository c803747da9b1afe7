package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's GoogleAuthProvider: wraps a Google ID token as a credential.
 */
public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }
        };
    }
}
