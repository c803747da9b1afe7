package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's OAuthProvider, a type firebase-ui-auth's sign-in code names (loading that code needs
 * it; no OAuth provider signs in here).
 */
public class OAuthProvider extends FederatedAuthProvider {
    private OAuthProvider() {
    }
}
