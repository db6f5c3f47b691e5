/*
 * Continuation for GetDetailPlaceUseCase.execute, built as a kotlin ContinuationImpl chained to
 * the caller's continuation passed to the constructor. When resumed, invokeSuspend saves the value
 * in result, ORs Integer.MIN_VALUE into label so its lower bits survive, and calls useCase.execute
 * again with null and this object.
 */
package app.place;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.place.GetDetailPlaceUseCase", f = "GetDetailPlaceUseCase.kt", l = {30, 30, 33, 40}, m = "execute")
public final class GetDetailPlaceExecuteContinuation extends ContinuationImpl {
    public Object stepResult;
    public Serializable stepState;
    public Object stepInput;
    public Object result;
    public int label;
    public final GetDetailPlaceUseCase useCase;

    public GetDetailPlaceExecuteContinuation(GetDetailPlaceUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return useCase.execute(null, this);
    }
}
