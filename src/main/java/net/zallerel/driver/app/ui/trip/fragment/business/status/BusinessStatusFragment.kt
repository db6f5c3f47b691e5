/*
 * Shows the outcome of a business payment transaction as a list, with print and close actions.
 * setupViews connects the view model's button info and item list to their updaters, fills the
 * result code and message from the fragment arguments, and copies the activity-scoped order detail
 * and payment into this screen's own view model. initView applies window insets, installs the
 * click handlers and creates the list adapter. The adapter lives in a view-scoped delegate, and
 * its property is also listed in the companion's delegatedProperties.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.status

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.faceid.coroutine.ViewBinder
import app.ui.binding3.ProgressRecyclerBinding
import delegates.binding
import extensions.collectInLifecycle
import app.ui4.collectInLifecycle
import app.ui4.FragmentProperty
import kotlin.reflect.KProperty
import app.ui4.navigateWithSlideAnimations
import app.ui4.setIfNotEqual
import kotlinx.coroutines.launch
import ui.lambdas.ActionLambda as LanguageUpdater
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.trip.fragment.business.status.adapters.FailedTransactionStatusAdapter
import net.zallerel.driver.app.ui.trip.fragment.business.status.adapters.HeaderTransactionStatusAdapter
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.tripstatus.BusinessStatusFragmentBase
import app.ui.tripstatus.BusinessStatusUpdater
import app.ui.tripstatus.BusinessStatusViewModel
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class BusinessStatusFragment :
    BusinessStatusFragmentBase<ProgressRecyclerBinding>() {

    override val layoutId: Int = LayoutRes.fragment_transaction_status

    override val viewModel: BusinessStatusViewModel by viewModels()

    override fun getViewModelOwner(): BusinessStatusViewModel = viewModel

    /**
     * Private alias of viewModel. The JvmName stops its getter from clashing on the JVM with
     * getViewModelOwner() above, which would otherwise have the same signature.
     */
    @get:JvmName("viewModelOwnerValue")
    private val viewModelOwner: BusinessStatusViewModel get() = viewModel

    /** The binding under the name this screen's code (and its close coroutine) reads it. */
    val _binding: ProgressRecyclerBinding? get() = binding

    val tripGlobalViewModel: TripGlobalViewModel by activityViewModels()

    private val paymentGlobalViewModel: PaymentGlobalViewModel by activityViewModels()

    /** The list adapter's view-scoped holder (delegate slot 0, read by ViewBinder case 3). */
    @JvmField
    val adapterDelegate: FragmentProperty<MultiAdapter> = binding()

    /**
     * Every read and write goes through adapterDelegate instead of a backing field.
     */
    private var adapter: MultiAdapter by adapterDelegate

    override fun setupViews() {
        // All observers here are tied to viewLifecycleOwner, so they stop receiving values when
        // the view is destroyed.
        viewModelOwner.buttonInfo.observe(viewLifecycleOwner, BusinessStatusUpdater(this)::invoke)
        viewModelOwner.viewItemList.observe(viewLifecycleOwner, ViewBinder(3, this)::invoke)
        tripGlobalViewModel.listLanguageLive.observe(viewLifecycleOwner, LanguageUpdater(4, this)::invoke)
        // Missing arguments or keys become empty strings rather than null before they reach the
        // view model.
        val resultCode = arguments?.getString("RESULT_CODE") ?: ""
        val message = arguments?.getString("MESSAGE") ?: ""
        viewModelOwner.resultCodeLiveData.setIfNotEqual(resultCode)
        viewModelOwner.messageLiveData.setIfNotEqual(message)
        // Each order detail the activity-scoped view model emits is copied into this screen's view
        // model while the view exists.
        tripGlobalViewModel.orderDetail.observe(viewLifecycleOwner) {
            viewModelOwner.orderDetailLiveData.value = it
        }
        paymentGlobalViewModel.payment.observe(viewLifecycleOwner) { payment ->
            viewModelOwner.paymentLiveData.value = payment
        }
    }

    override fun initView() {
        // apply the collected top/bottom insets as padding of the root view
        collectInLifecycle { top, bottom ->
            val binding = _binding ?: return@collectInLifecycle
            val root = binding.root
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }

        // Without a binding none of the handlers or the adapter below are set up.
        val binding = _binding ?: return

        binding.tvPrint.setDebouncedClickListener {
            val orderDetail = tripGlobalViewModel.orderDetail.value
            if (orderDetail != null) {
                // The builder becomes the lazy initializer, so the bill is built only when its
                // value is read for the bundle.
                val billEntity = lazy(BusinessStatusBillBuilder(orderDetail))
                // Pops back to the payment screen without removing it, so the QR order screen is
                // pushed on top of the payment screen instead of this one.
                findNavController().popBackStack(ResourceIds.paymentFragment, false)
                findNavController().navigateWithSlideAnimations(
                    ResourceIds.action_global_qrOrderFragment,
                    bundleOf("DATA" to billEntity.value)
                )
            }
        }

        binding.tvClose.setDebouncedClickListener {
            // The progress bar stays visible until join returns after the order detail refresh
            // finishes. The coroutine is cancelled if the view is destroyed during the refresh.
            viewLifecycleOwner.lifecycleScope.launch {
                if (_binding == null) return@launch
                binding.progressBarClose.setVisibleOrGone(true)
                tripGlobalViewModel.refreshOrderDetail().join()
                binding.progressBarClose.setVisibleOrGone(false)
            }
        }

        // Does the same thing as tvClose.
        binding.tvClose2.setDebouncedClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                if (_binding == null) return@launch
                binding.progressBarClose.setVisibleOrGone(true)
                tripGlobalViewModel.refreshOrderDetail().join()
                binding.progressBarClose.setVisibleOrGone(false)
            }
        }

        // The three item adapters are combined into one MultiAdapter, which is then attached to
        // the recycler view.
        adapter =
            MultiAdapter(KeyValueAdapter(), HeaderTransactionStatusAdapter(), FailedTransactionStatusAdapter()).also { adapter ->
                adapter.setRecyclerView(binding.recyclerView)
            }

    }


    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            BusinessStatusFragment::adapter as KProperty<Any?>
        )
    }
}
