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
import flowutils.collectWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters.HeaderTransactionDetailAdapter
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters.NoteTransactionHistoryAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import notification.NotificationType
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import utils.buildDialIntent
import utils.collectInLifecycle
import utils.nullIfBlank
import utils.updateValue
import viewutils.setOnClick

internal class WalletTransactionDetailFragment : InjectableFragment<FlowHeaderBaseBinding>() {
    override val layoutId = R.layout.fragment_transaction_detail
    override val viewModel: WalletTransactionDetailViewModel by viewModels()
    private val globalViewModel: WalletGlobalViewModel by activityViewModels()
    private var adapter: MultiAdapter by autoCleared()

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    override fun setupViews() {
        binding?.let { binding ->
            viewModel.apply {
                titleInfo.observe(viewLifecycleOwner) {
                    binding.tvTitle.text = it
                }
                buttonInfo.observe(viewLifecycleOwner) {
                    binding.btnAction.text = it.text
                    binding.icon.setImageResource(it.icon)
                }
                transactionState.observe(viewLifecycleOwner) { transactionHistoryResponse ->
                    if (transactionHistoryResponse ==
                        TransactionHistoryResponse.ACCEPT_TO_WORK
                    ) {
                        // Accepting to work leaves this screen by clearing the back stack, the
                        // same as the back button.
                        clearBackStack()
                    }
                }
                errorMessage.observe(viewLifecycleOwner) { message ->
                    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }
                // Without a "transaction_id" argument, transactionId is left as it was.
                arguments?.getString("transaction_id")?.let { transactionId.updateValue(it) }
            }
        }
        // Each language emission calls updateTransaction again with the new language.
        globalViewModel.languageLive.observe(viewLifecycleOwner) { language ->
            binding?.apply {
                viewModel.updateTransaction(language)
            }
        }
    }

    override fun initView() {
        val binding0 = binding ?: return
        collectInLifecycle(this) { top, bottom ->
            binding0.root.updatePadding(top = top, bottom = bottom)
        }
        binding0.actionInclude.btnBack.setOnClick {
            clearBackStack()
        }
        binding0.flowSupport.setOnClick {
            // A missing or blank hotline makes the support button do nothing instead of opening an
            // empty dial intent.
            val hotline = authSharedPrefs.getHotline().nullIfBlank() ?: return@setOnClick
            context?.startActivity(hotline.buildDialIntent())
        }
        // Bridges local broadcasts into a flow. The receiver is registered only while the flow is
        // collected, and awaitClose unregisters it when collection stops. With no context, the
        // flow ends without registering.
        channelFlow<Intent?> {
            val context = context ?: return@channelFlow
            LocalBroadcastManager.getInstance(context).apply {
                val dispatchingBroadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // trySend does not suspend inside onReceive; if the channel cannot take
                        // the intent, it is dropped.
                        trySend(intent)
                    }
                }

                registerReceiver(dispatchingBroadcastReceiver, IntentFilter("net.zallerel.driver.app.wallet"))

                awaitClose {
                    unregisterReceiver(dispatchingBroadcastReceiver)
                }
            }
        }.filter {
            // Only wallet balance changes for the transaction id shown here pass. Null intents and
            // other ids are ignored.
            if (it == null) return@filter false
            val id = it.getStringExtra("transaction_id")
            val type = NotificationType.from(it.getStringExtra("type"))

            return@filter (type == NotificationType.WALLET_BALANCE_CHANGE) && (id == arguments?.getString(
                "transaction_id"))
        }.collectWithLifecycle(viewLifecycleOwner) {
            // A fresh timestamp gives lastUpdated a distinct value for every matching broadcast,
            // even when several arrive for the same transaction.
            viewModel.lastUpdated.value = System.currentTimeMillis()
        }
        adapter = MultiAdapter(
            KeyValueAdapter(),
            NoteTransactionHistoryAdapter(),
            HeaderTransactionDetailAdapter()
        ).apply {
            setRecyclerView(binding0.recyclerView)
        }
    }
}
