/*
 * Shows a dialog that cannot be cancelled, driven by the LiveData of BeltaDexTimeoutViewModel.
 * setupViews sends screenInfo to BeltaDexTimeoutBinder and dispatchState to DialogErrorHandler. A
 * tap on titleText runs the ONLINE request on IO and reports its progress through dispatchState as
 * Loading, then Success or Error.
 */
package app.beltadex

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.queue.Resource
import app.resources2.LayoutRes
import app.ui.binding3.AbstractProgressBinding
import app.ui.dialogs.DialogKeyListener
import app.ui.dialogs.ViewClickListener
import app.ui.view.setDebouncedClickListener
import app.ui4.*
import app.ui4.exceptionHandler
import errors.toDomainError as unwrapError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutBinder
import net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel

class BeltaDexTimeoutDialogFragment :
    InjectableFragment<AbstractProgressBinding>() {

    override fun getLayoutId(): Int
        = LayoutRes.dialog_notify_lock_dispatch_timeout

    val viewModel by viewModels<BeltaDexTimeoutViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ViewClickListener())
        // The width is the display width minus getDimen24() on each side, so a 1080 px display
        // with a 24 px dimen gives 1032. With no context it falls back to WRAP_CONTENT.
        val width = context?.let { it.getDisplayWidth() }?.let {
            it - getDimen24() * 2
        } ?: WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Neither back press nor a tap outside the dialog closes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun setupViews() {
        dialog?.setOnKeyListener(DialogKeyListener())
        viewModel.apply {
            screenInfo.observe(viewLifecycleOwner, BeltaDexTimeoutBinder(this@BeltaDexTimeoutDialogFragment)::invoke)
            dispatchState.observe(viewLifecycleOwner, DialogErrorHandler(this@BeltaDexTimeoutDialogFragment)::invoke)
        }
    }

    override fun bindViews() {
        (binding ?: return).titleText.setDebouncedClickListener {
            // Taps are ignored while a request is in flight, so repeated taps do not start
            // overlapping requests.
            if (viewModel.dispatchState.value !is Resource.Loading) {
                viewModel.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                    // This uses postValue because the coroutine runs on Dispatchers.IO, off the
                    // main thread.
                    viewModel.dispatchState.postValue(Resource.Loading)
                    try {
                        viewModel.accountUseCase.requestResult("ONLINE")
                        // The stored timeout is cleared only after requestResult returns without
                        // throwing; a failure leaves it unchanged and posts Error.
                        viewModel.authSharedPrefs.beltaDexTimeout = 0L
                        viewModel.dispatchState.postValue(Resource.Success(false))
                    } catch (t: Throwable) {
                        viewModel.dispatchState.postValue(Resource.Error(t.unwrapError()))
                    }
                }
            }
        }
    }
}
