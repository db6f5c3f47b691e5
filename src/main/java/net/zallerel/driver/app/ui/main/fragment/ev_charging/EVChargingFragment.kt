/*
 * Builds the EV charging screen from its view model's LiveData and passes outside input to that
 * view model. setupViews binds observers that render the screen, and initView sets padding and
 * click listeners and registers three inputs. Those inputs are the "SCAN_QR" fragment result, the
 * "OFFLINE" result on the activity's fragment manager, and local broadcasts on the charge action.
 * Scan codes and broadcast extras are handed to the view model on its own scope, on the IO
 * dispatcher, with ExceptionHandler attached.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callbacks.FragmentCallback
import databinding.FragmentEvChargingBinding
import app.evcharging.EVChargingActionClickListener
import app.evcharging.EVChargingBaseFragment
import app.evcharging.EVChargingCallbackAdapter
import app.evcharging.EVChargingErrorHandler
import app.evcharging.EVChargingHistoryClickListener
import app.ui4.exceptionHandler as ExceptionHandler
import extensions.collectInLifecycle
import app.ui4.BundleUtils.getBundleString
import flows.collectWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import app.deeplink.ClickHandler
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.R

class EVChargingFragment : EVChargingBaseFragment<FragmentEvChargingBinding>() {
    override val layoutId: Int = R.layout.fragment_ev_charging

    /**
     * The [viewModel] value has a type of [net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel]
     */
    override val viewModel: EVChargingViewModel by viewModels()

    /**
     * Scoped to the activity, so it is shared beyond this fragment; only its language list is
     * observed here.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    override fun setupViews() {
        val model = viewModel
        // Each observer is bound to viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        model.detailCharge.observe(viewLifecycleOwner, EVChargingImageObserver(this)::invoke)
        model.viewMode.observe(viewLifecycleOwner, EVChargingTextObserver(this)::invoke)
        model.viewState.observe(viewLifecycleOwner, EVChargingStateObserver(this)::invoke)
        model.errorMessage.observe(viewLifecycleOwner, EVChargingErrorHandler(this)::invoke)
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, FragmentCallback(4, this))
    }

    override fun initView() {
        // Without a binding nothing below is registered, including the result listeners and the
        // broadcast flow.
        val binding = binding ?: return
        // Each emission's first value becomes the root's top padding, keeping the other sides; the
        // second value is ignored.
        collectInLifecycle { top: Int, _: Int ->
            val root = binding.root
            root.setPadding(
                root.paddingLeft,
                top,
                root.paddingRight,
                root.paddingBottom
            )
        }

        // A missing header also skips every registration after it, not just the header clicks.
        val header = binding.secondIncluded ?: return
        header.ivBack.setOnClickListener(ClickHandler(1, this))
        header.tvRight.setOnClickListener(EVChargingHistoryClickListener(this))
        // Any missing view in this chain simply leaves the button without a listener.
        binding.firstIncluded?.titleInclude?.acceptView?.setOnClickListener(EVChargingActionClickListener(this))

        // QR scan result
        setFragmentResultListener("SCAN_QR") { _, bundle ->
            val model = viewModel
            val data = getBundleString("DATA", bundle)
            // The work runs on viewModelScope, so it continues after the fragment's view is gone
            // until the view model is cleared.
            model.viewModelScope.launch(ExceptionHandler + Dispatchers.IO) {
                model.inComingCQrCode(data)
            }
        }

        // Registered on the activity's fragment manager, so only results set there arrive, and
        // only while this view's lifecycle is active.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "OFFLINE",
            viewLifecycleOwner,
            EVChargingCallbackAdapter(0, this)
        )

        // Forwards local "charge" broadcasts to the view model while the view is alive
        collectWithLifecycle(
            callbackFlow<Bundle> {
                val activity = this@EVChargingFragment.activity ?: return@callbackFlow
                val dispatchingBroadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Broadcasts without extras are dropped.
                        intent?.extras?.let { trySend(it) }
                    }
                }

                LocalBroadcastManager.getInstance(activity)
                    .registerReceiver(dispatchingBroadcastReceiver, IntentFilter("net.zallerel.driver.app.charge"))

                // Keeps the flow open until lifecycle-bound collection is cancelled, then
                // unregisters the receiver.
                awaitClose {
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(dispatchingBroadcastReceiver)
                }
            },
            viewLifecycleOwner
        ) { bundle ->
            val model = viewModel
            model.viewModelScope.launch(ExceptionHandler + Dispatchers.IO) {
                model.onUpdateHistoryCharge(bundle)
            }
        }
    }

}
