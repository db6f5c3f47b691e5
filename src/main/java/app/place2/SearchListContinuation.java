/*
 * Resumption frame for the repository's searchList call: it keeps the resumed value and calls
 * searchList again.
 */
package app.place2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.place.PlaceRepositoryImpl", f = "PlaceRepositoryImpl.kt", l = { 29 }, m = "searchList")
public final class SearchListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PlaceRepository2 repository;

    public SearchListContinuation(PlaceRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters searchList with this object; keyword,
        // coordinates, size and type are passed as null or zero.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchList(null, 0.0d, 0.0d, 0, null, this);
    }
}
