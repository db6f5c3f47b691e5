/*
 * Resumption object for AuthRepositoryImpl.getProviderSMS: its i method stores the incoming value
 * in result, sets the sign bit of label, and calls getProviderSMS again with a null string and
 * itself.
 */
package app.auth.repository;

import gl.c_2;
import gl.e_2;

@e_2(c = "net.zallerel.driver.base.repository.auth.AuthRepository", f = "AuthRepository.kt", l = 52, m = "getProviderSMS")
public final class GetProviderSmsContinuation extends c_2 {
    public java.lang.Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public GetProviderSmsContinuation(AuthRepositoryImpl authRepositoryImpl, c_2 continuation) {
        super(continuation);
        this.repository = authRepositoryImpl;
    }

    @Override
    public final java.lang.Object i(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getProviderSMS(null, this);
    }
}
