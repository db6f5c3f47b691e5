package app.ui.callbacks2;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.ui4.LiveDataMergeKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel;

import kotlinx.coroutines.CoroutineScope;

/* library lambda merged in by R8; the served jar holds its own copy
import timing.DurationSources;

import ui.tooling.duration.DurationSource;
import ui.tooling.duration.TransitionDurationSource;
*/

import wallet.history.support.LoadTransactionsBlock;
import kotlin.jvm.internal.Intrinsics;

/**
 * Zero-argument supplier whose body is chosen by variant. The type of captured is fixed by
 * variant: 0 needs a PaymentFragment, 1 a WalletHistoryFragment, 2 a DurationSources, 3 a
 * TripFragment, and any other value a MainNavFragment. A mismatched pair throws ClassCastException
 * on invoke.
 */
public final class FragmentValueSupplier extends Lambda implements Function0 {
    // Selects which of the merged supplier bodies runs.
    public final int variant;
    public final Object captured;

    public FragmentValueSupplier(int variant, Object captured) {
        super(0);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PaymentFragment paymentFragment = (PaymentFragment) this.captured;
                Object texts = paymentFragment.getViewModelOwner().getTextMap().getValue();
                // A text map that has not been set yet becomes an empty map, so callers never
                // receive null.
                if (texts == null) {
                    texts = MapsKt.emptyMap();
                }
                return texts;
            case 1:
                WalletHistoryFragment walletHistoryFragment = (WalletHistoryFragment) this.captured;
                final WalletHistoryViewModel walletHistoryViewModel = (WalletHistoryViewModel) walletHistoryFragment.historyViewModel.getValue();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(walletHistoryViewModel);
                app.ui4.CoroutineErrorHandler coroutineErrorHandler = LiveDataMergeKt.exceptionHandler;
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                CoroutineDispatcher dispatcherMain = Dispatchers.getMain();
                // Dereferences the handler so that a null handler fails here rather than inside
                // launch.
                coroutineErrorHandler.getClass();
                // Starts loading in the view model's scope with the error handler and the main
                // dispatcher, then returns Unit at once. The load runs on its own and ends with
                // the view model's scope.
                BuildersKt.launch(viewModelScope, CoroutineContext.Element.DefaultImpls.plus(coroutineErrorHandler, dispatcherMain), CoroutineStart.DEFAULT, new LoadTransactionsBlock(walletHistoryViewModel, null));
                return Unit.INSTANCE;
            /* library lambda merged in by R8; the served jar holds its own copy
            case 2:
                DurationSources durationSources = (DurationSources) this.captured;
                // Longest duration over all plain sources, then over all transitions.
                Iterator durationIterator = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(durationSources.primary.values(), (Iterable) durationSources.secondary.values()), (Iterable) durationSources.tertiary.values()), (Iterable) durationSources.quaternary.values()).iterator();
                // Stays null when there are no sources at all, which counts as 0 below. Every
                // reported duration must be non-null, because compareTo on a null Long throws.
                Long maxDuration = null;
                if (durationIterator.hasNext()) {
                    Long duration = ((DurationSource) durationIterator.next()).getDuration();
                    while (durationIterator.hasNext()) {
                        Long duration2 = ((DurationSource) durationIterator.next()).getDuration();
                        if (duration.compareTo(duration2) < 0) {
                            duration = duration2;
                        }
                    }
                    maxDuration = duration;
                }
                long longValue = maxDuration != null ? maxDuration.longValue() : 0L;
                Iterator transitionIterator = durationSources.transitions.values().iterator();
                Long maxTransitionDuration = null;
                if (transitionIterator.hasNext()) {
                    Long maxDurationMillis = ((TransitionDurationSource) transitionIterator.next()).getMaxDurationMillis();
                    while (transitionIterator.hasNext()) {
                        Long maxDurationMillis2 = ((TransitionDurationSource) transitionIterator.next()).getMaxDurationMillis();
                        if (maxDurationMillis.compareTo(maxDurationMillis2) < 0) {
                            maxDurationMillis = maxDurationMillis2;
                        }
                    }
                    maxTransitionDuration = maxDurationMillis;
                }
                // For example, sources at 300 and 500 with one transition at 450 give 500. With no
                // sources and no transitions the result is 0.
                return Long.valueOf(Math.max(longValue, maxTransitionDuration != null ? maxTransitionDuration.longValue() : 0L));
            */
            case 3:
                TripFragment tripFragment = (TripFragment) this.captured;
                // requireActivity throws if the fragment is not attached. The activity's store
                // lets the view models be shared at activity scope.
                ViewModelStore viewModelStore = tripFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                MainNavFragment mainNavFragment = (MainNavFragment) this.captured;
                // Uses the activity's factory, so view models are created with the same factory as
                // their store.
                ViewModelProvider.Factory defaultViewModelProviderFactory = mainNavFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
