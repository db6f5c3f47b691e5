/*
 * Holds the resume state for the repository's faceVerification suspend call. invokeSuspend stores
 * the delivered result, flags labelBits and calls faceVerification again with itself as the
 * continuation.
 */
package account.repository.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.user.AccountRepository", f = "AccountRepository.kt", l = {275}, m = "faceVerification")
public final class FaceVerificationContinuation extends ContinuationImpl {
    public AccountRepository repositoryState;
    public Object result;
    public int labelBits;
    public final AccountRepository repository;

    public FaceVerificationContinuation(AccountRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so a value of 1 becomes 0x80000001 and the lower bits survive
        // the OR.
        this.labelBits |= Integer.MIN_VALUE;
        return repository.faceVerification(this);
    }
}
