package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthResult, the result of a sign-in task.
 */
public interface AuthResult {
    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();
}
