/*
 * Resumption frame for the repository's getDetailV2 call: it keeps the resumed value and calls
 * getDetailV2 again.
 */
package app.place2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.place.PlaceRepositoryImpl", f = "PlaceRepositoryImpl.kt", l = { 44 }, m = "getDetailV2")
public final class GetDetailV2Continuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PlaceRepository2 repository;

    public GetDetailV2Continuation(PlaceRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters getDetailV2 with this object as the
        // continuation and a null id.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDetailV2(null, this);
    }
}
