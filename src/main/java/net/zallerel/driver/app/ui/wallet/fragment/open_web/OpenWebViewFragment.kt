/*
 * Shows a web page given through fragment arguments. setupViews reads the URL and payment id,
 * enables JavaScript, attaches an OpenWebViewClient built from the binding and this fragment, and
 * loads the URL. bindViews connects the data binding to the fragment-scoped OpenWebViewModel,
 * whitens the status bar, wires back navigation and inset padding, and asks the activity-scoped
 * WalletViewModel to refresh.
 */
package net.zallerel.driver.app.ui.wallet.fragment.open_web

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.AbstractOpenWebBinding
import app.ui4.collectInLifecycle
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel
import net.zallerel.driver.base.ui.BaseFragment
import openweb.OpenWebViewClient
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener

class OpenWebViewFragment : BaseFragment<AbstractOpenWebBinding>() {
    override val layoutId: Int = R.layout.fragment_open_webview
    /**
     * Scoped to this fragment. The two wallet view models below are scoped to the activity and
     * shared with other screens in it.
     */
    private val webViewModel: OpenWebViewModel by viewModels()

    /** The view model as the merged Java callback reads it (history.FragmentResultCallback case 1). */
    @JvmField
    val openWebViewModel: Lazy<OpenWebViewModel> = lazy { webViewModel }

    val walletViewModel: WalletViewModel by activityViewModels()

    private val walletGlobalViewModel by activityViewModels<WalletGlobalViewModel>()
    override fun getViewModelOwner(): ViewModel {
        return webViewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        // With no binding, the method returns and none of the setup runs.
        val b = binding ?: return
        val urlRequest = arguments?.getString("PARAM_KEY_URL_REQUEST")
        val paymentId = arguments?.getString("PARAM_KEY_PAYMENT_ID_REQUEST")
        // Without a URL nothing is loaded, but the header is still set, possibly to null.
        if (urlRequest != null) {
            b.webView.settings.javaScriptEnabled = true
            b.webView.webViewClient = OpenWebViewClient(b, this)
            b.webView.loadUrl(urlRequest)
        }
        b.includedBinding.tvHeader.text = paymentId

        walletGlobalViewModel.languageLive.observe(viewLifecycleOwner) {
            // isShowToast is a flag on OpenWebViewClient itself, not on one client instance. It is
            // cleared on every language emission, including a current value delivered when
            // observing starts.
            OpenWebViewClient.isShowToast = false
        }
    }

    override fun bindViews() {
        val b = binding ?: return
        b.viewModel = webViewModel
        b.lifecycleOwner = viewLifecycleOwner
        activity?.let {
            // This changes the activity's window, not just this fragment's view.
            it.window.statusBarColor = ContextCompat.getColor(it, R.color.white)
        }
        // back button navigates up
        b.includedBinding.ivBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this@OpenWebViewFragment).navigateUp()
        }
        // keep the root clear of the top and bottom insets
        collectInLifecycle { paddingTop, paddingBottom ->
            b.root.run {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
        // Runs on every bindViews call.
        walletViewModel.refresh()
    }
}
