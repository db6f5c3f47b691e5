package auth;

import app.auth.repository.AuthProvider;
import kotlin.jvm.internal.Intrinsics;


/**
 * Wraps one auth provider, set at construction and never reassigned.
 */
public final class ProviderHolder {
    public final AuthProvider provider;

    public ProviderHolder(AuthProvider authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "provider");
        this.provider = authProvider;
    }
}
