package com.google.firebase.appcheck;

/**
 * Stand-in for firebase-appcheck's AppCheckToken: the token an App Check provider hands out.
 */
public abstract class AppCheckToken {
    public abstract String getToken();
}
