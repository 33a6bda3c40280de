/*
 * Stand-in for play-services-auth-base's GoogleAuthUtil, which GoogleAccountCredential
 * (google-api-client-android) asks for an access token: the account signed in to the Google
 * Sign-In stand-in gets "standin-token-<account>", any other account a GoogleAuthException.
 */
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new GoogleAuthException("not signed in: " + accountName);
        }
        return "standin-token-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
