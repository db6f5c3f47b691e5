/*
 * Continuation for AccountService.updateAccount. When resumed, it saves the value it receives and
 * marks its step counter. It then calls updateAccount again with itself, passing null for all six
 * regular arguments.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.AccountUseCase", f = "AccountUseCase.kt", l = {17, 19}, m = "createUser")
public final class CreateUserContinuation extends ContinuationImpl {
    public AccountService continuationTarget;
    public Object result;
    public int state;
    public final AccountService useCase;

    public CreateUserContinuation(AccountService accountService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = accountService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and keeps the step index in the low bits, so step 1
        // becomes -2147483647 (0x80000001).
        this.state |= Integer.MIN_VALUE;
        return this.useCase.updateAccount(null, null, null, null, null, null, this);
    }
}
