/*
 * Resumption state for AuthRepositoryImpl.confirmOtp: it keeps the repository the call belongs to
 * and, when resumed, re-enters confirmOtp with itself as the continuation.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.auth.AuthRepository", f = "AuthRepository.kt", l = 37, m = "confirmOtp")
public final class ConfirmOtpContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public ConfirmOtpContinuation(AuthRepositoryImpl authRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepositoryImpl;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, and the three string
        // arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.confirmOtp(null, null, null, this);
    }
}
