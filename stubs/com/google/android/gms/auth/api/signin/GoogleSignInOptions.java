/* Stand-in for play-services-auth's GoogleSignInOptions (see GoogleSignIn): the scopes and server client id asked for. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(List.of(new Scope("profile")), null);
    final List<Scope> scopes;
    final String serverClientId;

    GoogleSignInOptions(List<Scope> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private final List<Scope> scopes = new ArrayList<>();
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            return requestScopes(new Scope("email"));
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            for (Scope each : concat(scope, more)) {
                if (!scopes.contains(each)) {
                    scopes.add(each);
                }
            }
            return this;
        }

        /** The real service refuses an empty client id. */
        public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("server client id must not be empty");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder setAccountName(String accountName) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new ArrayList<>(scopes), serverClientId);
        }

        private static List<Scope> concat(Scope scope, Scope[] more) {
            List<Scope> all = new ArrayList<>(Arrays.asList(more));
            all.add(0, scope);
            return all;
        }
    }
}
