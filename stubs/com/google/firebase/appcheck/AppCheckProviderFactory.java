package com.google.firebase.appcheck;

/**
 * Stand-in for firebase-appcheck's AppCheckProviderFactory, the type of the factories the app picks between (its
 * callers use none of its members).
 */
public interface AppCheckProviderFactory {
}
