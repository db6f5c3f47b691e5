/*
 * Shows the payment-failed confirmation screen, sized to the display width minus twice Dimen24 and
 * styled in code over the shared detail layout. The activity-scoped TripGlobalViewModel's order
 * detail is copied into this screen's own view model. That view model combines it with its text
 * map into a ScreenInfo, which ConfirmPaymentFailedBinder renders while the flow is collected for
 * the view's lifecycle. Tapping the subtitle navigates up.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed

import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.NavHostFragment
import app.ui4.AndroidUtils
import util.Dimen16
import util.Dimen24
import app.ui4.collectInFragment
import app.ui4.getDisplayWidth
import app.ui.binding3.DetailBaseBinding
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.R
import net.zallerel.driver.app.R as ThemeR
import net.zallerel.driver.base.ui.BaseDialogFragment
import app.hilt2.HiltDataBindingFragment
import app.ui.bottomsheet.ResultHandler
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class ConfirmPaymentFailedDialog : HiltDataBindingFragment<DetailBaseBinding>() {

    override fun getLayoutId(): Int =
        R.layout.dialog_confirm_payment_failed

    @JvmField val viewModelLazy = viewModels<ConfirmPaymentFailedViewModel>()
    private val viewModel by viewModelLazy
    private val globalViewModel by activityViewModels<TripGlobalViewModel>()

    override fun setupViews() {
        // If there is no activity, setupViews returns here before any observer is registered, so
        // the screen never receives data.
        val displayWidth = activity?.getDisplayWidth() ?: return
        // Leaves a Dimen24 margin on each side; the height wraps the content.
        dialog?.window?.setLayout(displayWidth - Dimen24 * 2, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.screenInfo.asFlow().collectInFragment(viewLifecycleOwner, ConfirmPaymentFailedBinder<ConfirmPaymentFailedViewModel.ScreenInfo>(this))

        // Writing each emitted order detail into the local LiveData is what makes the view model
        // rebuild ScreenInfo.
        globalViewModel.orderDetail.observe(viewLifecycleOwner) { viewModel.orderDetail.value = it }
        globalViewModel.listLanguageLive.observe(viewLifecycleOwner, ResultHandler(5, this)::invoke)
    }

    override fun bindViews() {
        binding?.apply dialogBinding@{
            frameItem.apply {
                contentLayout.apply {
                    // Keeps the existing horizontal padding and replaces only the top and bottom
                    // padding with Dimen16.
                    setPadding(
                        paddingLeft,
                        Dimen16,
                        paddingRight,
                        Dimen16
                    )
                }
                textView.apply {
                    setTextColor(AndroidUtils.resolveThemeData(this@dialogBinding.root.context, ThemeR.attr.colorPrimary10))
                    setTextAppearance(R.style.Text_Body_Small)
                }
                imageView.setVisibleOrGone(false)
            }
            secondItem.apply {
                key.setTextAppearance(R.style.Text_Body_Medium)
                value.setTextAppearance(R.style.Text_Body_Medium_Bold)
            }
            firstItem.apply {
                key.setTextAppearance(R.style.Text_Body_Medium)
                value.setTextAppearance(R.style.Text_Body_Medium_Bold)
            }
            // Uses the nav controller that owns this fragment.
            tvSubtitle.setDebouncedClickListener { NavHostFragment.findNavController(this@ConfirmPaymentFailedDialog).navigateUp() }
        }
    }
}
