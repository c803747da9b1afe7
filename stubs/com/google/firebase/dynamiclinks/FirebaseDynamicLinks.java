package com.google.firebase.dynamiclinks;

/**
 * Stand-in for firebase-dynamic-links' FirebaseDynamicLinks: the entry point for building links.
 */
public abstract class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
    };

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
