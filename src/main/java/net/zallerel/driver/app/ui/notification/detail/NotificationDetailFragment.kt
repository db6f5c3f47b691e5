/*
 * Shows one notification's detail in a WebView, with a header, a delete button and a back button.
 * setupViews observes this fragment's NotificationDetailViewModel for header text, screen info
 * (passed to NotificationDetailBinder) and the delete result. It also follows the language map
 * shared through the activity, then posts the notification id from the arguments into the view
 * model. bindViews applies inset padding, loads the delete icon with Coil, configures the WebView
 * and sets the click handlers.
 */
package net.zallerel.driver.app.ui.notification.detail

import android.graphics.Color
import callbacks.FragmentActionCallback
import callbacks.FragmentStateCallback
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.WebContentBinding
import app.deeplink4.sendDeeplink
import app.ui4.collectInLifecycle
import coil.Coil as ImageLoaderProvider
import coil.request.ImageRequest
import net.zallerel.driver.app.ui.notification.NotificationViewModel
import notifications.DetailWebChromeClient
import notifications.DetailWebViewClient
import notifications.NotificationFragmentBase
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.ui.view.setDebouncedClickListener
import app.core.queue.Resource
import app.backpress.EventHandlerLambda

class NotificationDetailFragment : NotificationFragmentBase<WebContentBinding>() {

    override val layoutId = LayoutRes.fragment_detail_notification

    override val viewModel by viewModels<NotificationDetailViewModel>()

    /**
     * Shares the host activity's instance, so the language map is the same one the activity
     * exposes as textMap.
     */
    private val activityViewModel by activityViewModels<NotificationViewModel>()

    override fun getViewModelOwner(): NotificationDetailViewModel {
        return viewModel
    }

    override fun setupViews() {
        getViewModelOwner().apply {
            // The ?. chain ignores updates that arrive while binding is null.
            header.observe(viewLifecycleOwner) { binding?.includedFooter?.tvHeader?.text = it }
            // A new binder is created for each emitted value.
            infoScreen.observe(viewLifecycleOwner) { NotificationDetailBinder(this@NotificationDetailFragment).invoke(it) }
            // A delete that succeeds closes the screen; a refused one is told.
            deleteState.observe(viewLifecycleOwner, EventHandlerLambda(1, this@NotificationDetailFragment)::invoke)
        }

        activityViewModel.languageMapLive.observe(viewLifecycleOwner) {
            FragmentStateCallback(this@NotificationDetailFragment, 1)(it)
        }

        // If arguments or the key are missing, nothing is posted and notificationId stays unset.
        arguments?.getString("DATA_NOTIFICATION")?.let {
            // postValue delivers later on the main thread, so the observers registered above are
            // already in place when the id arrives.
            viewModel.notificationId.postValue(it)
        }
    }

    override fun bindViews() {
        // Each emitted top and bottom inset pair is applied as padding on the root view.
        collectInLifecycle { top, bottom ->
            binding?.root?.apply {
                updatePadding(top = top, bottom = bottom)
            }
        }

        binding?.apply {
            includedFooter.apply {
                ivFilter.isVisible = true
                // Coil's shared loader loads the drawable resource into ivFilter; enqueue returns
                // at once and does not block.
                val imageLoader = ImageLoaderProvider.imageLoader(ivFilter.context)
                val request = ImageRequest.Builder(ivFilter.context)
                    .data(DrawableRes.ic_delete_on_surface_variant_24dp)
                    .target(ivFilter)
                    .build()
                imageLoader.enqueue(request)
                // The debounced tap is passed to FragmentActionCallback with code 1.
                ivFilter.setDebouncedClickListener(FragmentActionCallback(this@NotificationDetailFragment, 1)::invoke)
            }
        }

        binding?.apply {
            val webViewClient = DetailWebViewClient()
            val webChromeClient = DetailWebChromeClient()
            webView.webViewClient = webViewClient
            webView.webChromeClient = webChromeClient
            // JavaScript and DOM storage are enabled so pages that need scripts or localStorage
            // can run.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Passing true also removes disk-cached files, so content is fetched again.
            webView.clearCache(true)
            webView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding?.apply {
            includedFooter.ivBack.setDebouncedClickListener {
                // Goes back one destination in the navigation graph.
                NavHostFragment.findNavController(this@NotificationDetailFragment).navigateUp()
            }
            val headerBinding = includedHeader
            headerBinding.root.setDebouncedClickListener {
                // Reads infoScreen when the tap happens. If no value has arrived yet, or it has no
                // deeplink, the tap does nothing.
                getViewModelOwner().infoScreen.value?.deeplink?.let {
                    sendDeeplink(it, null)
                }
            }
        }
    }

}
