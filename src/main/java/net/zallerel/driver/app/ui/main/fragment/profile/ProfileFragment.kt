/*
 * Shows the profile screen by binding translated labels and profile details from ProfileViewModel
 * into the DetailInfoBinding views, and wires the back, delete-account and logout buttons.
 * setupViews only registers observers tied to viewLifecycleOwner, while initView applies system
 * bar insets and sets click listeners. Every view access goes through a null-checked binding, so
 * an update that arrives while binding is null is skipped.
 */
package net.zallerel.driver.app.ui.main.fragment.profile

import analytics.tracking.AnalyticsLogger.logAnalytics
import app.deeplink2.ProfileHiltBase
import app.dialogs.DeleteAccountDialogFragment
import app.resources2.LayoutRes
import app.ui.account.LogoutConfirmDialogFragment
import app.ui.binding3.DetailInfoBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import app.ui4.observeSystemBarInsets
import callbacks.FragmentActionCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import net.zallerel.driver.app.ui.main.MainViewModel

class ProfileFragment : ProfileHiltBase<DetailInfoBinding>() {

    private val layoutResId: Int = LayoutRes.fragment_profile
    /**
     * Scoped to this fragment, whereas mainViewModel is shared with the host activity.
     */
    private val profileViewModel by viewModels<ProfileViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override val layoutId: Int get() {
        return layoutResId
    }

    /**
     * Hands the base class the fragment-scoped ProfileViewModel rather than the shared
     * MainViewModel.
     */
    override fun getViewModelOwner(): ViewModel {
        return profileViewModel
    }

    override fun setupViews() {
        profileViewModel.titleInfo.observe(viewLifecycleOwner) {
            binding?.headerInclude?.titleText?.text = it
        }
        profileViewModel.deleteInfo.observe(viewLifecycleOwner) {
            binding?.tvDeleted?.text = it
        }

        profileViewModel.logoutInfo.observe(viewLifecycleOwner) {
            binding?.btnLogOut?.text = it
        }

        // The LiveData is turned into a Flow for lifecycle-bound collection, and each ProfileInfo
        // goes to a new ProfileStateCollector only while binding is non-null.
        profileViewModel.profileInfo.asFlow().collectInLifecycle(viewLifecycleOwner) {
            binding?.apply {
                ProfileStateCollector(this@ProfileFragment, profileViewModel).emit(it)
            }
        }

        mainViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            // Each language list emission is passed to a FragmentActionCallback built for this
            // fragment with the argument 2.
            FragmentActionCallback(this@ProfileFragment, 2)(it)
        }
    }

    override fun initView() {
        // Keep the content clear of the system bars
        observeSystemBarInsets { top, bottom ->
            val root = binding?.root ?: return@observeSystemBarInsets
            // Only top and bottom take the inset sizes, and the existing horizontal padding is
            // kept; binding is read inside the callback, not captured, so a null binding at that
            // moment skips the update.
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }

        // With no binding, none of the click listeners below are set.
        val b = binding ?: return
        b.headerInclude.btnBack.setDebouncedClickListener {
            clearBackStack()
        }

        b.tvDeleted.setDebouncedClickListener {
            run {
                // The shared tracking parameters are spread ahead of the screen-specific pairs in
                // the same event.
                logAnalytics(
                    "delete_account",
                    *mainViewModel.trackingParams(),
                    "screen" to "profile",
                    "component" to "delete button",
                    "action" to "click",
                    "target" to "delete account"
                )
            }

            // The event is logged before the dialog opens, so it is recorded even if the user then
            // cancels.
            DeleteAccountDialogFragment().show(parentFragmentManager, "")
        }

        b.btnLogOut.setDebouncedClickListener {
            run {
                logAnalytics(
                    "log_out",
                    *mainViewModel.trackingParams(),
                    "screen" to "profile",
                    "component" to "logout button",
                    "action" to "click",
                    "target" to "logout account"
                )
            }

            // As with delete, the click is logged before the confirmation is shown.
            LogoutConfirmDialogFragment()
                .show(parentFragmentManager, "")
        }
    }
}
