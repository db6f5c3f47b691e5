/*
 * A three-argument suspend block that takes a coroutine scope, a list of trip view items and a
 * continuation. invoke builds a fresh instance that holds the list and runs invokeSuspend at once.
 * invokeSuspend keeps only AddressTripViewItem entries, maps each to its path and passes the
 * result to setIfNotEqual with the view model's paths. Nothing in it suspends, so it finishes in
 * one step.
 */
package app.ui.callbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.trip.fragment.adapter.AddressTripViewItem;
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;

import app.ui4.LiveDataExtensionsKt;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewImpl$observeMainData$1$2", f = "MapTripView.kt", l = {}, m = "invokeSuspend")
public final class TripPathCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before invokeSuspend runs. It is iterated without a null check, so it must not
    // be null.
    public List items;
    public final MapTripViewModel viewModel;

    public TripPathCollector(MapTripViewModel mapTripViewModel, Continuation<? super TripPathCollector> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = mapTripViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, so on that path this does not throw.
        ResultKt.throwOnFailure(obj);
        List list = this.items;
        Iterable<AddressTripViewItem> iterable = list;
        ArrayList arrayList = new ArrayList();
        // Other item types are dropped and order is kept. For example, items [header, addressA,
        // addressB] give two paths, A then B.
        for (Object obj2 : iterable) {
            if (obj2 instanceof AddressTripViewItem) {
                arrayList.add(obj2);
            }
        }
        // collectionSizeOrDefault returns the filtered list's size here, because it is a
        // Collection; 10 is used only for non-collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((AddressTripViewItem) it.next()).getPath());
        }
        LiveDataExtensionsKt.setIfNotEqual(this.viewModel.paths, arrayList2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A new instance per call keeps each call's list in its own object, so calls never share
        // items.
        TripPathCollector tripPathCollector = new TripPathCollector(this.viewModel, (Continuation) obj3);
        tripPathCollector.items = (List) obj2;
        return tripPathCollector.invokeSuspend(Unit.INSTANCE);
    }
}
