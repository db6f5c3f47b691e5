/*
 * Continuation for GetAccountUseCase.execute. On resumption it keeps the delivered value in
 * result, flags state with its sign bit, and calls execute again with itself as the only argument.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.GetUserProfileUseCase", f = "GetUserProfileUseCase.kt", l = 19, m = "execute")
public final class GetUserProfileContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetAccountUseCase useCase;

    public GetUserProfileContinuation(GetAccountUseCase getAccountUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits, so step 1 becomes 0x80000001; calling it twice gives the same
        // value.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
