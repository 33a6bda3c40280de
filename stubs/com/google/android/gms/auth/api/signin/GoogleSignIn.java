/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service that cannot run here: one
 * test account, standin.user@example.com, and no account until the user picks it in the sign-in
 * screen (pickAccount answers the sign-in intent as that screen would). Signing in grants the
 * scopes the options asked for and a new server auth code; silent sign-in returns the account
 * afterwards; sign-out clears it. Only the members the app calls.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public final class GoogleSignIn {
    static final String PICK_ACCOUNT = "standin.signin.PICK_ACCOUNT";
    static final String EMAIL = "standin.user@example.com";
    /** CommonStatusCodes.SIGN_IN_REQUIRED. */
    static final int SIGN_IN_REQUIRED = 4;
    static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.grantedScopes.containsAll(Arrays.asList(scopes));
    }

    /** The sign-in screen's answer: the account it signed in, or SIGN_IN_REQUIRED without one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : signedIn;
        if (account == null || !EMAIL.equals(data.getStringExtra("email"))) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    /**
     * The user picks the test account on the sign-in screen that signInIntent opened: it is signed
     * in with the scopes asked for and a new server auth code; the result intent is returned.
     */
    public static Intent pickAccount(Intent signInIntent) {
        if (signInIntent == null || !PICK_ACCOUNT.equals(signInIntent.getAction())) {
            throw new IllegalArgumentException("not a sign-in intent: " + signInIntent);
        }
        ArrayList<Scope> scopes = new ArrayList<>();
        GoogleSignInAccount before = signedIn;
        if (before != null) {
            scopes.addAll(before.grantedScopes);
        }
        for (String scope : signInIntent.getStringArrayListExtra("scopes")) {
            if (!scopes.contains(new Scope(scope))) {
                scopes.add(new Scope(scope));
            }
        }
        String code = signInIntent.getStringExtra("serverClientId") != null ? "4/standin-" + UUID.randomUUID() : null;
        signedIn = new GoogleSignInAccount(new Account(EMAIL, "com.google"), code, scopes);
        return new Intent().putExtra("email", EMAIL);
    }
}
