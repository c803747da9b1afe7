package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for firebase-dynamic-links' ShortDynamicLink: the link handed out to share.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}
