/*
 * Hosts the order QR screen. It feeds the view model's title LiveData to QrOrderBinder and its QR
 * LiveData, as a flow, to QrCodeObserver. It seeds the view model with the OrderBill passed under
 * the "DATA" argument and forwards the activity-wide language list to sendText. initView turns
 * window insets into root padding and makes the header back icon navigate up.
 */
package net.zallerel.driver.app.ui.common.order_qr

import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import hilt.HiltBindingFragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.IconTextBinding
import app.ui4.collectInFragment
import app.ui4.collectInLifecycle
import javax.inject.Inject
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.base.entity.OrderBill
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import app.ui.view.setDebouncedClickListener

class QrOrderFragment : HiltBindingFragment<IconTextBinding>() {
    override val layoutId: Int = LayoutRes.fragment_order_qr

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    override val viewModel: QrOrderViewModel by viewModels()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun getViewModelOwner(): ViewModel = viewModel

    override fun setupViews() {
        viewModel.apply {
            // Using viewLifecycleOwner ends this observation when the fragment's view is
            // destroyed, even though the view model lives on.
            titleInfo.observe(viewLifecycleOwner, QrOrderBinder(this@QrOrderFragment)::invoke)
            qrCodeInfo.asFlow().collectInFragment(
                viewLifecycleOwner,
                collector = QrCodeObserver<QrOrderViewModel.QrCodeInfo>(this, this@QrOrderFragment)
            )
        }

        arguments?.let { bundle ->
            // The typed getSerializable overload only exists from API 33 on
            val bill = runCatching {
                // If the read throws, runCatching gives null; before API 33 a value of another
                // type also casts to null; either way no bill is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("DATA", OrderBill::class.java)
                } else {
                    bundle.getSerializable("DATA") as? OrderBill
                }
            }.getOrNull()
            bill?.let {
                // Sets the bill only when the view model holds none, so a bill kept by the
                // fragment-scoped view model across view recreation is not replaced.
                if (viewModel.billLiveData.value == null) {
                    viewModel.billLiveData.value = it
                }
            }
        }

        // Each language list emitted by the shared MainViewModel is passed on to this screen's
        // view model.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            viewModel.sendText(it)
        }
    }

    override fun initView() {
        val binding = binding ?: return
        // On each inset update, sets the top and bottom padding to the insets and keeps the
        // current left and right padding.
        collectInLifecycle { insTop, insBottom ->
            binding.root.setPadding(binding.root.paddingLeft, insTop, binding.root.paddingRight, insBottom)
        }
        // Without an included header, no back listener is attached.
        with(binding.includedHeader ?: return) {
            ivBack.setDebouncedClickListener() {
                NavHostFragment.findNavController(this@QrOrderFragment).navigateUp()
            }
        }
    }
}
