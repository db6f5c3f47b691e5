/*
 * Shows the receive-confirmation screen as a list. setupViews connects this screen's view model
 * and the activity-wide trip view model to binders and handlers. initView fits paddings to insets,
 * sets the back and accept clicks, and builds the list adapter. Data moves from the view models'
 * LiveData and flows into those helpers, each tied to the view lifecycle. The accept click goes
 * the other way, passing photo paths from this screen's view model to the trip view model's
 * confirm. Both setup methods read the nullable binding and skip their view work when it is
 * absent.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.ui.view.setDebouncedClickListener
import androidx.navigation.fragment.NavHostFragment
import app.confirmreceive.observer.ConfirmReceiveObserver
import app.confirmreceive.observer.ConfirmReceiveStateHandler
import app.confirmreceive.observer.ConfirmReceiveTextBinder
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveTextBinder as PaymentInfoBinder
import app.confirmreceive.observer.DebouncedCameraClick
import app.confirmreceive.observer.EmptyClickListener
import app.confirmreceive.observer.HiltFragmentBase
import app.confirmreceive.observer.HorizontalLayoutFactory
import app.confirmreceive.observer.ObserverDispatcher
import app.confirmreceive.observer.ConfirmReceiveCallback
import app.confirmreceive.observer.ScreenUpdateHandler
import app.confirmreceive.observer.ViewModelObserver
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.base.ui.adapters.ViewItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.binding3.AbstractListBinding2
import delegates.autoCleared
import app.ui4.collectInLifecycle
import app.ui4.dpToPx
import androidx.lifecycle.asFlow
import net.zallerel.driver.app.ui.adapters.ListAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraAdapter
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.WarningAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import kotlin.jvm.internal.Ref
import net.zallerel.driver.app.R

class ConfirmReceiveFragment : HiltFragmentBase<AbstractListBinding2>() {

    @JvmField var pendingPosition: Int? = null

    @JvmField var pendingTitle: String? = null

    override val layoutId: Int = R.layout.fragment_confirm_receive

    override val viewModel: ConfirmReceiveViewModel by viewModels()

    /**
     * Activity-scoped, so its state is shared with other fragments of the same activity, unlike
     * the fragment-scoped viewModel above.
     */
    val tripViewModel by activityViewModels<TripGlobalViewModel>()

    /**
     * Registered in a property initializer, while the fragment is being constructed, which the
     * Activity Result API requires. Results are handed to ConfirmReceiveCallback together with
     * this fragment.
     */
    @JvmField val receiveCameraLauncher =
        registerForActivityResult(StartActivityForResultContract(), ConfirmReceiveCallback(this))

    // Cleared together with the view.
    var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        // Copied to a local so that the null check holds inside the lambdas below, which capture
        // this value.
        val binding = binding
        if (binding != null) {
            viewModel.titleInfo.observe(viewLifecycleOwner) { ConfirmReceiveTextBinder(binding)(it) }
            viewModel.paymentInfo.observe(viewLifecycleOwner) { PaymentInfoBinder(binding)(it) }
            viewModel.buttonInfo.observe(viewLifecycleOwner) { ConfirmReceiveStateBinder(binding)(it) }
            viewModel.buttonState.observe(viewLifecycleOwner) { ConfirmReceiveStateHandler(this)(it) }
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
            // Each emission builds a new ConfirmReceiveObserver and keeps only ViewItem elements;
            // for example, a list of three with one non-ViewItem reaches it with two.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.viewItemList.asFlow().collect { ConfirmReceiveObserver(viewModel, binding, this@ConfirmReceiveFragment).emit(it.filterIsInstance<ViewItem>()) } }
        }
        // These observers sit outside the binding check, so they are registered even when binding
        // is null.
        tripViewModel.orderDetail.observe(viewLifecycleOwner) { ScreenUpdateHandler(0, this)(it) }
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner) { ViewModelObserver(0, this)(it) }
        tripViewModel.confirmFlow.observe(viewLifecycleOwner) { ObserverDispatcher(0, this)(it) }
    }

    override fun initView() {
        // Without a binding, none of the views below are set up.
        val binding = binding ?: return
        binding.root.setOnClickListener(EmptyClickListener())
        // Top/bottom offsets go to the root; the list keeps an extra 168dp at the bottom.
        collectInLifecycle { top, bottom ->
            binding.root.setPadding(binding.root.paddingLeft, top, binding.root.paddingRight, bottom)
            // Example: a 48px bottom inset plus 168dp worth 336px gives the list a bottom padding
            // of 384px, while its left, right and top paddings keep their current values.
            binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, 168.dpToPx() + bottom)
        }
        // Clicking the included view pops this screen off the navigation back stack.
        binding.includedBinding.root.setDebouncedClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.headerBinding.acceptView.setDebouncedClickListener {
            // Only the non-blank photo paths are sent; nothing is confirmed when there are none.
            viewModel.photoPaths.value
                ?.filter { it.isNotBlank() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { tripViewModel.confirm(uploads = it) }
        }

        // The nested ListAdapter shows camera items in a horizontal list. The single LongRef is
        // created here and shared by every click that goes through that DebouncedCameraClick.
        val multiAdapter = MultiAdapter(
            TitleAdapter(),
            WarningAdapter(),
            KeyValueAdapter(),
            ListAdapter(
                arrayOf(CameraAdapter(DebouncedCameraClick(Ref.LongRef(), 0, this)::invoke)),
                providerLayoutManager = { HorizontalLayoutFactory.INSTANCE(it) as RecyclerView.LayoutManager }
            )
        )
        // Attached to the RecyclerView before it is stored in the autoCleared property.
        multiAdapter.setRecyclerView(binding.recyclerView)
        adapter = multiAdapter
    }
}
