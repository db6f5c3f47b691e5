/*
 * Stores a single non-null AuthRepositoryImpl in a final field, checked when constructed. It has
 * no build method and only exposes the reference.
 */
package auth;

import app.auth.repository.AuthRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;


public final class AuthRepositoryHolderFactory {
    public final AuthRepositoryImpl authRepository;

    public AuthRepositoryHolderFactory(AuthRepositoryImpl authRepositoryImpl) {
        Intrinsics.checkNotNullParameter(authRepositoryImpl, "authRepository");
        this.authRepository = authRepositoryImpl;
    }
}
