package auth;

import app.auth.repository.AuthRepositoryImpl;

import ol.Intrinsics;

/**
 * Holds one repository, fixed at construction; the final field never changes.
 */
public final class AuthRepositoryHolder {
    public final AuthRepositoryImpl authRepository;

    public AuthRepositoryHolder(AuthRepositoryImpl authRepositoryImpl) {
        Intrinsics.g("authRepository", authRepositoryImpl);
        this.authRepository = authRepositoryImpl;
    }
}
