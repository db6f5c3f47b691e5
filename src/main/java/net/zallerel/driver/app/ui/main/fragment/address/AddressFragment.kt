package net.zallerel.driver.app.ui.main.fragment.address

import app.ui.actions.ItemClickHandler
import app.ui.address.AddressHiltFragment
import app.ui.address.AddressListSubmitter
import app.ui.address.DeepLinkResultHandler
import app.ui.address.FavoriteDestinationFocusListener
import app.ui.address.SearchTextWatcher
import analytics.logAnalytics
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.binding3.SearchBaseBinding
import app.deeplink.ObserverLambda
import delegates.autoCleared
import extensions.collectInLifecycle
import app.ui4.observeWith
import fragments.FragmentActionLambda
import app.ui.input.ClickActionHandler
import io.RefreshJob
import kotlin.jvm.internal.Ref
import messages.MessageObserver
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.observers.ActionLambda
import app.observers.UiUpdateLambda
import app.resources2.LayoutRes
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class AddressFragment : AddressHiltFragment<SearchBaseBinding>() {
    override fun getLayoutId(): Int = LayoutRes.fragment_address
    override val viewModelOwner by viewModels<AddressViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val tripViewModel by activityViewModels<TripGlobalViewModel>()
    var adapter: MultiAdapter by autoCleared()
    /**
     * A missing argument becomes an empty string rather than null.
     */
    val requestKey by lazy { arguments?.getString("KEY_REQUEST").orEmpty() }
    private val favDesUsed by lazy { arguments?.getString("DATA").orEmpty() }
    var flag: Boolean? = null
    override fun setupViews() {
        // The argument has the form "used/max", so "2/5" logs 2 as used and 5 as max. With no
        // slash, both fields get the whole string.
        val dataList = favDesUsed.split("/")
        logAnalytics(
            "favorite_destination",
            *tripViewModel.buildAnalyticsParams(),
            "screen" to "favorite destination screen",
            "component" to "screen",
            "action" to "view",
            "target" to "start feature",
            "favdes_used" to (dataList.firstOrNull().orEmpty()),
            "favdes_max_used" to (dataList.lastOrNull().orEmpty())
        )


        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. When the view is recreated, no duplicate observers remain.
        with(viewModelOwner) {
            // Job of the tooltip warning, shared with its handler
            val warningJob = Ref.ObjectRef<RefreshJob>()
            searchInfo.observe(viewLifecycleOwner, ObserverLambda(3, this@AddressFragment))
            messageAddress.observe(viewLifecycleOwner, MessageObserver(this@AddressFragment, 1))
            viewItemList.observeWith(
                viewLifecycleOwner,
                AddressListSubmitter(this@AddressFragment, null)
            )
            tooltipInfoEvent.observe(
                viewLifecycleOwner,
                DeepLinkResultHandler(
                    this@AddressFragment, warningJob
                )
            )
            overQuotaFavoriteDestination.observe(
                viewLifecycleOwner,
                FragmentActionLambda(3, this@AddressFragment)
            )
            mainViewModel.locationState.observe(viewLifecycleOwner, ActionLambda(4, this@AddressFragment))

        }
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, UiUpdateLambda(5, this@AddressFragment))
    }

    companion object {
        fun AddressFragment.showHeader(textHeader: String) {
            // If there is no view, this does nothing.
            binding?.let {

                val transition: Transition = Fade().apply {
                    duration = 350L
                }

                transition.apply {
                    addTarget(it.tvTooltipHeader)
                    addTarget(it.ivTooltipHeader)
                }
                // The transition has to begin before the text and visibility change so that those
                // changes fade in over 350 ms. Only the header text and icon fade, not the rest of
                // the root.
                TransitionManager.beginDelayedTransition(it.root as ViewGroup, transition)
                it.tvTooltipHeader.text = textHeader
                // A blank header hides both the text and its icon, and a non-blank one shows both.
                it.tvTooltipHeader.setVisibleOrGone(textHeader.isNotBlank())
                it.ivTooltipHeader.setVisibleOrGone(textHeader.isNotBlank())
            }
        }
    }


    override fun initView() {
        collectInLifecycle(this) { top, bot ->
            binding?.root?.apply {
                // The top and bottom insets replace the vertical padding, and the left and right
                // padding stay as they are.
                setPadding(paddingLeft, top, paddingRight, bot)
            }
        }
        // Without a binding, no listeners or adapter are set up.
        val base = binding ?: return
        base.ivBack.setDebouncedClickListener {
            clearBackStack()
        }
        binding?.let {
            it.edtSearch.addTextChangedListener(
                SearchTextWatcher(
                    this, it
                )
            )
            it.ivClear.setDebouncedClickListener(ClickActionHandler(3, it))

            it.edtSearch.setOnFocusChangeListener(FavoriteDestinationFocusListener(this, it))
        }

        binding?.let { base ->
            this.adapter = MultiAdapter(EmptyAdapter(), AddressAdapter(ItemClickHandler(1, this)))
                .also {
                    it.setRecyclerView(base.recyclerView)

                }

        }


    }
}
