/*
 * Holds the resume state for the repository's createUser suspend call and re-enters that method
 * once the awaited work completes.
 */
package account.repository.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.user.AccountRepository", f = "AccountRepository.kt", l = {82}, m = "createUser")
public final class CreateUserContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final AccountRepository repository;

    public CreateUserContinuation(AccountRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set and the lower bits are kept, so 2 becomes 0x80000002. The
        // re-entry then passes null for all six strings and this object as the continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return repository.createUser(null, null, null, null, null, null, this);
    }
}
