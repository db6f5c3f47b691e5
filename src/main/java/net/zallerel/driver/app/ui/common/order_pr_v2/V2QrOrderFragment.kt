/*
 * Shows an order's receipt as QR tabs under a toolbar whose title comes from the view model. The
 * order bill travels from the fragment arguments into the view model, which builds the tab
 * contents. The fragment only handles the title, the root padding, the back button and starting
 * the pager.
 */
package net.zallerel.driver.app.ui.common.order_pr_v2

import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.ui.binding3.TabsBaseBinding
import app.injection.QrOrderFragmentBase
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.OrderBill
import app.resources2.LayoutRes
import app.ui4.collectInLifecycle
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class V2QrOrderFragment : QrOrderFragmentBase<TabsBaseBinding>() {
    override val layoutId: Int = LayoutRes.fragment_order_qr_v2
    override val viewModel: V2QrOrderViewModel by viewModels()

    override fun getViewModelOwner(): ViewModel = viewModel

    override fun setupViews() {
        viewModel.titleInfo.observe(viewLifecycleOwner, ::showToolbarTitle)

        // Any failure reading the argument yields null, so nothing is set.
        arguments?.let {
            val orderBill = runCatching {
                // API 33 and later use the typed lookup; older versions use the deprecated untyped
                // one with a safe cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("DATA", OrderBill::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("DATA") as? OrderBill
                }
            }.getOrNull() as OrderBill?
            if (orderBill != null && viewModel.orderBill.value == null) {
                viewModel.orderBill.value = orderBill
            }
        }
    }

    override fun initView() {
        // Applies the received top and bottom insets as padding of the root view
        collectInLifecycle { top, bottom ->
            val root = binding?.root ?: return@collectInLifecycle
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }

        // Without a binding, the header and the pager setup are both skipped.
        val header = binding?.header ?: return

        header.vLine.setVisibleOrGone(false)
        header.ivBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this@V2QrOrderFragment).navigateUp()
        }
        // Tied to the view lifecycle, so the pager coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupViewPagerCoroutine(this@V2QrOrderFragment)
        }
    }
}
