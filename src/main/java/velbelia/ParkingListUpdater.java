/*
 * One-shot suspending step that applies a new parking item list to the fragment's adapter. It
 * stops the swipe-to-refresh spinner, redraws all rows when the airport pickup area tab is
 * selected, and then submits the new list. A null binding or adapter skips only its own step.
 * invoke builds a fresh instance with the given continuation and runs it directly; the body has no
 * suspension points.
 */
package velbelia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding3.SwipeListBaseBinding;

import app.ui4.FragmentProperty;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;
import net.zallerel.driver.base.ui.adapters.ViewItem;

@DebugMetadata(c = "net.zallerel.driver.app.ui.parking.home.HomeParkingFragment$observeData$1$3$1", f = "HomeParkingFragment.kt", l = {}, m = "invokeSuspend")
public final class ParkingListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final HomeParkingFragment $fragment;
    // Items to submit, captured when the collector built this step.
    public final List<ViewItem> $items;

    public ParkingListUpdater(HomeParkingFragment homeParkingFragment, List<? extends ViewItem> list, Continuation<? super ParkingListUpdater> continuation) {
        super(1, (Continuation) continuation);
        this.$fragment = homeParkingFragment;
        this.$items = (List<ViewItem>) list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SwipeListBaseBinding binding = this.$fragment.binding;
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            // The spinner is cleared on every delivery, even when no adapter is present.
            swipeRefreshLayout.setRefreshing(false);
        }
        // On the airport tab every row is redrawn before the new list is submitted.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.$fragment.getViewModelOwner().selectedTab.getValue(), "airport_pickup_area")) {
            FragmentProperty fragmentProperty = this.$fragment.adapterDelegate;
            // The adapter is read through the fragment's first delegated property.
            KProperty<Object> property = HomeParkingFragment.delegatedProperties[0];
            MultiAdapter multiAdapter = (MultiAdapter) fragmentProperty.getValue(this.$fragment, property);
            if (multiAdapter != null) {
                multiAdapter.notifyDataSetChanged();
            }
        }
        MultiAdapter multiAdapter2 = (MultiAdapter) this.$fragment.adapterDelegate.getValue(this.$fragment, HomeParkingFragment.delegatedProperties[0]);
        if (multiAdapter2 != null) {
            // The captured list is submitted on every tab.
            multiAdapter2.submitList(this.$items);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ParkingListUpdater(this.$fragment, this.$items, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
