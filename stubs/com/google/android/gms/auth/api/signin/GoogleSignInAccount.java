/* Stand-in for play-services-auth's GoogleSignInAccount (see GoogleSignIn): the test account. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GoogleSignInAccount {
    final Account account;
    final String serverAuthCode;
    final List<Scope> grantedScopes;

    GoogleSignInAccount(Account account, String serverAuthCode, List<Scope> grantedScopes) {
        this.account = account;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
    }

    public String getEmail() {
        return account.name;
    }

    public Account getAccount() {
        return account;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }
}
