package auth;

import app.auth.repository.AuthProvider;

import ol.Intrinsics;

/**
 * Wraps one auth provider, set at construction and never reassigned.
 */
public final class ProviderHolder {
    public final AuthProvider provider;

    public ProviderHolder(AuthProvider authProvider) {
        Intrinsics.g("provider", authProvider);
        this.provider = authProvider;
    }
}
