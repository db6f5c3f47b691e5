/*
 * Shows a scrollable settings screen whose rows come from three item adapters merged into one
 * MultiAdapter. setupViews connects observers: the view model's settingItems flow goes to
 * SettingItemsCollector, uiEvent sets the header title, main activity events are sent back to the
 * view model as text, and a named event flow goes to SettingTripDispatcher. initView applies
 * window insets as padding, wires back navigation, registers a fragment result listener, builds
 * the adapters and logs a screen view. Click, result and item handling are delegated to helper
 * objects that each receive the fragment itself.
 */
package net.zallerel.driver.app.ui.main.fragment.setting

import analytics.logEvent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.ui.view.setDebouncedClickListener
import app.ui.binding3.HeaderListBaseBinding
import delegates.fragmentProperty
import eventbus.eventFlow
import extensions.animateScale
import extensions.awaitDraw
import extensions.collectInLifecycle
import flows.collectWithLifecycle
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.adapters.SwitchSettingAdapter
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem
import net.zallerel.driver.app.R
import setting.BaseBindingFragment
import app.navigation2.MoreItemClickListener
import app.navigation2.SettingTripDispatcher
import app.navigation2.SettingItemsCollector
import app.navigation2.SettingResultListener
import app.navigation2.SettingSwitchClickHandler
import app.navigation2.ViewFadeInAction
import kotlin.reflect.KProperty

class SettingFragment : BaseBindingFragment<HeaderListBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_setting

    val settingViewModel: SettingViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with the hosting activity and outlives this fragment,
     * unlike the fragment-scoped settingViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    val tripViewModel: TripGlobalViewModel by activityViewModels()

    var adapter by fragmentProperty<MultiAdapter>()

    override fun getViewModelOwner(): ViewModel = settingViewModel

    override fun setupViews() {
        // These observers use viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        settingViewModel.uiEvent.observe(viewLifecycleOwner) { binding?.title?.text = it }
        settingViewModel.settingItems.asFlow().collectWithLifecycle(
            viewLifecycleOwner,
            SettingItemsCollector(this, settingViewModel)
        )
        // Unlike the other collectors, this one is tied to the fragment's own lifecycle rather
        // than the view's.
        eventFlow("net.zallerel.driver.appis_from_save_address").collectWithLifecycle(this, SettingTripDispatcher(this, 0))
        mainViewModel.mainEvent.observe(viewLifecycleOwner) { settingViewModel.sendText(it) }
    }

    override fun initView() {
        // Only top and bottom change, so the horizontal padding from the layout is kept; nothing
        // is applied once the binding is gone.
        collectInLifecycle { top, bottom ->
            with(binding ?: return@collectInLifecycle) {
                root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
            }
        }
        with(binding ?: return) {
            ivBack.setDebouncedClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        binding?.run {
            setupFavoriteDestinationListener()

            // Each handler object is built with this fragment, and its invoke method is passed as
            // the adapter's click callback.
            val moreAdapter = MoreAdapter(MoreItemClickListener(this@SettingFragment)::invoke)
            val switchSettingAdapter = SwitchSettingAdapter(SettingSwitchClickHandler(this@SettingFragment)::invoke)
            val multiAdapter = MultiAdapter(
                moreAdapter,
                TitleAdapter(),
                switchSettingAdapter
            )
            // With no item animator, list updates appear without change animations.
            recyclerView.itemAnimator = null
            multiAdapter.setRecyclerView(recyclerView)
            adapter = multiAdapter
        }
        // The tracking pairs from tripViewModel come first, followed by the fixed keys that
        // identify this screen view.
        logEvent(
            "driver_settings",
            *tripViewModel.trackingParams(),
            "screen" to "operation settings",
            "component" to "screen",
            "action" to "view",
            "target" to "view driver settings"
        )

        tripViewModel.logDeviceInfo()
    }

    private fun setupFavoriteDestinationListener() {
        // The key must match the one the result-setting screen uses, or the listener never fires.
        setFragmentResultListener(
            "sampledriver://favoriteDestination",
            SettingResultListener(this)::invoke
        )
    }

    // Scrolls to the item whose id matches the PARAM_SERVICE_ID argument, clears the argument and animates that item.
    suspend fun highlightServiceItem(list: List<ViewItem>) {
        with(binding ?: return) {
            val serviceId = arguments?.getString("PARAM_SERVICE_ID").orEmpty()
            if (serviceId.isBlank()) return

            // Gives -1 when no switch or more item has that id.
            val index = list.indexOfFirst { (it as? SwitchViewItem)?.id == serviceId || (it as? MoreViewItem)?.id == serviceId }

            delay(1000)

            // A holder exists only if the row is currently laid out.
            var targetView = recyclerView.findViewHolderForAdapterPosition(index)?.itemView

            if (targetView == null) {
                // Scrolling first brings the row on screen so a holder can be created for it.
                recyclerView.scrollToPosition(index)
            }

            if (targetView == null) {
                recyclerView.awaitDraw(100)
            }

            // Clearing the id makes later calls stop at the blank check, so the highlight happens
            // once.
            arguments?.putString("PARAM_SERVICE_ID", "")

            // Looked up again because the scroll and the wait may have created the holder.
            targetView = recyclerView.findViewHolderForAdapterPosition(index)?.itemView

            targetView?.let {
                // The row is scaled to 1.5 times, and ViewFadeInAction's invoke is passed to
                // animateScale as a callback.
                it.animateScale(
                    1.5f,
                    ViewFadeInAction(it)::invoke
                )
            }
        }
    }

    /** Loads the settings again, e.g. after the favourite destination screen saved a change. */
    fun reloadSettings() {
        settingViewModel.reload()
    }

    companion object {
        /** The delegated properties in declaration order, as the Java click handlers name them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(SettingFragment::adapter as KProperty<Any?>)
    }
}
