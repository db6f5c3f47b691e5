/*
 * Runs the wallet withdraw screen: a vertical recycler list of input, title and "more" rows, plus
 * a horizontal list of suggested options. setupViews registers observers on this screen's view
 * model and on two activity-scoped view models. bindViews adjusts root padding for insets and the
 * keyboard, sets the two click handlers and builds both adapters. The observers reach the adapters
 * through itemsAdapter and suggestionsAdapter, which only hold values after bindViews has assigned
 * them.
 */
package net.zallerel.driver.app.ui.wallet.fragment.withdraw

import actions.FragmentAction
import net.zallerel.driver.app.ui.wallet.fragment.ObserverWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import common.IndexedObserver
import coroutines.collectInLifecycle
import coroutines.launchWhenViewAttached
import app.ui.binding3.RecyclerListBaseBinding
import delegates.autoCleared
import app.wallet.withdraw.DecimalOptionHandler
import app.wallet.withdraw.FocusStateHandler
import app.wallet.withdraw.ImeActionSetter
import app.wallet.withdraw.InjectableFragment
import app.wallet.withdraw.WithdrawNextContinuation
import app.wallet.withdraw.WithdrawResultHandler
import handlers.FragmentDataHandler
import net.zallerel.driver.app.ui.adapters.InputAdapter
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.adapters.OptionAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import callbacks.FragmentStateCallback
import callbacks.FragmentActionCallback
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class WithdrawFragment : InjectableFragment<RecyclerListBaseBinding>() {

    override val layoutId = R.layout.fragment_withdraw_wallet

    /**
     * Scoped to this fragment, unlike the two activityViewModels below, which share their
     * instances with the hosting activity and its other fragments.
     */
    override val viewModel: WithdrawViewModel by viewModels()

    override fun getViewModelOwner(): WithdrawViewModel = viewModel

    /** The view model under the name this screen's code reads it by. */
    val viewModelOwner: WithdrawViewModel
        /**
         * The rename is needed because the default getter would compile to getViewModelOwner(),
         * the same JVM signature as the overridden function above.
         */
        @JvmName("withdrawViewModel") get() = viewModel

    /** The adapters as the merged list observers reach them. */
    internal val itemsAdapter: MultiAdapter get() = adapter
    val suggestionsAdapter: MultiAdapter get() = suggestAdapter

    private val walletViewModel: WalletViewModel by activityViewModels()

    private val globalViewModel: WalletGlobalViewModel by activityViewModels()

    private var adapter: MultiAdapter by autoCleared()
    private var suggestAdapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        // When binding is null, none of these five observers are registered, but the global and
        // wallet observers below still are.
        viewModelOwner.apply {
            binding?.run {
                titleInfo.observe(viewLifecycleOwner) { actionBinding.tvHeader.text = it }
                buttonInfo.observe(viewLifecycleOwner, ObserverWrapper(WithdrawStateObserver(this)))
                viewItemList.observe(viewLifecycleOwner, Observer(IndexedObserver(6, this@WithdrawFragment)))
                withdrawResult.observe(viewLifecycleOwner, ObserverWrapper(WithdrawResultHandler(this@WithdrawFragment)))
                suggestItemList.observe(viewLifecycleOwner, Observer(FragmentStateCallback(this@WithdrawFragment, 5)::invoke))
            }
        }
        globalViewModel.apply {
            languageLive.observe(viewLifecycleOwner, Observer(FragmentActionCallback(this@WithdrawFragment, 5)::invoke))
            bankAccount.observe(viewLifecycleOwner, ObserverWrapper(FragmentDataHandler(this@WithdrawFragment, 3)))
        }

        walletViewModel.apply {
            // Copies each activity-level services value into this screen's view model, so the
            // screen reads it from its own model.
            servicesLiveData.observe(viewLifecycleOwner) { viewModelOwner.walletServices.value = it }
        }
    }

    override fun bindViews() {
        // Both locals are captured by the two lambdas below. lastPaddingBottom keeps the latest
        // system bottom inset so it can be restored when the keyboard closes, and lastIme stores
        // the last keyboard inset that was seen.
        var lastPaddingBottom = 0
        var lastIme = 0

        collectInLifecycle { top, bottom ->
            lastPaddingBottom = bottom
            // The bottom value is recorded before this null check, so the keyboard logic still has
            // it after the binding is gone.
            val b = binding ?: return@collectInLifecycle
            b.root.setPadding(b.root.paddingLeft, top, b.root.paddingRight, bottom)
            b.actionBinding.vLine.setVisibleOrGone(false)
        }

        // With no binding, the method returns here, so no listeners or adapters are created.
        val viewBinding = binding ?: return
        val rootView = viewBinding.root
        rootView.launchWhenViewAttached(viewLifecycleOwner) {
            val imeBottom = ViewCompat.getRootWindowInsets(rootView)
                ?.getInsets(WindowInsetsCompat.Type.ime())
                ?.bottom ?: 0
            // Skips repeated runs with an unchanged keyboard inset, so padding and scrolling
            // happen only when it changes.
            if (imeBottom == lastIme) return@launchWhenViewAttached
            lastIme = imeBottom

            // An IME inset above 300 px counts as an open keyboard
            val isKeyboardVisible = imeBottom > 300
            // For example, with imeBottom 840 the root gets 840 px of bottom padding and the list
            // scrolls to its last row. When imeBottom falls back to 0, the padding returns to the
            // last system inset, such as 48.
            val paddingBottom = if (isKeyboardVisible) imeBottom else lastPaddingBottom
            rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, paddingBottom)

            if (isKeyboardVisible) {
                // Falls back to position 0 when the item list has no value yet.
                viewBinding.recyclerView.scrollToPosition(viewModelOwner.viewItemList.value?.lastIndex ?: 0)
            }
        }

        viewBinding.actionBinding.btnWithdraw.setDebouncedClickListener {
            clearBackStack()
        }

        viewBinding.headerBinding.lRequest.setDebouncedClickListener {
            viewModelOwner.run {
                // Starts the withdraw request under the "WITHDRAW" key with a
                // WithdrawNextContinuation built from the view model and a null second argument.
                launchJob("WITHDRAW", WithdrawNextContinuation(this, null))
            }
        }

        binding?.run {
            // FocusStateHandler receives this focus flag, and ImeActionSetter observes it.
            // distinctUntilChanged makes the setter run only when the flag actually changes value.
            val focusLiveData = MediatorLiveData<Boolean>()
            focusLiveData.distinctUntilChanged().observe(
                viewLifecycleOwner,
                ObserverWrapper(ImeActionSetter(this, this@WithdrawFragment)),
            )

            val input = InputAdapter(
                FocusStateHandler(
                    focusLiveData,
                    this,
                    this@WithdrawFragment,
                ),
            )

            adapter =
                MultiAdapter(MoreAdapter(), input, TitleAdapter()).apply {
                    setRecyclerView(this@run.recyclerView)
                }
        }

        binding?.apply {
            suggestAdapter =
                MultiAdapter(
                    OptionAdapter(
                        DecimalOptionHandler(this)
                    ),
                )
                    .apply {
                        setRecyclerView(
                            recyclerViewSuggest,
                            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false),
                        )
                    }
        }
    }
}
