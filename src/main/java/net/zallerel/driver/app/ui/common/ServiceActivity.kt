/*
 * Starts the app's service every time the activity resumes, on top of the popup handling it
 * inherits.
 */
package net.zallerel.driver.app.ui.common

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gps.startServiceCoroutine
import app.ui4.exceptionHandler

abstract class ServiceActivity<DataBinding : ViewDataBinding> : PopupActivity<DataBinding>() {

    override fun onResume() {
        super.onResume()
        // Runs on the IO dispatcher, so the start does not block the main thread; errors go to
        // exceptionHandler.
        lifecycleScope.launch(exceptionHandler + Dispatchers.IO) {
            startServiceCoroutine(this@ServiceActivity)
        }
    }


}
