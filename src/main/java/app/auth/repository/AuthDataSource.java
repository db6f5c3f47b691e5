/*
 * Each method takes a continuation as its last parameter and returns Object, which is how suspend
 * functions look when called from Java.
 */
package app.auth.repository;

import app.usecase.LogoutContinuation;

import gl.c_2;

public interface AuthDataSource {
    Object authenticate(LogoutContinuation continuation);

    Object confirmOtp(String first, String second, String third, c_2 continuation);

    Object fetchSupportCountries(c_2 continuation);

    Object getProviderSMS(String first, c_2 continuation);

    Object requestOtp(String first, String second, String third, c_2 continuation);
}
