package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's GetTokenResult: an ID token and the provider the user signed in with.
 */
public class GetTokenResult {
    private final String token;
    private final String signInProvider;

    GetTokenResult(String token, String signInProvider) {
        this.token = token;
        this.signInProvider = signInProvider;
    }

    public String getToken() {
        return token;
    }

    public String getSignInProvider() {
        return signInProvider;
    }
}
