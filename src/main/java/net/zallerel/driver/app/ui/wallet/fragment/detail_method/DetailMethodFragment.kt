/*
 * Shows one payment method's details in a vertical list, with a horizontal row of suggestions
 * beneath it. setupViews ties the LiveData of one fragment-scoped and two activity-scoped view
 * models to observer objects. It also hands the PaymentMethodResponse found in the arguments to
 * DetailMethodViewModel. bindViews pads the root for system bars and the keyboard, builds both
 * MultiAdapters and stores them in the auto-cleared properties, and wires the click handlers.
 * adapterOrNull and suggestAdapterOrNull read those properties but turn a failed read into null.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_method

import android.os.Build
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.R
import app.ui.binding3.RecyclerBaseBinding
import app.ui.callbacks.TripEventLambda
import app.ui.callbacks.TripUiLambda
import ui.lambdas.ClickHandlerLambda
import app.ui.callbacks3.ActionDispatcher
import app.ui.callbacks3.CopyVirtualNumberHandler
import app.ui.callbacks3.HiltBaseFragment
import app.ui.callbacks3.InputBindingHandler
import app.ui.callbacks3.LinearLayoutFactory
import app.ui.callbacks3.MoreOptionsHandler
import app.ui.callbacks3.PaymentResponseReceiver
import app.ui.callbacks3.TopUpResultHandler
import app.ui.callbacks3.ViewClickHandler
import app.ui.callbacks4.GlobalStateLambda
import delegates.autoCleared
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import extensions.collectInLifecycle
import app.ui4.exceptionHandler
import app.ui4.observe
import app.ui4.launchWhenViewAttached
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.InputAdapter
import net.zallerel.driver.app.ui.adapters.ListAdapter
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.adapters.OptionAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.adapters.KeyValueVerticalAdapter
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import kotlin.reflect.KProperty

class DetailMethodFragment : HiltBaseFragment<RecyclerBaseBinding>() {

    override val layoutId: Int = R.layout.fragment_detail_method

    override val viewModel by viewModels<DetailMethodViewModel>()
    /**
     * Activity-scoped, so this fragment shares the same WalletViewModel and WalletGlobalViewModel
     * instances as other fragments of the hosting activity, unlike the fragment-scoped viewModel
     * above.
     */
    private val walletViewModel by activityViewModels<WalletViewModel>()
    private val globalViewModel by activityViewModels<WalletGlobalViewModel>()
    /**
     * Assigned only in bindViews; it holds a MultiAdapter only while an assignment is in place.
     */
    private var adapter: MultiAdapter by autoCleared()
    private var suggestAdapter: MultiAdapter by autoCleared()

    /** The lists' adapters, or null while the view (and so the adapter) does not exist. */
    val adapterOrNull: MultiAdapter? get() = runCatching { adapter }.getOrNull()
    val suggestAdapterOrNull: MultiAdapter? get() = runCatching { suggestAdapter }.getOrNull()

    companion object {
        /** The delegated properties in declaration order, as the merged lambdas index them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            DetailMethodFragment::adapter as KProperty<Any?>,
            DetailMethodFragment::suggestAdapter as KProperty<Any?>,
        )
    }

    override fun getViewModelOwner(): DetailMethodViewModel = this.viewModel

    /**
     * Every observer is bound to viewLifecycleOwner, so these registrations follow the view's
     * lifecycle rather than the fragment's.
     */
    override fun setupViews() {
        viewModel.run {
            // With no binding the whole viewModel block is skipped, including the argument read
            // below, so the payment method is never passed to the view model.
            val binding = this@DetailMethodFragment.binding ?: return@run
            titleInfo.observe(viewLifecycleOwner, TripEventLambda(2, binding))
            buttonInfo.observe(viewLifecycleOwner, DetailMethodStateObserver(binding))
            viewItemList.observe(viewLifecycleOwner, TripUiLambda(2, this@DetailMethodFragment))
            topUpResultState.observe(viewLifecycleOwner,
                TopUpResultHandler(viewModel, this@DetailMethodFragment)
            )
            var viewItems = viewItemListSuggest
            viewItems.observe(viewLifecycleOwner, ClickHandlerLambda(1, this@DetailMethodFragment))
            arguments?.run {
                // From API 33 the typed getSerializable overload is used. Older releases use the
                // untyped one with a safe cast, so a value of another type under "DATA" also
                // yields null.
                val paymentMethodResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializable("DATA", PaymentMethodResponse::class.java)
                else
                    getSerializable("DATA") as? PaymentMethodResponse
                // A missing or unreadable "DATA" argument leaves the view model without an
                // updatePaymentMethod call.
                paymentMethodResponse?.let {
                    viewModel.updatePaymentMethod(it)
                }
            }
        }
        globalViewModel.run {
            var value = languageLive
            value.observe(viewLifecycleOwner, GlobalStateLambda(1, this@DetailMethodFragment))
        }
        walletViewModel.run {
            servicesLiveData.observe(viewLifecycleOwner, ActionDispatcher(0, this@DetailMethodFragment))

        }
    }

    /**
     * Returns at once when binding is null, so no padding, click handler or adapter is set up and
     * both adapters stay unassigned.
     */
    override fun bindViews() {
        val binding = this.binding
        val attachBinding = binding ?: return
        // Shared with the keyboard block below. It stays 0 until the first inset value arrives, so
        // a keyboard closing before then resets the bottom padding to 0.
        var bottomPadding = 0
        collectInLifecycle(this) { top, bottom ->
            bottomPadding = bottom
            val root = attachBinding.root
            root.setPadding(
                root.paddingLeft,
                /* top = */ top,
                root.paddingRight,
                /* bottom = */ bottom
            )
            attachBinding.actionBinding.vLine.setVisibleOrGone(false)
        }
        // Starts at 0, so the first check with no keyboard shown (imeBottom 0) returns early and
        // leaves the padding untouched.
        var lastBottomInset = 0
        attachBinding.root.launchWhenViewAttached(viewLifecycleOwner) {
            // Height of the soft keyboard, 0 while it is hidden
            val imeBottom = ViewCompat.getRootWindowInsets(attachBinding.root)
                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            // Skips repeated equal insets. For example, 850 after 850 does nothing, which avoids
            // resetting the padding and scrolling again.
            if (imeBottom == lastBottomInset) {
                return@launchWhenViewAttached
            }
            lastBottomInset = imeBottom

            // Only an inset above 300 counts as open. An inset of 120 therefore restores
            // bottomPadding, just like 0.
            val isKeyboardOpen = imeBottom > 300

            // Keep the content above the keyboard while it is shown
            attachBinding.root.setPadding(
                attachBinding.root.paddingLeft,
                attachBinding.root.paddingTop,
                attachBinding.root.paddingRight,
                if (isKeyboardOpen) {
                    imeBottom
                } else {
                    bottomPadding
                }
            )

            if (isKeyboardOpen) {
                // Scrolls to the last item of viewItemList, or to position 0 when that list is
                // null or empty (lastIndex is -1 for an empty list).
                attachBinding.recyclerView.smoothScrollToPosition(viewModel.viewItemList.value?.lastIndex ?: 0)
            }
        }
        attachBinding.actionBinding.actionButton.setDebouncedClickListener {
            clearBackStack()
        }
        attachBinding.headerBinding.run {
            // The header is hidden here, but its accept handler is still installed below.
            root.setVisibleOrGone(false)
            acceptView.setDebouncedClickListener {
                val model = viewModel
                // Runs on viewModelScope with the IO dispatcher and exceptionHandler, so topUpNext
                // is not cancelled with the view, and failures go to exceptionHandler.
                model.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                    model.topUpNext()
                }
            }
        }
        this.binding?.run {
            // PaymentResponseReceiver handles results delivered under the
            // "SELECT_METHOD_KEY_REQUEST" key.
            this@DetailMethodFragment.setFragmentResultListener(
                "SELECT_METHOD_KEY_REQUEST",
                PaymentResponseReceiver(this@DetailMethodFragment)::invoke
            )
            var activityHandler = CopyVirtualNumberHandler(this@DetailMethodFragment)
            // A nested list whose single KeyValueVerticalAdapter uses CopyVirtualNumberHandler for
            // its clicks. The providerLayoutManager lambda builds each layout manager through
            // LinearLayoutFactory.
            val listAdapter = ListAdapter(
                arrayOf(KeyValueVerticalAdapter(activityHandler::invoke)),
                providerLayoutManager = { LinearLayoutFactory.INSTANCE(it) as RecyclerView.LayoutManager }
            )

            // Combines four item adapters in one MultiAdapter: MoreAdapter, the nested
            // ListAdapter, InputAdapter and TitleAdapter. Each adapter except TitleAdapter gets
            // its own handler bound to this fragment.
            val multiAdapter = MultiAdapter(
                *arrayOf(
                    MoreAdapter(
                        MoreOptionsHandler(this@DetailMethodFragment)::invoke
                    ),
                    listAdapter,
                    InputAdapter(
                        ViewClickHandler(this@DetailMethodFragment, 0)::invoke
                    ),
                    TitleAdapter()
                )
            )
            // Attached without an explicit layout manager, unlike the suggestion list below, which
            // is given a horizontal one.
            multiAdapter.setRecyclerView(recyclerView)
            adapter = multiAdapter
        }
        this.binding?.run {
            // Holds only OptionAdapter; its handler is built with this binding rather than with
            // the fragment.
            val suggestionAdapter = MultiAdapter(
                *arrayOf(OptionAdapter(InputBindingHandler(0, this)::invoke))
            )
            suggestionAdapter.setRecyclerView(
                recyclerViewSuggest,
                LinearLayoutManager(this@DetailMethodFragment.context, LinearLayoutManager.HORIZONTAL, false)
            )
            suggestAdapter = suggestionAdapter
        }
    }
}
