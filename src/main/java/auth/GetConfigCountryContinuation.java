/*
 * Holds the suspended state of AuthUseCase.getConfigCountry. On resumption it stores the result,
 * marks the label and calls back into that method with itself.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.auth.AuthUseCase", f = "AuthUseCase.kt", l = {37}, m = "getConfigCountry")
public final class GetConfigCountryContinuation extends ContinuationImpl {
    public AuthUseCase L$0;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ AuthUseCase this$0;

    public GetConfigCountryContinuation(AuthUseCase authUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = authUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells getConfigCountry it is being resumed rather than entered
        // fresh, so it reads result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConfigCountry(this);
    }
}
