package org.linphone.fragments;

/** The screens LinphoneActivity shows in its container (DIALER: none, the dialer underneath). */
public enum FragmentsAvailable {
    DIALER,
    MYWEB,
    MYTERMS,
    MYGETPROMO,
    MYSETPROMO,
    MYSOCIAL,
    MYCALLBACK,
    MYABOUT,
    MYSELECTSHARE,
    MYMORE,
    MYINTERCEPTIONSETTINGS,
    MYCHANGENUMBER
}
