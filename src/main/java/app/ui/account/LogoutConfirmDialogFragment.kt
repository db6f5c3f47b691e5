/*
 * Shows a logout confirmation dialog whose two click targets each log a "log_out" analytics event:
 * one only dismisses, the other runs the logout use case. The view model's screenInfo is rendered
 * through LogoutConfirmStateBinder, and its loadingState is handled by AccountEventHandler. The
 * activity-scoped MainViewModel feeds listLanguageLive into the dialog's view model and supplies
 * the shared query params for each analytics call.
 */
package app.ui.account

import analytics.tracking.AnalyticsLogger
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui4.exceptionHandler as CoroutineErrorHandler
import app.ui.binding3.ProgressBinding
import errors.parseError as mapError
import app.ui.view.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmStateBinder
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel
import app.core.queue.Resource

class LogoutConfirmDialogFragment : HiltFragment<ProgressBinding>() {

    override fun getLayoutId(): Int = app.resources2.LayoutRes.dialog_confirm_logout_account

    /**
     * Fragment-scoped through viewModels(), so its screenInfo and loadingState belong to this
     * dialog alone.
     */
    val logoutViewModel: LogoutConfirmViewModel by viewModels()
    /**
     * Obtained with activityViewModels(), so it is the host activity's instance and is shared with
     * other fragments of that activity.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    override fun setupViews() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // re-created views do not stack duplicate observers.
        logoutViewModel.screenInfo.observe(
            viewLifecycleOwner, LogoutConfirmStateBinder(this)::invoke
        )
        AccountEventHandler(this).apply {
            logoutViewModel.loadingState.observe(viewLifecycleOwner, this::invoke)
        }
        // Every emission of the language list is forwarded unchanged to sendText.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, logoutViewModel::sendText)
    }

    override fun bindViews() {
        binding?.apply {
            // The cancel path logs target "no account" and closes the dialog without touching
            // loadingState.
            titleView.setDebouncedClickListener {
                // The spread puts the main view model's query param pairs first, followed by the
                // fixed screen, component, action and target pairs.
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
            valueView.setDebouncedClickListener {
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
                    // postValue is required here because the coroutine runs on Dispatchers.IO, and
                    // setting a LiveData value directly off the main thread throws.
                    state.postValue(Resource.Loading)
                    runCatching {
                        viewModel.logoutUseCase.execute()
                        // Success(true) is posted only if execute returns normally; any throwable
                        // from it is converted by mapError into an Error.
                        viewModel.loadingState.postValue(Resource.Success(true))
                    }.onFailure { state.postValue(Resource.Error(mapError(it))) }
                }
            }
        }
    }

}
