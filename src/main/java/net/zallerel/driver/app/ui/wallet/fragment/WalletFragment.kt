/*
 * Shows the wallet screen, with activity-scoped view models that other fragments of the same
 * activity share. setupViews binds LiveData observers to the view lifecycle. bindViews wires the
 * header offset effect, the back button, the fragment result listener and the list adapter. Wallet
 * broadcasts go from a LocalBroadcastManager receiver through callbackFlow and FilteredIntentFlow,
 * and each one that passes calls viewModel.refresh(), which onResume also calls.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding3.ToolbarRecyclerBinding
import delegates.autoCleared
import app.ui4.launchCollect
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.ui.callbacks2.PaymentEventHandler
import app.ui.callbacks2.PaymentStateHandler
import app.confirmreceive.observer.ScreenUpdateHandler
import app.trip.payment.TripObserverLambda
import app.ui4.collectInLifecycle
import viewmodel.ViewModelLazyHolder
import app.ui.view.setDebouncedClickListener
import app.wallet.hilt.HiltWalletFragment
import app.wallet.hilt.PaymentMethodResultListener
import app.wallet.hilt.WalletItemClickHandler

class WalletFragment : HiltWalletFragment<ToolbarRecyclerBinding>() {

    override val layoutId: Int = R.layout.fragment_wallet
    override val viewModel: WalletViewModel
            by activityViewModels()

    private val selectMethodViewModel: SelectMethodViewModel
            by activityViewModels()
    val walletGlobalViewModel: WalletGlobalViewModel
            by activityViewModels()

    /** The view models under the names the merged Java click handler uses (app.wallet.hilt.WalletItemClickHandler). */
    fun getGlobalViewModel(): WalletGlobalViewModel = walletGlobalViewModel

    /**
     * Read-only alias over the private delegate, so code outside the class can reach the shared
     * selection view model.
     */
    val selectMethodModel: SelectMethodViewModel get() = selectMethodViewModel

    /**
     * Held through the autoCleared delegate and assigned only at the end of bindViews, after the
     * recycler view is attached.
     */
    var adapter: MultiAdapter by autoCleared()

    override fun onResume() {
        super.onResume()
        // Reloads data every time the screen returns to the foreground, on top of the
        // broadcast-driven refreshes.
        viewModel.refresh()
    }

    override fun setupViews() {
        val model = viewModel
        // These four observers need the binding and are skipped when it is null;
        // viewLifecycleOwner detaches them when the view is destroyed.
        binding?.let { binding ->
            model.titleInfo.observe(viewLifecycleOwner, ObserverWrapper(PaymentEventHandler(1, binding)))
            model.balanceInfo.observe(viewLifecycleOwner, ObserverWrapper(WalletStateObserver(binding)))
            model.viewItemList.observe(viewLifecycleOwner, ObserverWrapper(PaymentStateHandler(1, this)))
            model.walletStateFlow.observe(viewLifecycleOwner, ObserverWrapper(TripObserverLambda(2, this)))
        }

        val globalModel = walletGlobalViewModel
        // The global model observers do not depend on the binding, so they are registered even
        // when the binding is null.
        globalModel.bankState.observe(viewLifecycleOwner, ObserverWrapper(ViewModelLazyHolder(4, this)))
        globalModel.languageLive.observe(viewLifecycleOwner, ObserverWrapper(ScreenUpdateHandler(4, this)))
    }

    override fun bindViews() {
        // With no binding, nothing below is set up: no header effect, no broadcast listener, no
        // result listener and no adapter.
        val binding = binding ?: return

        // Shift the header views by the first reported offset
        collectInLifecycle { top, _ ->
            BalanceTranslationEffect(binding).invoke(top)
        }

        binding.includeHeader.ivBack.setDebouncedClickListener {
            activity?.finish()
        }

        // Relays local broadcasts of the wallet action until the collector is cancelled
        val balanceUpdateFlow = callbackFlow<Intent?> {
            val context = this@WalletFragment.context ?: return@callbackFlow
            val manager = LocalBroadcastManager.getInstance(context)
            val dispatchingBroadcastReceiver = IntentReceiver(this)
            // Only intents with this action reach the receiver; their "type" extra is checked
            // later by BalanceChangeFilter.
            manager.registerReceiver(dispatchingBroadcastReceiver, IntentFilter("net.zallerel.driver.app.wallet"))
            // Suspends until collection is cancelled, then unregisters the receiver so it does not
            // outlive the collector.
            awaitClose(UnregisterReceiverAction(manager, dispatchingBroadcastReceiver))
        }
        // launchCollect gets viewLifecycleOwner, and each balance change broadcast that passes the
        // filter reloads the wallet data.
        FilteredIntentFlow(balanceUpdateFlow).launchCollect(viewLifecycleOwner) {
            viewModel.refresh()
        }

        this.binding?.run {
            // Results posted under this request key go to PaymentMethodResultListener.
            setFragmentResultListener(
                "SELECT_METHOD_KEY_REQUEST",
                PaymentMethodResultListener(this@WalletFragment)::invoke
            )

            // Add section adapter
            val moreAdapter = MoreAdapter(WalletItemClickHandler(this@WalletFragment)::invoke)
            // The section adapter sits inside MultiAdapter, which is attached to the recycler view
            // before it is stored in the property.
            val multiAdapter = MultiAdapter(moreAdapter)
            multiAdapter.setRecyclerView(recyclerView)
            this@WalletFragment.adapter = multiAdapter
        }
    }
}
