/*
 * Carries the resume state for getUserProfile. invokeSuspend saves the incoming result, flags
 * labelBits and calls getUserProfile again, passing itself as the continuation.
 */
package account.repository.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.user.AccountRepository", f = "AccountRepository.kt", l = {92}, m = "getUserProfile")
public final class UserProfileContinuation extends ContinuationImpl {
    public AccountRepository repositoryState;
    public Object result;
    public int labelBits;
    public final AccountRepository repository;

    public UserProfileContinuation(AccountRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting just the sign bit leaves the remaining bits intact, so 0 becomes 0x80000000.
        this.labelBits |= Integer.MIN_VALUE;
        return repository.getUserProfile(this);
    }
}
