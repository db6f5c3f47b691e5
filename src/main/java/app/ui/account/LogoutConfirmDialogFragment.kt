package app.ui.account

import analytics.tracking.AnalyticsLogger
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui4.CoroutineErrorHandler
import databinding.DialogConfirmLogoutAccountBinding
import errors.mapError
import app.ui.view.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmStateBinder
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel
import observers.FragmentObserver
import app.core.queue.Resource

class LogoutConfirmDialogFragment : BaseDialogFragment<DialogConfirmLogoutAccountBinding>() {

    override val layoutId: Int = navigation.R.layout.dialog_confirm_logout_account

    private val logoutViewModel: LogoutConfirmViewModel by viewModels()
    /**
     * Shared with the activity, so query params and language data come from the same MainViewModel
     * the rest of the screen uses.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the dialog's view is destroyed
     * rather than when the fragment is.
     */
    override fun setupViews() {
        logoutViewModel.screenInfo.observe(
            viewLifecycleOwner, LogoutConfirmStateBinder(this)
        )
        AccountEventHandler(this).apply {
            logoutViewModel.loadingState.observe(viewLifecycleOwner, this)
        }
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, FragmentObserver(1, this))
    }

    override fun bindViews() {
        binding?.apply {
            // Only this path dismisses. The positive path leaves the dialog open; its outcome
            // arrives through loadingState, observed by AccountEventHandler.
            tvNegative.setDebouncedClickListener {
                AnalyticsLogger.logAnalytics(
                    "log_out",
                    *mainViewModel.getQueryParams(),
                    "screen" to "profile",
                    "component" to "logout popup confirm",
                    "action" to "click",
                    "target" to "no account"
                )
                dismiss()
            }
            tvPositive.setDebouncedClickListener {
                // The event is logged before logout starts, so a confirm click is recorded even
                // when logout fails.
                AnalyticsLogger.logAnalytics(
                    "log_out",
                    *mainViewModel.getQueryParams(),
                    "screen" to "profile",
                    "component" to "logout popup confirm",
                    "action" to "click",
                    "target" to "confirm logout"
                )
                val viewModel = logoutViewModel
                // Publishes Loading, then Success(true) or the mapped error of the logout call
                viewModel.viewModelScope.launch(CoroutineErrorHandler + Dispatchers.IO) {
                    val state = viewModel.loadingState
                    state.k(Resource.Loading)
                    runCatching {
                        viewModel.logoutUseCase.logout()
                        // Reached only when logout() returns without throwing.
                        viewModel.loadingState.k(Resource.Success(true))
                    }.onFailure { state.k(Resource.Error(mapError(it))) }
                }
            }
        }
    }

}
