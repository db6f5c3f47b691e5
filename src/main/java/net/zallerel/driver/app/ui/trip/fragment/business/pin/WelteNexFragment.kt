/*
 * Runs a PIN entry screen for a business payment and reacts to the outcome of submitting that PIN.
 * A screen-scoped view model drives the PIN flow, while two activity-scoped view models carry
 * trip-wide state and the payment and order data. setupViews wires LiveData observers that render
 * titles, the action button, the payment header and the final result. initView handles insets,
 * back navigation, focus and keyboard, and click handlers. The language list and payment value
 * from the activity-scoped models are pushed into the screen's own view model, through sendText
 * and paymentInput respectively.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.pin

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.tracking.AnalyticsLogger
import app.common.AppException
import app.core.queue.ApiResultUtils
import app.core.queue.Resource
import app.request.NetworkUtils
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.binding3.AbstractPinBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.collectInLifecycle
import app.ui4.hideKeyboardInFragment
import app.ui4.launchWhenViewAttached
import app.ui4.navigateWithSlideAnimations
import app.ui4.showKeyboard
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import weltenex.WelteNexHiltFragment
import weltenex.WelteNexLambda
import weltenex.BottomInsetCoroutine
import weltenex.PinTextWatcher
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import results.ChoosePaymentResultListener

/**
 * The binding type parameter ties this screen to AbstractPinBinding, so `binding` exposes pinView,
 * keypadBinding, actionBinding, headerBinding and tvError.
 */
class WelteNexFragment : WelteNexHiltFragment<AbstractPinBinding>() {
    val layoutRes: Int = LayoutRes.fragment_pin

    /**
     * Scoped to this fragment, so the PIN flow state is dropped when the fragment's ViewModelStore
     * is cleared.
     */
    val pinViewModelDelegate: ViewModelLazy<WelteNexViewModel>

    val tripGlobalViewModelDelegate: ViewModelLazy<TripGlobalViewModel>

    val paymentGlobalViewModelDelegate: ViewModelLazy<PaymentGlobalViewModel>

    init {
        // The owner is the fragment itself, and the lambdas below read it only when the delegate
        // is first resolved, not during construction.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // Store, extras and factory all come from the fragment; the elvis fallbacks apply only if
        // the owner does not implement HasDefaultViewModelProviderFactory.
        pinViewModelDelegate = NetworkUtils.createViewModel(
            this,
            WelteNexViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )

        // Shared with the hosting activity
        tripGlobalViewModelDelegate = NetworkUtils.createViewModel(
            this,
            TripGlobalViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory }
        )

        // Also resolved against the activity's store, so order and payment data set by other
        // screens in the same activity are visible here.
        paymentGlobalViewModelDelegate = NetworkUtils.createViewModel(
            this,
            PaymentGlobalViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory }
        )
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard opened for the PIN so it does not stay up once this screen is
        // no longer in the foreground.
        hideKeyboardInFragment()
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared loading flag on every resume, including returns from other screens.
        tripGlobalViewModelDelegate.value.loading.value = true
    }

    override val layoutId: Int get() = layoutRes

    override fun setupViews() {
        with(getViewModelOwner()) {
            // Subtitle goes to the screen body, and the title goes to the keypad header.
            screenState.observe(viewLifecycleOwner) { screenInfo ->
                binding?.let { root ->
                    root.subtitleText.text = screenInfo.subtitle
                    (root.keypadBinding.keypadTitle as TextView).text = screenInfo.title
                }
            }

            // One state object sets the error text, the button label and the progress visibility
            // together, so they always change as a unit.
            actionState.observe(viewLifecycleOwner) { actionInfo ->
                binding?.let { root ->
                    root.tvError.text = actionInfo.title

                    with(root.actionBinding) {
                        acceptText.text = actionInfo.buttonText
                        progressBar.setVisibleOrGone(actionInfo.progressVisible)
                    }
                }
            }

            paymentState.observe(viewLifecycleOwner) { paymentInfo ->
                binding?.let { root ->
                    root.headerBinding.apply {
                        key.text = paymentInfo.label
                        value.text = paymentInfo.value
                    }
                }
            }

            // Only non-null values returned by consume() are handled; each resource then passes
            // through the loading, analytics, error and success steps below in that order.
            resultState.observe(viewLifecycleOwner) { result ->
                result.consume()?.let { resource ->
                    binding?.let { root ->
                        val isLoading = resource is Resource.Loading

                        // While the request is running, the keyboard is hidden and any earlier
                        // error is cleared from view.
                        if (isLoading) {
                            hideKeyboardInFragment()
                            root.tvError.setVisibleOrGone(false)
                        }

                        // Every finished result is logged once, with a missing order id, extra or
                        // amount sent as "". An Error resource with message "timeout" is logged
                        // with value "Failed" and error "timeout".
                        if (!isLoading) {
                            val n5 =
                                if (resource is Resource.Success) "Success" else "Failed"
                            AnalyticsLogger.logAnalytics(
                                "biz_qr_static_pin_confirmed",
                                "order_id" to (paymentGlobalViewModelDelegate.value.orderDetail.value?.id
                                    ?: ""),
                                "checksum" to (arguments?.getString("MIFARE_CHECK_SUM") ?: ""),
                                "card_number" to (arguments?.getString("CODE") ?: ""),
                                "amount" to (paymentGlobalViewModelDelegate.value.payment.value?.cashToCollect
                                    ?: ""),
                                "value" to n5,
                                "error" to (ApiResultUtils.asError(resource)?.throwable?.message ?: "")
                            )
                        }

                        // The AppException branch uses the error code; any other throwable goes to
                        // the generic showException.
                        if (resource is Resource.Error) {
                            when (val error = resource.throwable) {
                                is AppException -> when (error.code) {
                                    // Wrong PIN: let the driver type it again
                                    "7189999" -> {
                                        root.pinView.run {
                                            text?.clear()
                                            showKeyboard()
                                        }
                                        root.tvError.setVisibleOrGone(true)
                                        root.tvError.text = error.message
                                    }
                                    else -> {
                                        // The dialog appears only once textMap has loaded; with a
                                        // null map this error is not shown at all.
                                        getViewModelOwner().textMap.value?.let { textMap ->
                                            activity?.supportFragmentManager?.setFragmentResultListener(
                                                "BUSINESS_CHOOSE_PAYMENT_METHOD",
                                                viewLifecycleOwner,
                                                ChoosePaymentResultListener(this@WelteNexFragment)
                                            )
                                            val title =
                                                textMap["payment_inform_popup_title"] ?: ""
                                            // The server message wins over the text map's generic
                                            // message, and both fall back to "".
                                            val info = error.message
                                                ?: textMap["payment_inform_popup_message"] ?: ""
                                            val doneText =
                                                textMap["popup_accepterrorapi_btn"] ?: ""
                                            val cancelText =
                                                textMap["payment_select_other_payment_method"]
                                                    ?: ""
                                            // The cancel slot carries the "select other payment
                                            // method" text and the done slot carries the accept
                                            // text.
                                            showSimpleConfirm(
                                                "",
                                                "BUSINESS_CHOOSE_PAYMENT_METHOD",
                                                null,
                                                title,
                                                info,
                                                cancelText,
                                                doneText
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    showException(error)
                                }
                            }
                        }

                        if (resource is Resource.Success) {
                            val result = bundleOf("RESULT_CODE" to "RESULT_CODE_SUCCESS")
                            // Pops back to paymentFragment while keeping it, so the status screen
                            // below is pushed on top of the payment screen and the PIN screen
                            // leaves the stack.
                            NavHostFragment.findNavController(this@WelteNexFragment).popBackStack(ResourceIds.paymentFragment, false)
                            // The bundle tells the status screen the payment succeeded through the
                            // RESULT_CODE key.
                            NavHostFragment.findNavController(this@WelteNexFragment).navigateWithSlideAnimations(
                                ResourceIds.action_global_businessStatusFragment,
                                result
                            )
                        }
                    }
                }
            }
            tripGlobalViewModelDelegate.value.listLanguageLive.observe(viewLifecycleOwner) { data ->
                getViewModelOwner().sendText(data!!)
            }
            paymentGlobalViewModelDelegate.value.payment.observe(viewLifecycleOwner) { data ->
                getViewModelOwner().paymentInput.value = data
            }
        }
    }

    override fun initView() {
        // The collected top and bottom values become vertical padding on the root view, while left
        // and right padding are kept.
        collectInLifecycle { top, bottom ->
            binding?.let { root ->
                val viewToApplyPadding = root.root
                viewToApplyPadding.setPadding(
                    viewToApplyPadding.paddingLeft,
                    top,
                    viewToApplyPadding.paddingRight,
                    bottom
                )
            }
        }
        binding?.let { root ->
            (root.keypadBinding.backButton as ImageView).setDebouncedClickListener {
                // Back on the keypad simply goes up one destination, without sending any result.
                NavHostFragment.findNavController(this@WelteNexFragment).navigateUp()
            }

            // Logged each time the view is initialised, with "" when the order detail is not
            // loaded yet.
            AnalyticsLogger.logAnalytics("biz_qr_static_pin_screen",
                "order_id" to (paymentGlobalViewModelDelegate.value.orderDetail.value?.id
                    ?: ""))

            root.pinView.run {
                // Posting defers focus and the keyboard until the view has been attached, instead
                // of requesting them during initView.
                post {
                    requestFocus()
                    showKeyboard()
                }

                // The watcher receives the whole binding, so it can update views other than
                // pinView as digits are typed.
                addTextChangedListener(PinTextWatcher(root))
            }

            // The action button's click is debounced so rapid taps do not fire the handler
            // repeatedly.
            root.actionBinding.root.setDebouncedClickListener(WelteNexLambda(this, 0, root))

            launchWhenViewAttached(root.root, viewLifecycleOwner, BottomInsetCoroutine(this, root, null))
        }
    }

    /**
     * The first call creates the screen-scoped view model, and later calls return the same
     * instance.
     */
    override fun getViewModelOwner(): WelteNexViewModel = pinViewModelDelegate.value
}
