/*
 * Keeps one AuthDataSource provider in a final field and rejects a null provider when constructed.
 */
package auth;

import app.auth.repository.AuthDataSource;
import kotlin.jvm.internal.Intrinsics;


public final class ProviderHolder {
    public final AuthDataSource provider;

    public ProviderHolder(AuthDataSource authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "provider");
        this.provider = authProvider;
    }
}
