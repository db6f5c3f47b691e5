package app.auth.repository;

import gl.c_2;
import gl.e_2;

/**
 * Suspension frame for requestOtp. It holds the resumed value and the label state.
 */
@e_2(c = "net.zallerel.driver.base.repository.auth.AuthRepository", f = "AuthRepository.kt", l = 32, m = "requestOtp")
public final class RequestOtpContinuation extends c_2 {
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public RequestOtpContinuation(AuthRepositoryImpl authRepositoryImpl, c_2 continuation) {
        super(continuation);
        this.repository = authRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Setting the sign bit lets requestOtp tell a resumption through this frame from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestOtp(null, null, null, this);
    }
}
