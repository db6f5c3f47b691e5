package auth;

import app.auth.repository.AuthRepositoryImpl;

import ol.Intrinsics;

/**
 * Holds the repository given at construction; the final field never changes.
 */
public final class AuthRepositoryHolderFactory {
    public final AuthRepositoryImpl authRepository;

    public AuthRepositoryHolderFactory(AuthRepositoryImpl authRepositoryImpl) {
        Intrinsics.g("authRepository", authRepositoryImpl);
        this.authRepository = authRepositoryImpl;
    }
}
