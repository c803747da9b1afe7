package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthCredential: a credential names the provider that issued it.
 */
public abstract class AuthCredential {
    public abstract String getProvider();
}
