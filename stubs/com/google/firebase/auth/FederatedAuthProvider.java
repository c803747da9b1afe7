package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FederatedAuthProvider, a type firebase-ui-auth's sign-in code names (loading that code
 * needs it; no provider of this kind signs in here).
 */
public abstract class FederatedAuthProvider {
}
