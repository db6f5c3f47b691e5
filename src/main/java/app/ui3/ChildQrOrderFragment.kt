/*
 * Hosts the child QR order screen. It binds title info through ChildQrOrderBinder, collects QR
 * code info with QrCodeCollector, seeds type and QR content from the arguments, and forwards the
 * parent V2QrOrderViewModel's language list to the child view model through sendText.
 */
package app.ui3

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import app.ui.binding3.ImageTextBaseBinding
import app.ui4.collectInFragment
import app.ui4.collectInLifecycle
import javax.inject.Inject
import net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderViewModel
import net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderBinder
import net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel
import net.zallerel.driver.app.ui.common.order_pr_v2.child.QrCodeCollector

class ChildQrOrderFragment : HiltFragmentBase<ImageTextBaseBinding>() {
    @Inject
    lateinit var viewModelFactory: AppPreferences

    override val layoutId = LayoutRes.fragment_order_qr_child

    private val childViewModel: ChildQrOrderViewModel by viewModels()

    override fun getViewModelOwner(): ViewModel {
        return childViewModel
    }

    /**
     * Resolved lazily from the parent fragment. It is null when there is no parent fragment, and
     * language forwarding is then skipped.
     */
    private val parentViewModel by lazy {
        parentFragment?.viewModels<V2QrOrderViewModel>()?.value
    }

    override fun setupViews() {
        // A new binder is created each time views are set up, and its invoke receives each title
        // value.
        childViewModel.titleInfo.observe(viewLifecycleOwner, ChildQrOrderBinder(this)::invoke)
        childViewModel.qrCodeInfo.asFlow().collectInFragment(viewLifecycleOwner, QrCodeCollector(childViewModel, this))
        arguments?.let {
            it.getString("TYPE")?.let {
                // Seeds the value only while it is empty, so a value the view model already holds
                // after re-creation is not overwritten by the arguments.
                if (childViewModel.type.value == null) {
                    childViewModel.type.value = it
                }
            }
            it.getString("DATA")?.let {
                if (childViewModel.qrContent.value == null) {
                    childViewModel.qrContent.value = it
                }
            }
        }

        parentViewModel?.listLanguageLive?.observe(viewLifecycleOwner) { childViewModel.sendText(it) }
    }

    override fun bindViews() {
        val binding = binding ?: return
        // Applies the bottom inset as bottom padding of the root view.
        collectInLifecycle { _, bottom ->
            with(binding.root) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottom)
            }
        }
    }
}
