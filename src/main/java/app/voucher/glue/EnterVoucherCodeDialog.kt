/*
 * A bottom-sheet dialog for entering a voucher code and choosing from a list of promotions.
 * observeViewModel connects LiveData from a view model scoped to this screen and one shared across
 * the activity to callback objects that update the view. initView sets bottom padding from insets,
 * lifts the sheet above the keyboard, and builds the list adapter. Choosing a promotion sends it
 * to the parent fragment as a fragment result and closes the sheet, while the second click handler
 * opens a detail screen.
 */
package app.voucher.glue

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.layout.y0_2
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import chat.ChatDeferredTask
import app.deeplink.order.FragmentDataCallback
import app.deeplink.order.FragmentUiCallback
import inputphone.PhoneViewModelAction
import app.map.ViewEventHandler
import app.res.ResourceIds
import app.res2.StyleIds
import app.resources2.LayoutRes
import app.resources2.ResourceIds as ActionIds
import app.state.snapshot.ViewUtils
import app.ui.binding3.AbstractRecyclerBinding
import app.ui4.collectInLifecycle
import app.ui4.launchWhenViewAttached
import app.ui4.navigateWithSlideAnimations
import app.ui4.setIfNotEqual
import app.ui4.observe
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.navigation.fragment.NavHostFragment
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionAdapter
import net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeStateHandler
import net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.ui.adapters.MultiAdapter

class EnterVoucherCodeDialog : HiltBaseVoucherFragment<AbstractRecyclerBinding>() {
    /**
     * This view model is scoped to this dialog, and its getter is exposed to the JVM as
     * voucherViewModelOf. getVoucherViewModel returns the same instance.
     */
    @get:JvmName("voucherViewModelOf") private val voucherViewModel by viewModels<EnterVoucherCodeViewModel>()
    /**
     * Scoped to the host activity, so its LiveData values are shared with the activity's other
     * fragments.
     */
    private val tripViewModel by activityViewModels<TripGlobalViewModel>()

    override val layoutId: Int
        get() = LayoutRes.dialog_enter_voucher_code

    override fun getTheme() = StyleIds.AppTheme_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        ViewUtils.makeDialogBarsTransparent(dialog)

        // This cast throws a ClassCastException if the base class returns any dialog other than a
        // BottomSheetDialog.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun observeViewModel() {
        with(voucherViewModel) {
            title.observe(viewLifecycleOwner, FragmentUiCallback(4, this@EnterVoucherCodeDialog))
            screenInfo.observe(viewLifecycleOwner, EnterVoucherCodeStateHandler(this@EnterVoucherCodeDialog)::invoke)

            promotionViewItem.observe(viewLifecycleOwner, VoucherListObserver(this@EnterVoucherCodeDialog))
        }

        with(tripViewModel) {
            listLanguageLive.observe(viewLifecycleOwner, FragmentDataCallback(4, this@EnterVoucherCodeDialog))
            // When the trip view model has no customer yet, the voucher view model's customer is
            // given a default Customer so it still holds a value.
            if (tripViewModel.customer.value == null) {
                getVoucherViewModel().customer.setIfNotEqual(Customer())
            }

            feeId.observe(viewLifecycleOwner, PhoneViewModelAction(6, this@EnterVoucherCodeDialog))
            customer.observe(viewLifecycleOwner, y0_2(6, this@EnterVoucherCodeDialog))
            orderDetail.observe(viewLifecycleOwner, ViewEventHandler(3, this@EnterVoucherCodeDialog))
        }
    }

    /**
     * Starts as an empty MultiAdapter. initView replaces it with one that holds the promotion and
     * empty adapters.
     */
    @JvmField
    var adapter: MultiAdapter = MultiAdapter()

    override fun initView() {
        // Pad the content by the reported bottom inset
        collectInLifecycle(this) { _, bottom ->
            val binding = binding ?: return@collectInLifecycle
            binding.root.updatePadding(
                bottom = bottom
            )
        }

        // Stop setting up the view if the binding is no longer available.
        val binding = binding ?: return

        binding.root.launchWhenViewAttached(viewLifecycleOwner) {
            // This block runs later, so the binding is checked again in case the view was torn
            // down in the meantime.
            if (this@EnterVoucherCodeDialog.binding == null) return@launchWhenViewAttached
            val insets = ViewCompat.getRootWindowInsets(binding.root)
            // The keyboard's bottom inset, or 0 when there are no insets or no keyboard. For
            // example, an 800 px keyboard gives translationY -800, which moves the sheet up by
            // that amount.
            val bottom = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

            // Lift the sheet above the keyboard
            (dialog as BottomSheetDialog).findViewById<View>(ResourceIds.coordinator)?.apply {
                translationY = -bottom * 1f
            }
        }

        binding.searchEdit.apply {
            setOnEditorActionListener(VoucherCodeEditorListener(this@EnterVoucherCodeDialog))
            // The deferred task runs on the search field one second after setup.
            postDelayed(ChatDeferredTask(1, binding), 1000)
        }
        // The first lambda handles selecting a promotion, and the second opens the detail screen
        // with the voucher under PARAM_VOUCHER. The finished adapter is attached to rcvVoucher.
        adapter = MultiAdapter(
            PromotionAdapter({ _, item ->
                val bundle = Bundle()
                // item.data is stored as a Serializable, so the parent must read it back under
                // this exact key and the request key below.
                bundle.putSerializable("PARAM_RESULT_ENTER_VOUCHER", item.data)
                parentFragmentManager.setFragmentResult(
                    "PARAM_KEY_REQUEST_ENTER_VOUCHER",
                    bundle
                )

                // The dialog is dismissed only after the result has been set on the parent
                // fragment manager.
                dismiss()
            }) { _, item ->
                NavHostFragment.findNavController(this).navigateWithSlideAnimations(
                    ActionIds.action_global_promotionDetailFragment,
                    bundleOf("PARAM_VOUCHER" to item.data)
                )
            },
            EmptyAdapter()
        ).apply { setRecyclerView(binding.rcvVoucher) }
    }

    fun getVoucherViewModel(): EnterVoucherCodeViewModel {
        return voucherViewModel
    }
}
