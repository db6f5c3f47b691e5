/*
 * Shows a pin entry screen. Once four characters are typed, the pin and the last known location go
 * through NowViewModel.acceptOrderNowUseCase, and the result is posted to resultState. Location
 * and language updates come from the activity-scoped MainViewModel, and analytics context comes
 * from TripGlobalViewModel. Any result, success or error, just clears the pin field so another pin
 * can be entered.
 */
package net.zallerel.driver.app.ui.main.fragment.now

import analytics.tracking.AnalyticsLogger
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.deeplink.order.InjectableFragment
import net.zallerel.driver.app.R
import app.ui.binding3.PinBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setInvisible
import app.ui.view.setVisibleOrGone
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler as coroutineExceptionHandler
import app.ui4.hideKeyboardInFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel

class NowFragment : InjectableFragment<PinBinding>() {
    /**
     * Kept as the Lazy itself, and viewModel below resolves it on first access.
     */
    @JvmField val nowViewModel = viewModels<NowViewModel>()
    override val viewModel: NowViewModel get() = nowViewModel.value
    override val layoutId: Int = R.layout.fragment_now
    override fun getViewModelOwner() = viewModel

    private val mainViewModelOwner: MainViewModel by activityViewModels()
    private val onGoingMainViewModelOwner: OngoingMainViewModel by activityViewModels()
    private val tripGlobalViewModel: TripGlobalViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // The pin view takes focus on start, so the keyboard is hidden when the view goes away.
        hideKeyboardInFragment()
    }

    override fun initView() {
        // Applies the top and bottom padding supplied by collectInLifecycle to the root view, and
        // skips it once binding is gone.
        collectInLifecycle { paddingTop, paddingBottom ->
            binding?.root?.updatePadding(
                top = paddingTop,
                bottom = paddingBottom
            )
        }

        val nowBinding = binding ?: return
        val header = nowBinding.includeToolbar
        header.vLine.setVisibleOrGone(false)
        header.tvHeader.setInvisible(true)
        header.ivBack.setDebouncedClickListener {
            clearBackStack()
        }
        // Posting defers the focus request to the view's message queue, after the current setup
        // pass.
        nowBinding.pinView.post {
            nowBinding.pinView.requestFocus()
        }
        nowBinding.pinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A complete 4-digit pin triggers order matching
                if (s?.length == 4) {
                    AnalyticsLogger.logAnalytics(
                        "now_order_matching",
                        *tripGlobalViewModel.buildAnalyticsParams(),
                        "screen" to "acme instant",
                        "component" to "pin input",
                        "action" to "input",
                        "target" to "matching order",
                        "input" to s.toString()
                    )
                    tripGlobalViewModel.logDeviceInfo()

                    // Copied to a String before launching because the Editable is cleared later by
                    // the resultState observer.
                    val pinCode = s.toString()
                    // Launched in the view model's scope, so the request keeps running if the view
                    // is destroyed. lastLocation stays null until locationState has emitted.
                    viewModel.viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
                        viewModel.resultState.postValue(
                            viewModel.acceptOrderNowUseCase(pinCode, viewModel.lastLocation)
                        )
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    override fun setupViews() {
        viewModel.titleInfo.observe(viewLifecycleOwner) {
            binding?.includeToolbar?.tvHeader?.text = it
        }
        viewModel.resultState.observe(viewLifecycleOwner) {
            // Clearing the text calls afterTextChanged with length zero, which does not start
            // another request.
            binding?.pinView?.setText(null)
        }

        mainViewModelOwner.locationState.observe(viewLifecycleOwner) {
            viewModel.lastLocation = it
        }

        mainViewModelOwner.listLanguageLive.observe(viewLifecycleOwner) {
            viewModel.sendText(it)
        }
    }
}
