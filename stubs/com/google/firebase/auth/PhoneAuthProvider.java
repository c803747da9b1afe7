package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for firebase-auth's PhoneAuthProvider. verifyPhoneNumber issues a verification id and a six-digit code
 * for the number; with no SMS gateway here the "SMS" is written to the log, or, for a number given to
 * FirebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber, retrieved at once as the real SDK does for test
 * numbers. FirebaseAuth.signInWithCredential accepts a credential whose code matches the one issued.
 */
public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final String TAG = "PhoneAuthProvider";
    private static final Pattern E164 = Pattern.compile("\\+[1-9]\\d{4,14}");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> ISSUED = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s()-]", "");
        if (!E164.matcher(phone).matches()) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect: " + options.phoneNumber)));
            return;
        }
        String autoCode = FirebaseAuthSettings.autoRetrievedCodeFor(phone);
        String code = autoCode != null ? autoCode : String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (ISSUED) {
            ISSUED.put(verificationId, new String[] {phone, code});
        }
        Log.i(TAG, "SMS to " + phone + ": your verification code is " + code);
        main.post(() -> {
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
            if (autoCode != null) {
                callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, autoCode));
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The verified phone number when the credential's code is the one issued for its verification id, else null. */
    static String phoneNumberFor(PhoneAuthCredential credential) {
        synchronized (ISSUED) {
            String[] issued = ISSUED.get(credential.getVerificationId());
            if (issued == null || !issued[1].equals(credential.getSmsCode())) {
                return null;
            }
            return issued[0];
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Lets a later request count as a resend of an earlier one. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
