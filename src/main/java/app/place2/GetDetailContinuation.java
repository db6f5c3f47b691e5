/*
 * Resumption frame for the repository's getDetail call: it keeps the value it is resumed with and
 * re-enters getDetail.
 */
package app.place2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.place.PlaceRepositoryImpl", f = "PlaceRepositoryImpl.kt", l = { 39 }, m = "getDetail")
public final class GetDetailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PlaceRepository2 repository;

    public GetDetailContinuation(PlaceRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before getDetail is called again with this object; the id
        // argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDetail(null, this);
    }
}
