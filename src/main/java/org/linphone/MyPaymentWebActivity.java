package org.linphone;

/** A payment page of the service (extras url, title): a MyWebActivity. */
public class MyPaymentWebActivity extends MyWebActivity {
}
