/*
 * Wraps one AuthRepositoryImpl in a final field. The Kotlin null-parameter check rejects a null
 * repository at construction.
 */
package auth;

import app.auth.repository.AuthRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;


public final class AuthRepositoryHolder {
    public final AuthRepositoryImpl authRepository;

    public AuthRepositoryHolder(AuthRepositoryImpl authRepositoryImpl) {
        Intrinsics.checkNotNullParameter(authRepositoryImpl, "authRepository");
        this.authRepository = authRepositoryImpl;
    }
}
