package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for firebase-auth's FirebaseUser: a user signed in by phone, with a uid that stays the same for the same
 * number. Its ID token is an unsigned JWT carrying the uid, the phone number and the sign-in provider.
 */
public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    private FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    static FirebaseUser forPhone(String phoneNumber) {
        String uid = UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        return new FirebaseUser(uid, phoneNumber);
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Phone sign-in gives no display name. */
    public String getDisplayName() {
        return null;
    }

    /** Phone sign-in gives no photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** Phone sign-in gives no email address. */
    public String getEmail() {
        return null;
    }

    public boolean isEmailVerified() {
        return false;
    }

    /** A phone user's profile holds nothing that a reload could refresh. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        return Tasks.forException(new FirebaseException("This user has no email address to verify."));
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject()
                    .put("user_id", uid)
                    .put("sub", uid)
                    .put("phone_number", phoneNumber)
                    .put("iat", now)
                    .put("exp", now + 3600)
                    .put("firebase", new JSONObject().put("sign_in_provider", PhoneAuthProvider.PROVIDER_ID));
            String token = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
            return Tasks.forResult(new GetTokenResult(token, PhoneAuthProvider.PROVIDER_ID));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
