package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AdditionalUserInfo: whether a sign-in created the user.
 */
public interface AdditionalUserInfo {
    boolean isNewUser();
}
