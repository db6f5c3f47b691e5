/*
 * Hosts the notification screens in a fragment container layout and gives the base activity a
 * NotificationViewModel through createViewModel.
 */
package net.zallerel.driver.app.ui.notification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import app.ui.binding3.FragmentContainerBaseBinding
import app.display.makeActivityBarsTransparent
import app.resources2.LayoutRes

class NotificationActivity : Hilt_NotificationActivity<FragmentContainerBaseBinding>() {

    override val layoutId = LayoutRes.activity_notification_v2

    /**
     * Activity-scoped, so fragments that use activityViewModels get this same instance.
     */
    private val viewModel by viewModels<NotificationViewModel>()

    override fun createViewModel(): ViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it comes before any setup the base class does there.
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)
    }

    override fun init() {

    }

}
