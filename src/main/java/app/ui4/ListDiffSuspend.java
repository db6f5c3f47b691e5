/*
 * Suspend lambda that decides whether an old and a new adapter list show the same content. Every
 * ViewItem contributes its getListCompare() entries, these are concatenated in list order, and the
 * two flat lists are compared with equals. Because items are flattened, grouping is lost: items
 * giving [a, b] and [c] match a single item giving [a, b, c].
 */
package app.ui4;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.base.ui.adapters.ViewItem;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.driver.base.util.extension.AdapterKt$awaitSubmitListV2$isTheSame$1", f = "Adapter.kt", l = {}, m = "invokeSuspend")
public final class ListDiffSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $oldList;
    public final List<ViewItem> $newList;

    public ListDiffSuspend(Continuation continuation, ArrayList list, List list2) {
        super(2, continuation);
        this.$oldList = list;
        this.$newList = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Builds a fresh copy through create and runs it at once; the scope argument is not used
        // by the body.
        return ((ListDiffSuspend) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListDiffSuspend(continuation, this.$oldList, this.$newList);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was started with a failed result; the body never suspends, so
        // COROUTINE_SUSPENDED is never returned.
        ResultKt.throwOnFailure(obj);
        // Both lists are the same when their flattened comparison keys are equal.
        Iterable list = this.$oldList;
        ArrayList oldKeys = new ArrayList<>();
        for (ViewItem item : (Iterable<ViewItem>) list) {
            CollectionsKt.addAll(oldKeys, (Iterable) item.getListCompare());
        }
        Iterable<ViewItem> list2 = (Iterable) this.$newList;
        ArrayList newKeys = new ArrayList<>();
        for (ViewItem item : list2) {
            CollectionsKt.addAll(newKeys, (Iterable) item.getListCompare());
        }
        // ArrayList.equals needs the same size and pairwise equal elements in the same order, so
        // two empty lists count as the same and a reordering counts as a change.
        return oldKeys.equals(newKeys);
    }
}
