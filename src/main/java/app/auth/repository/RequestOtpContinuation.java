/*
 * Resumption state for AuthRepositoryImpl.requestOtp, keeping the repository and the last value
 * the suspended call resumed with.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.auth.AuthRepository", f = "AuthRepository.kt", l = 32, m = "requestOtp")
public final class RequestOtpContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public RequestOtpContinuation(AuthRepositoryImpl authRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for all three string arguments, so only this continuation, with its
        // result and flagged label, carries data back in.
        return this.repository.requestOtp(null, null, null, this);
    }
}
