/*
 * Shows a bottom sheet dialog listing selectable methods. setupViews wires the close button and
 * builds a MultiAdapter around a MethodAdapter whose select action holds this fragment.
 * onViewCreated keeps the list's bottom padding tied to a collected value. observeViewModels feeds
 * the local view model's title and items, and the activity-scoped trip view model's language list,
 * into the screen.
 */
package net.zallerel.driver.app.ui.trip.fragment.business

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import net.zallerel.driver.app.R
import app.privolia.PrivoLiaFragmentBase
import app.privolia.PrivoLiaSelectAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding3.RecyclerBaseBinding2
import delegates.autoCleared
import app.ui.fragment.BottomSheetShowListener
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.business.adapters.MethodAdapter
import app.ui.handlers.StateUpdateLambda
import app.ui.observers.ObserverDispatcher
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.ui4.ScreenSizes
import utils.collectInLifecycle
import app.ui.view.setDebouncedClickListener

/**
 * Bottom sheet listing the selectable methods.
 */
class PrivoLiaFragment : PrivoLiaFragmentBase<RecyclerBaseBinding2>() {

    override val layoutId = R.layout.fragment_select_method

    // ViewModels
    val viewModel by viewModels<PrivoLiaViewModel>()
    /**
     * Obtained from the host activity, so it is shared with other fragments of that activity that
     * request it the same way.
     */
    private val tripViewModel by activityViewModels<TripGlobalViewModel>()

    var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        // With no binding, neither the close button nor the adapter is set up.
        val b = binding ?: return
        b.ivClose.setDebouncedClickListener { dismiss() }
        binding?.let {
            adapter = MultiAdapter(
                MethodAdapter(
                    PrivoLiaSelectAction(this@PrivoLiaFragment),
                ),
            ).apply {
                setRecyclerView(it.recyclerView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        collectInLifecycle { _, bottom ->
            val recyclerView = b.recyclerView
            // Left, top and right padding are kept. Bottom becomes spacing plus the collected
            // value, e.g. 16 plus 24 gives 40.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                ScreenSizes.bottomSpacing() + bottom,
            )
        }
    }

    /** Closes the sheet once the choice is sent (PrivoLiaSelectAction calls it by this name). */
    fun g0() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast requires the base dialog to be a BottomSheetDialog, otherwise a
            // ClassCastException is thrown.
            setOnShowListener(BottomSheetShowListener(this as BottomSheetDialog, 2))
        }
    }

    override fun observeViewModels() {
        viewModel.apply {
            // Both view model observers are registered only when binding exists. With a null
            // binding, no title or item updates reach the screen.
            binding?.let { b ->
                titleInfo.observe(viewLifecycleOwner) { b.uiStateUpdate(it) }
                viewItemList.observe(viewLifecycleOwner, StateUpdateLambda(8, this@PrivoLiaFragment)::invoke)
            }
        }

        // Registered even without a binding. It is tied to the view lifecycle, so delivery stops
        // when the view is destroyed.
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner, ObserverDispatcher(6, this)::invoke)
    }
}
