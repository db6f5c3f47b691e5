/*
 * Shows one wallet transaction, whose id comes from the fragment's "transaction_id" argument.
 * setupViews binds the view model's LiveData to the header, button observer, list adapter and
 * error toasts, then passes the id to the view model. initView pads the root for insets, handles
 * back and hotline clicks, builds the list adapter and listens for local broadcasts. A matching
 * wallet balance change for the same id stamps the view model's lastUpdated.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.InjectableFragment
import app.ui.binding3.FlowHeaderBaseBinding
import delegates.autoCleared
import app.ui4.launchCollect
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters.HeaderTransactionDetailAdapter
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters.NoteTransactionHistoryAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.core.queue.Resource
import net.zallerel.driver.base.ui.adapters.ViewItem
import notification.NotificationType
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import utils.buildDialIntent
import app.ui4.collectInLifecycle
import extensions.nullIfBlank
import app.ui4.updateValue
import app.ui.view.setDebouncedClickListener as setOnClick

internal class WalletTransactionDetailFragment : InjectableFragment<FlowHeaderBaseBinding>() {
    override val layoutId = R.layout.fragment_transaction_detail
    override val viewModel: WalletTransactionDetailViewModel by viewModels()

    /** The view model as the merged Java lambdas read it (app.ui.bottomsheet.ResultHandler case 1). */
    @JvmField
    val viewModelLazy: Lazy<WalletTransactionDetailViewModel> = lazy { viewModel }
    private val globalViewModel: WalletGlobalViewModel by activityViewModels()
    /**
     * Only assigned in initView; the viewItemList observer in setupViews submits items to it.
     */
    private var adapter: MultiAdapter by autoCleared()

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    override fun setupViews() {
        binding?.let { binding ->
            viewModel.apply {
                titleInfo.observe(viewLifecycleOwner) {
                    binding.actionInclude.tvHeader.text = it
                }
                buttonInfo.observe(viewLifecycleOwner) {
                    WalletTransactionDetailObserver(binding).invoke(it)
                }
                viewItemList.observe(viewLifecycleOwner) { items ->
                    adapter.submitList(items.filterIsInstance<ViewItem>())
                }
                // Only a Resource.Error whose throwable has a non-null message shows a toast; any
                // other state, or an error without a message, returns early.
                transactionState.observe(viewLifecycleOwner) { state -> val message = (state as? Resource.Error)?.throwable?.message ?: return@observe
                    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }
                // If the argument is missing, transactionId keeps its current value.
                arguments?.getString("transaction_id")?.let { transactionId.updateValue(it) }
            }
        }
        // Each language change is forwarded through sendText, but only while binding is non-null.
        globalViewModel.languageLive.observe(viewLifecycleOwner) { language ->
            binding?.apply {
                viewModel.sendText(language)
            }
        }
    }

    override fun initView() {
        val binding0 = binding ?: return
        collectInLifecycle { top, bottom ->
            binding0.root.updatePadding(top = top, bottom = bottom)
        }
        binding0.actionInclude.ivBack.setOnClick {
            clearBackStack()
        }
        binding0.tagFlow.setOnClick {
            // A null or blank hotline makes the click do nothing.
            val hotline = authSharedPrefs.getHotline().nullIfBlank() ?: return@setOnClick
            context?.startActivity(hotline.buildDialIntent())
        }
        // Bridges LocalBroadcastManager into a flow: the receiver is registered while the flow is
        // collected and unregistered in awaitClose once collection ends. With no context the flow
        // completes without emitting.
        channelFlow<Intent?> {
            val context = context ?: return@channelFlow
            LocalBroadcastManager.getInstance(context).apply {
                val dispatchingBroadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // trySend is used because onReceive is not a suspending context.
                        trySend(intent)
                    }
                }

                registerReceiver(dispatchingBroadcastReceiver, IntentFilter("net.zallerel.driver.app.wallet"))

                awaitClose {
                    unregisterReceiver(dispatchingBroadcastReceiver)
                }
            }
        }.filter {
            // Keeps an intent only if its type maps to WALLET_BALANCE_CHANGE and its
            // "transaction_id" extra equals this screen's argument. For example, a balance change
            // carrying id "abc" passes only on a screen opened with "abc".
            if (it == null) return@filter false
            val id = it.getStringExtra("transaction_id")
            val type = NotificationType.from(it.getStringExtra("type"))

            return@filter (type == NotificationType.WALLET_BALANCE_CHANGE) && (id == arguments?.getString(
                "transaction_id"))
        }.launchCollect(viewLifecycleOwner) {
            // Writes the current epoch millis, so each matching broadcast sets a new value.
            viewModel.lastUpdated.value = System.currentTimeMillis()
        }
        // One list adapter combining key-value rows, notes and a header, attached to the recycler
        // view.
        adapter = MultiAdapter(
            KeyValueAdapter(),
            NoteTransactionHistoryAdapter(),
            HeaderTransactionDetailAdapter()
        ).apply {
            setRecyclerView(binding0.recyclerView)
        }
    }
}
