/*
 * Continuation for AccountService.requestResult. When resumed, it stores the incoming value in
 * result, flags state with its sign bit, and calls requestResult again with a null first argument
 * and itself.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.AccountUseCase", f = "AccountUseCase.kt", l = {28, 30}, m = "updateDriverStatus")
public final class UpdateDriverStatusContinuation extends ContinuationImpl {
    public Object continuationTarget;
    public Object result;
    public int state;
    public final AccountService useCase;

    public UpdateDriverStatusContinuation(AccountService accountService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = accountService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added, so the step in the low bits survives: state 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.requestResult(null, this);
    }
}
