/*
 * Shows the wallet's transaction history as a list under a header with back and filter buttons.
 * The title text and item list come from the fragment-scoped WalletHistoryViewModel, and each list
 * is handed to WalletHistorySubmitCoroutine together with the binding. Language changes from the
 * activity-scoped WalletGlobalViewModel are forwarded to the history model. initView pads the root
 * for system bars and the keyboard, calls loadTransactions(0) when a local wallet broadcast
 * reports a balance change, and builds the MultiAdapter whose item clicks and load-more go back
 * through this fragment.
 */
package net.zallerel.driver.app.ui.wallet.fragment.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.callbacks2.FragmentNavigationClickHandler
import app.ui.callbacks2.FragmentValueSupplier
import wallet.history.support.BaseHiltWalletHistoryFragment
import app.ui.binding3.SearchListBaseBinding
import autoclear.autoCleared
import events.WalletEvent
import app.ui4.launchCollect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.history.adapters.TransactionHistoryAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.R
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler
import app.ui4.launchWhenViewAttached
import app.ui4.observeWith
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.base.ui.adapters.ViewItem
import wallet.history.support.WalletHistorySubmitCoroutine
import kotlin.reflect.KProperty

class WalletHistoryFragment : BaseHiltWalletHistoryFragment<SearchListBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_list

    /**
     * Scoped to this fragment, unlike global below, which is shared by every fragment of the same
     * activity.
     */
    override val viewModel: WalletHistoryViewModel by viewModels()

    /** The view model as the merged Java lambdas read it (FragmentValueSupplier case 1). */
    @JvmField
    val historyViewModel: Lazy<WalletHistoryViewModel> = lazy { viewModel }
    private val global: WalletGlobalViewModel by activityViewModels()

    /** The list adapter's holder, as WalletHistorySubmitCoroutine reads it. */
    @JvmField
    val adapterDelegate = autoCleared<MultiAdapter>()
    /**
     * Reads and writes go through adapterDelegate, so the adapter follows the autoCleared holder's
     * lifetime rather than the fragment's.
     */
    private var adapter by adapterDelegate

    override fun setupViews() {
        // Copied into a local so the observer lambdas capture one non-null binding.
        val binding = binding
        if (binding != null) {
            viewModel.titleInfo.observe(viewLifecycleOwner) { binding.actionInclude.tvHeader.text = it }
            // Each emitted list runs through WalletHistorySubmitCoroutine, which receives the
            // binding and this fragment.
            viewModel.viewItemList.observeWith(viewLifecycleOwner) {
                (WalletHistorySubmitCoroutine(binding, this@WalletHistoryFragment, null) as suspend CoroutineScope.(List<ViewItem>) -> Unit)(this, it)
            }
        }
        // Every language value the activity publishes is forwarded, so the history model gets the
        // current one as well as later changes.
        global.languageLive.observe(viewLifecycleOwner) {
            viewModel.sendText(it)
        }
    }

    override fun initView() {
        val binding = binding ?: return
        val activity = activity ?: return
        // Shared by the two inset callbacks: the last system bottom inset, and the last IME bottom
        // inset seen.
        var bottomInset = 0
        var imeBottomInset = 0
        // Keeps the system-bar bottom inset so the IME callback can fall back to it when the
        // keyboard closes.
        collectInLifecycle { top, bottom ->
            bottomInset = bottom
            binding.root.updatePadding(top = top, bottom = bottom)
            binding.actionInclude.vLine.setVisibleOrGone(false)
        }
        binding.root.launchWhenViewAttached(viewLifecycleOwner) {
            val imeInset = ViewCompat.getRootWindowInsets(binding.root)
                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            // Skips the work when the IME inset hasn't changed since the last call.
            if (imeInset == imeBottomInset) return@launchWhenViewAttached
            imeBottomInset = imeInset
            // An IME inset above 300px is taken as an open keyboard.
            val bottomInset = if (imeBottomInset > 300) imeBottomInset else bottomInset
            binding.root.updatePadding(bottom = bottomInset)
        }

        with(binding.actionInclude) {
            ivBack.setDebouncedClickListener {
                clearBackStack()
            }
            ivFilter.setDebouncedClickListener {
                Toast.makeText(activity, "FILTER", Toast.LENGTH_SHORT).show()
            }
        }

        // Turns LocalBroadcastManager deliveries on the wallet action into a flow of intents.
        callbackFlow<Intent?> {
            val context = context ?: return@callbackFlow
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            val dispatchingBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // trySend is used because onReceive can't suspend.
                    trySend(intent)
                }
            }
            localBroadcastManager.registerReceiver(dispatchingBroadcastReceiver,
                IntentFilter("net.zallerel.driver.app.wallet")
            )
            // Runs when collection ends, so the receiver stays registered only while the flow is
            // collected.
            awaitClose {
                localBroadcastManager.unregisterReceiver(dispatchingBroadcastReceiver)
            }
        }.filter{
            // Drops null intents and any whose "type" extra doesn't map to WALLET_BALANCE_CHANGE.
            it != null && WalletEvent.fromType(it.getStringExtra("type")) == WalletEvent.WALLET_BALANCE_CHANGE
        }.launchCollect(activity) {
            // The reload runs in viewModelScope on the main dispatcher, and its failures are passed
            // to exceptionHandler.
            viewModel.viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
                viewModel.loadTransactions(0)
            }
        }
        this.binding?.let {
            // Transaction clicks are routed through FragmentNavigationClickHandler with this
            // fragment and case 1.
            val transactionAdapter = TransactionHistoryAdapter(FragmentNavigationClickHandler(this, 1)::invoke)
            // The title rows and transaction rows share one adapter, and load-more requests go
            // through FragmentValueSupplier case 1.
            val multiAdapter = MultiAdapter(
                *arrayOf(
                    TitleAdapter(),
                    transactionAdapter,
                ), onLoadMore = FragmentValueSupplier(1, this)::invoke
            )
            val recyclerView = it.recyclerView
            // With no item animator, no change animations run when a new list is submitted.
            recyclerView.itemAnimator = null
            multiAdapter.setRecyclerView(recyclerView)
            adapter = multiAdapter
        }
    }

    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val adapterProperties: Array<KProperty<Any?>> = arrayOf(WalletHistoryFragment::adapter as KProperty<Any?>)
    }
}
