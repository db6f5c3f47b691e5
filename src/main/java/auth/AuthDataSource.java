/*
 * Declares the auth operations for session lookup, login and registration. Each takes a
 * continuation and returns an untyped Object.
 */
package auth;

import app.home.LoginContinuation;

import app.otp.RegisterContinuation;

public interface AuthDataSource {
    Object getSession(SessionContinuation continuation);

    Object login(String str, String str2, LoginContinuation continuation);

    Object register(String str, String str2, String str3, RegisterContinuation continuation);
}
