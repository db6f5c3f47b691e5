/*
 * Shows the detail of one voucher and lets the user apply it. The voucher arrives as a
 * Serializable under "PARAM_VOUCHER" in the fragment arguments and is stored in the view model's
 * voucherState, from which the view model derives screenInfo and buttonInfo, both observed here on
 * the view lifecycle. Pressing apply hands the voucher code to the payment view model, which is
 * shared across the activity. This fragment also observes that view model's promotionResults and
 * cancelResults.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.detail

import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.ObserverLambda
import app.observers.observeDistinct
import app.otp.OtpViewModelLambda
import app.resources2.LayoutRes
import app.ui.binding3.PromotionBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import fragments.FragmentActionLambda
import fragments.HiltFragment
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.VoucherData

class PromotionDetailFragment :
    HiltFragment<PromotionBaseBinding>() {

    // ViewModel
    override val viewModel: PromotionDetailViewModel by viewModels()
    override val layoutId: Int = LayoutRes.promotion_detail_fragment
    override fun getViewModelOwner() = viewModel
    /**
     * Scoped to the activity, so these two instances are shared with other fragments of the same
     * activity, unlike viewModel, which belongs to this fragment only.
     */
    private val tripViewModel: TripGlobalViewModel by activityViewModels()
    private val paymentViewModel: PaymentGlobalViewModel by activityViewModels()

    /** The same activity-scoped payment view model, as a Lazy the promotion result handler reads from Java. */
    @JvmField val paymentViewModelStore = activityViewModels<PaymentGlobalViewModel>()


    override fun setupViews() {
        // OBSERVE screen info
        viewModel.screenInfo.observe(viewLifecycleOwner, PromotionDetailStateHandler(this)::invoke)

        // OBSERVE button info
        viewModel.buttonInfo.asFlow().observeDistinct(viewLifecycleOwner, PromotionDetailStateCollector<Any>(this))

        // With no arguments nothing is stored, and since the view model needs a voucher,
        // screenInfo and buttonInfo stay unset.
        arguments?.let { bundle ->
            // lấy object
            val data = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("PARAM_VOUCHER", VoucherData.Voucher::class.java)
                else
                    @Suppress("DEPRECATION") bundle.getSerializable("PARAM_VOUCHER") as? VoucherData.Voucher
            }.getOrNull()

            // set live data
            data?.let {
                // Setting the voucher makes the view model recompute screenInfo and buttonInfo.
                viewModel.voucherState.value = it
            }
        }
        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed even
        // though the sources outlive it.
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner, OtpViewModelLambda(this, 1)::invoke)
        paymentViewModel.promotionResults.observe(viewLifecycleOwner, ObserverLambda(2, this)::invoke)
        // Cập nhật promotion
        paymentViewModel.cancelResults.observe(viewLifecycleOwner, FragmentActionLambda(this, 0)::invoke)
    }

    override fun initView() {
        // Keep the root's bottom padding in line with the bottom inset
        collectInLifecycle { _, bottomInset: Int ->
            val root = binding?.root ?: return@collectInLifecycle
            // Only the bottom padding changes; for a bottom inset of 48 the other three sides keep
            // their current values and the bottom becomes 48.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomInset)
        }
        binding?.run {
            // Back
            btnBack.setDebouncedClickListener { NavHostFragment.findNavController(this@PromotionDetailFragment).popBackStack() }
            // ApplyNow
            layoutApplyNow.acceptView.setDebouncedClickListener {
                // Does nothing until a voucher is loaded. A voucher without a code is sent as an
                // empty string.
                viewModel.voucherState.value?.let { promotion ->
                    paymentViewModel.cancelTransaction(
                        "UPDATE_PROMOTION_IN_DETAIL",
                        promotion.code ?: ""
                    )
                }
            }
        }
    }

}
