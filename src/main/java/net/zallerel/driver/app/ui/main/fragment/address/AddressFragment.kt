/*
 * Runs the favorite destination search screen. On setup it logs a view event built from the "DATA"
 * argument, then connects the view model's live values and the activity view models to handler
 * objects. On view init it pads the root view with the collected top and bottom insets, attaches
 * the back, clear, text and focus listeners to the search views, and builds the list adapter for
 * the results. A companion extension animates the header title and filter icon in and out.
 */
package net.zallerel.driver.app.ui.main.fragment.address

import kotlin.reflect.KProperty
import app.ui.actions.ItemClickHandler
import app.ui.address.AddressHiltFragment
import app.ui.address.AddressListSubmitter
import app.ui.address.DeepLinkResultHandler
import app.ui.address.FavoriteDestinationFocusListener
import app.ui.address.SearchTextWatcher
import analytics.tracking.AnalyticsLogger.logAnalytics
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.binding3.SearchBaseBinding
import app.deeplink.ObserverLambda
import delegates.autoCleared
import app.ui4.collectInLifecycle
import app.ui4.observeWith
import fragments.FragmentActionLambda
import app.ui.input.ClickActionHandler
import kotlinx.coroutines.Job as RefreshJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.observers.ActionLambda
import app.observers.UiUpdateLambda
import app.resources2.LayoutRes
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class AddressFragment : AddressHiltFragment<SearchBaseBinding>() {
    override val layoutId: Int = LayoutRes.fragment_address
    override val viewModel by viewModels<AddressViewModel>()
    override fun getViewModelOwner(): AddressViewModel = viewModel
    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Kept as the Lazy itself, not a delegate, so the activity view model is only resolved when
     * `.value` is first read.
     */
    @JvmField val tripViewModel = activityViewModels<TripGlobalViewModel>()
    var adapter: MultiAdapter by autoCleared()
    /**
     * Both arguments are read once, on first access, and fall back to an empty string when the
     * argument or the bundle is missing.
     */
    @JvmField val requestKey = lazy { arguments?.getString("KEY_REQUEST").orEmpty() }
    @JvmField val dataArg = lazy { arguments?.getString("DATA").orEmpty() }
    @JvmField var flag: Boolean? = null
    override fun setupViews() {
        // For "2/5" the used count is "2" and the maximum is "5". A lone "3" fills both with "3".
        // An empty argument splits to one empty string, so both are logged empty.
        val dataList = dataArg.value.split("/")
        logAnalytics(
            "favorite_destination",
            *tripViewModel.value.buildAnalyticsParams(),
            "screen" to "favorite destination screen",
            "component" to "screen",
            "action" to "view",
            "target" to "start feature",
            "favdes_used" to (dataList.firstOrNull().orEmpty()),
            "favdes_max_used" to (dataList.lastOrNull().orEmpty())
        )


        with(viewModel) {
            // Job of the tooltip warning, shared with its handler
            val warningJob = Ref.ObjectRef<RefreshJob>()
            searchInfo.observe(viewLifecycleOwner, ObserverLambda(3, this@AddressFragment)::invoke)
            messageAddress.observe(viewLifecycleOwner, FragmentActionLambda(this@AddressFragment, 1)::invoke)
            viewItemList.observeWith(
                viewLifecycleOwner,
                AddressListSubmitter(this@AddressFragment, null) as suspend CoroutineScope.(List<ViewItem>) -> Unit
            )
            tooltipInfoEvent.observe(
                viewLifecycleOwner,
                DeepLinkResultHandler(
                    this@AddressFragment, warningJob
                )::invoke
            )
            // Only a value of true disables the field. False and null both leave it enabled.
            overQuotaFavoriteDestination.observe(
                viewLifecycleOwner,
                // Over quota, the search is disabled: no further destination can be picked.
                { overQuota -> binding?.etSearch?.isEnabled = overQuota != true }
            )
            mainViewModel.locationState.observe(viewLifecycleOwner, UiUpdateLambda(4, this@AddressFragment)::invoke)

        }
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ActionLambda(5, this@AddressFragment)::invoke)
    }

    companion object {
        /** The delegated properties as the merged Java click lambda names them (app.ui.actions.ItemClickHandler case 1). */
        @JvmField
        val DELEGATES: Array<KProperty<Any?>> = arrayOf(AddressFragment::adapter as KProperty<Any?>)

        @JvmStatic
        fun AddressFragment.showHeader(textHeader: String) {
            binding?.let {

                val transition: Transition = Fade().apply {
                    duration = 350L
                }

                // Only these two views fade, over 350 ms. Other layout changes in the same frame
                // are not animated by this transition.
                transition.apply {
                    addTarget(it.tvTitle)
                    addTarget(it.ivFilter)
                }
                // The delayed transition must start before the text and visibility change, so that
                // the change is what gets animated.
                TransitionManager.beginDelayedTransition(it.root as ViewGroup, transition)
                it.tvTitle.text = textHeader
                it.tvTitle.setVisibleOrGone(textHeader.isNotBlank())
                it.ivFilter.setVisibleOrGone(textHeader.isNotBlank())
            }
        }
    }


    override fun initView() {
        // Only the top and bottom padding follow the collected values. The left and right padding
        // keep their current values.
        collectInLifecycle { top, bot ->
            binding?.root?.apply {
                setPadding(paddingLeft, top, paddingRight, bot)
            }
        }
        // If the binding is null, none of the listeners or the adapter below are set up.
        val base = binding ?: return
        base.ivBack.setDebouncedClickListener {
            clearBackStack()
        }
        binding?.let {
            it.etSearch.addTextChangedListener(
                SearchTextWatcher(
                    this, it
                )
            )
            it.ivClear.setDebouncedClickListener(ClickActionHandler(3, it)::invoke)

            it.etSearch.setOnFocusChangeListener(FavoriteDestinationFocusListener(this, it))
        }

        binding?.let { base ->
            this.adapter = MultiAdapter(EmptyAdapter(), AddressAdapter(ItemClickHandler(1, this)::invoke))
                .also {
                    // The adapter is bound to the results list here. The delegate in DELEGATES
                    // refers to this property.
                    it.setRecyclerView(base.rvResults)

                }

        }


    }
}
