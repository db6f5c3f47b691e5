/*
 * Shows a list screen for rejecting an eye warning, driven by EyeRejectViewModel. setupViews binds
 * the view model's title, button and list data to observers tied to viewLifecycleOwner. initView
 * applies system-bar insets, shows the header, wires the accept and back buttons, and builds a
 * MultiAdapter that combines info rows with cancel-reason rows. The adapter is kept in a
 * view-scoped holder, so adapterDelegate is null while the fragment has no view.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning.reject

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import net.zallerel.driver.base.ui.BaseFragment
import app.valdevik.reject.EyeRejectDataCollector
import app.valdevik.reject.EyeRejectMessageSetter
import app.valdevik.reject.HiltComponentFragment
import app.valdevik.reject.sendEyeLogging
import app.ui4.FragmentProperty
import delegates.binding

import callbacks.LanguageListObserver

import databinding.FragmentListBinding

import delegates.autoCleared

import extensions.collectIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.nav.invoice.CallOrRejectActionHandler as CancelReasonListener

import net.zallerel.driver.app.ui.adapters.InfoAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter

import history.FragmentResultCallback

import net.zallerel.driver.app.R

import app.ui4.exceptionHandler as CoroutineErrorHandler
import util.onWindowInsets

import app.ui.view.setDebouncedClickListener
import views.setVisible

class EyeRejectFragment : HiltComponentFragment<FragmentListBinding>() {

    override val layoutId = R.layout.fragment_list

    override val viewModel: EyeRejectViewModel by viewModels()

    @get:JvmName("viewModelOwnerValue") private val viewModelOwner: ViewModel
        get() = viewModel

    /**
     * Shared with the host activity, so the language list observed below comes from activity-wide
     * state rather than this screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /** The list adapter's view-scoped holder. */
    private val adapterHolder: FragmentProperty<MultiAdapter> = binding()

    /**
     * Assigning this stores the adapter into adapterHolder, which is where adapterDelegate reads
     * it back.
     */
    private var adapter: MultiAdapter by adapterHolder

    /** The list adapter, or null while the fragment has no view (read by EyeRejectDataCollector). */
    val adapterDelegate: MultiAdapter? get() = adapterHolder.value

    override fun setupViews() {
        with(viewModel) {
            // Each observer is registered on viewLifecycleOwner, so updates stop when the view is
            // destroyed and resume with a new view.
            titleInfo.observe(viewLifecycleOwner, EyeRejectMessageSetter(this@EyeRejectFragment)::invoke)
            buttonInfoLoading.observe(viewLifecycleOwner, FragmentResultCallback(this@EyeRejectFragment, 4)::invoke)
            buttonInfo.observe(viewLifecycleOwner, EyeRejectStateObserver(this@EyeRejectFragment)::invoke)
            //list
            viewItemListDisplay.asFlow().collectIn(viewLifecycleOwner, EyeRejectDataCollector(this, (this@EyeRejectFragment)))
            mainViewModel.listLanguageLive.observe(
                /* owner = */ viewLifecycleOwner,
                /* observer = */ LanguageListObserver(6, this@EyeRejectFragment)
            )
        }
    }

    override fun initView() {
        // Keeps the content clear of the system bars
        onWindowInsets { top, bottom ->
            binding?.root?.apply {
                // Left and right padding stay as they are, while top and bottom take the inset
                // values; for example, insets of 24 and 48 give padding (left, 24, right, 48).
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
        binding?.apply {
            with(headerInclude) {
                root.setVisible(true)
                //accept
                acceptView.setDebouncedClickListener {
                    // Falls back to an empty string when the argument is missing or null, so the
                    // logging call still runs.
                    val fraudId = arguments?.getString("fraudId", "") ?: ""
                    // Runs in the view model's scope on the IO dispatcher, so the call is not tied
                    // to the view's lifetime; CoroutineErrorHandler is added to the coroutine
                    // context.
                    viewModel.viewModelScope.launch(CoroutineErrorHandler + Dispatchers.IO) {
                        viewModel.sendEyeLogging(fraudId)
                    }
                }

            }
            //action
            actionInclude.ivBack.setDebouncedClickListener { clearBackStack() }
            //this list
            adapter = MultiAdapter(InfoAdapter(), CancelTripAdapter(CancelReasonListener(this@EyeRejectFragment, 1)::invoke)).apply {
                setRecyclerView(recyclerView)
            }
        }
    }
}
