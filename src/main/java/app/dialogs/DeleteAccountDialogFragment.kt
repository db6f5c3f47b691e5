/*
 * Shows the delete-account confirmation dialog, where one choice only closes it and the other
 * opens the delete confirm screen, each logging its own analytics event first. A
 * DeleteConfirmViewModel scoped to this dialog feeds screen info, while an activity-scoped
 * MainViewModel feeds language data and query parameters. setupViews wires the observers and
 * bindViews the click handlers.
 */
package app.dialogs

import analytics.tracking.AnalyticsLogger
import androidx.fragment.app.createViewModelLazy as createViewModel
import app.resources2.LayoutRes
import app.confirmreceive.observer.ViewModelObserver
import app.resources2.ResourceIds
import app.ui.binding3.ProgressBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.NavigationSlideKt.navigateWithSlideAnimations
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmStateBinder
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel

class DeleteAccountDialogFragment :
    DeleteFragmentBase<ProgressBaseBinding>() {

    override fun getLayoutId() = LayoutRes.dialog_confirm_delete_account

    override fun setupViews() {
        val innerViewModel = deleteViewModel
        // Observed with viewLifecycleOwner, so updates stop once the dialog's view is destroyed;
        // each screenInfo value goes to a DeleteConfirmStateBinder bound to this dialog.
        innerViewModel.screenInfo.observe(viewLifecycleOwner, DeleteConfirmStateBinder(this)::invoke)
        // Each language map is handed to the dialog's own view model, which builds its texts.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ViewModelObserver(3, this)::invoke)
    }

    override fun bindViews() {
        // With no binding, no click handlers are attached.
        val b = binding ?: return
        // titleText is the cancel choice: it logs target "no delete" and only dismisses.
        b.titleText.setDebouncedClickListener {
            AnalyticsLogger.logAnalytics(
                "delete_account",
                *mainViewModel.getQueryParams(),
                "screen" to "profile",
                "component" to "delete popup confirmation",
                "action" to "click",
                "target" to "no delete"
            )
            dismiss()
        }
        // messageText is the confirm choice; the query parameters are spread before the fixed
        // screen, component, action and target pairs.
        b.messageText.setDebouncedClickListener {
            AnalyticsLogger.logAnalytics(
                "delete_account",
                *mainViewModel.getQueryParams(),
                "screen" to "profile",
                "component" to "delete popup confirmation",
                "action" to "click",
                "target" to "confirm delete"
            )
            // Navigation runs before dismiss(), through the nav controller found from this dialog.
            navigateWithSlideAnimations(NavHostFragment.findNavController(this), ResourceIds.action_global_deleteConfirmFragment, null, 0)
            dismiss()
        }
    }

    /**
     * The owner is the dialog itself, so deleteViewModel lives in the dialog's own ViewModelStore
     * and is not shared with the activity.
     */
    private val owner: ViewModelStoreOwner by lazy(mode = LazyThreadSafetyMode.NONE) { this }
    private val deleteViewModel by createViewModel(DeleteConfirmViewModel::class, { owner.viewModelStore }, { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }, { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })

    /** The view model as the merged Java observer reads it (ViewModelObserver case 3). */
    val confirmViewModel: DeleteConfirmViewModel get() = deleteViewModel

    /**
     * Scoped to the activity, so this resolves to the MainViewModel held in the activity's store
     * rather than a new one per dialog.
     */
    private val mainViewModel by createViewModel(MainViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })
}
