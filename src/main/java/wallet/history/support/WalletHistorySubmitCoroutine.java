/*
 * Shows the wallet history list and pushes a new item list into the fragment's adapter. invoke
 * takes a scope, the list and a continuation, builds a fresh instance with the same binding and
 * fragment, stores the list in items and runs invokeSuspend immediately. The body never suspends:
 * it makes the recycler view visible through showViews on the binding root, reads the adapter from
 * the fragment's delegated property, and submits the list only when that adapter exists.
 */
package wallet.history.support;

import kotlin.ResultKt;
import kotlin.Unit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.SearchListBaseBinding;
import app.ui4.ViewExtensionsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

import kotlin.jvm.functions.Function3;

import kotlin.reflect.KProperty;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment$observeData$1$2", f = "WalletHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class WalletHistorySubmitCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final SearchListBaseBinding binding;
    public final WalletHistoryFragment walletHistoryFragment;

    // Arity 3 matches Function3: scope, item list and continuation.
    public WalletHistorySubmitCoroutine(SearchListBaseBinding searchListBaseBinding, WalletHistoryFragment fragment, Continuation<? super WalletHistorySubmitCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.binding = searchListBaseBinding;
        this.walletHistoryFragment = fragment;
    }

    // Set by invoke on the fresh instance just before invokeSuspend reads it; the instance used as
    // the function object never has it set.
    public List items;

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);

        List items = this.items;
        WalletHistoryFragment fragment = this.walletHistoryFragment;
        SearchListBaseBinding searchListBaseBinding = this.binding;

        View root = searchListBaseBinding.getRoot();
        RecyclerView recyclerView = searchListBaseBinding.recyclerView;

        ViewExtensionsKt.showViews(root, new View[]{recyclerView});

        KProperty<Object>[] kPropertyArr = WalletHistoryFragment.adapterProperties;

        // The first entry of adapterProperties is the property key the delegate needs to return
        // the adapter.
        KProperty<Object> kProperty = WalletHistoryFragment.adapterProperties[0];
        MultiAdapter multiAdapter = (MultiAdapter) fragment.adapterDelegate.getValue(fragment, kProperty);

        // With no adapter the list is dropped, leaving the recycler view shown but its contents
        // unchanged.
        if (multiAdapter != null) {
            multiAdapter.submitList(items);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;

        // A new instance per call keeps this one reusable as the function object across emissions.
        WalletHistorySubmitCoroutine continuation2 = new WalletHistorySubmitCoroutine(this.binding, this.walletHistoryFragment, continuation);
        continuation2.items = (List) list;

        return continuation2.invokeSuspend(Unit.INSTANCE);
    }
}
