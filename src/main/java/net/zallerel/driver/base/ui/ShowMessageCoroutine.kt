/*
 * Shows a lost-connection confirm dialog using texts from the activity's view model, once that
 * model's text map has a value.
 */
package net.zallerel.driver.base.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.first

suspend fun showMessageCoroutine(activity: FragmentActivity) {
    val host = activity as? BaseActivity<*> ?: return
    val model = host.createViewModel() as? BaseViewModel ?: return
    // first() suspends until the LiveData emits, and each early return shows nothing.
    val map = model.textMap?.asFlow()?.first() ?: return
    (activity as? ConfirmDialogHost)?.showConfirmSuspend(
        activity.supportFragmentManager,
        false,
        message = map["popup_lostconnection_des"].orEmpty(),
        positiveText = map["popup_accepterrorapi_btn"].orEmpty()
    )
}
