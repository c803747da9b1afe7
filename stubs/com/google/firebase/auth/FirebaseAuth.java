package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for firebase-auth's FirebaseAuth (no registry serves firebase-auth): keeps the signed-in user of this
 * process and the users signed in before. Phone credentials are checked against the codes PhoneAuthProvider issued;
 * no identity server is reached, so other credentials (Google) are refused.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    private final Set<String> knownUids = new HashSet<>();
    private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** One user store serves every app in this stand-in. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String phoneNumber = PhoneAuthProvider.phoneNumberFor(phone);
            if (phoneNumber == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid."));
            }
            FirebaseUser user = FirebaseUser.forPhone(phoneNumber);
            boolean isNew;
            synchronized (this) {
                currentUser = user;
                isNew = knownUids.add(user.getUid());
            }
            return Tasks.forResult(new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }

                @Override
                public AdditionalUserInfo getAdditionalUserInfo() {
                    return () -> isNew;
                }
            });
        }
        return Tasks.forException(new FirebaseException(
                "Sign-in with " + credential.getProvider() + " is not available on this device."));
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    /** Called by firebase-ui-auth's sign-in screens: no redirect sign-in is ever pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /** Called by firebase-ui-auth's AuthUI; the version only matters to the real server. */
    public Task<Void> setFirebaseUIVersion(String version) {
        return Tasks.forResult(null);
    }

    /** Called by firebase-ui-auth's AuthUI; this stand-in sends no localized messages. */
    public void useAppLanguage() {
    }
}
