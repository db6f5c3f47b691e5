/*
 * Shows a status screen made of title, payment, vehicle and permission blocks, each filled by its
 * own binder whenever the matching LiveData of the activity-scoped StatusViewModel changes; the
 * language list of MainViewModel goes to a separate handler. setupViews wires these observers, and
 * bindViews applies window insets and click handlers. The location button reads the latest
 * permission info to pick which settings screen to open, and the payment button sends a wallet
 * deeplink.
 */
package net.zallerel.driver.app.ui.main.fragment.status_driver

import android.content.Intent
import android.provider.Settings
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.StatusFragmentBinding
import app.deeplink4.sendDeeplink
import extensions.collectInLifecycle
import app.ui4.openAppSettings
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.R
import app.deeplink3.StatusHiltFragment
import app.ui.view.setDebouncedClickListener
import android.widget.TextView

class StatusFragment : StatusHiltFragment<StatusFragmentBinding>() {


    override val layoutId: Int = R.layout.fragment_status

    /**
     * Scoped to the activity, so this fragment shares one StatusViewModel instance with anything
     * else in the same activity that asks for it; getViewModelOwner hands it to the base class.
     */
    private val statusViewModel by activityViewModels<StatusViewModel>()
    override fun getViewModelOwner(): ViewModel {
        return statusViewModel
    }
    private val mainViewModel by activityViewModels<MainViewModel>()

    /** The location-settings button of the app-info block. */
    private val StatusFragmentBinding.ivOpenLocation: TextView get() = btnLocationSettingText

    override fun setupViews() {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again the next time setupViews runs.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, app.ui.handlers.StateUpdateLambda(2, this)::invoke)
        with(statusViewModel) {
            titleScreenLive.observe(viewLifecycleOwner, StatusDriverNameBinder(this@StatusFragment)::invoke)
            paymentInfoLive.observe(viewLifecycleOwner, StatusPaymentBinder(this@StatusFragment)::invoke)
            vehicleInfoLive.observe(viewLifecycleOwner, StatusVehicleBinder(this@StatusFragment)::invoke)

            permissionInfoLive.observe(viewLifecycleOwner, StatusAppInfoBinder(this@StatusFragment)::invoke)
        }
    }

    override fun bindViews() {
        collectInLifecycle(this) { top, bottom ->
            val binding = binding ?: return@collectInLifecycle
            binding.root.updatePadding(top = top, bottom = bottom)
        }

        val binding = binding ?: return
        binding.toolbar.btnBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }


        with(binding) {
            ivOpenLocation.setDebouncedClickListener {
                // Uses the latest permission info; if none has arrived yet, the tap does nothing.
                statusViewModel.permissionInfoLive.value?.run {
                    // A disabled location service sends the user to the system location settings;
                    // otherwise this app's own settings page is opened.
                    if (isLocationDisable) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        activity?.openAppSettings()
                    }
                }
            }
            ivPayment.setDebouncedClickListener {
                sendDeeplink("sampleapp://wallet", null)

            }
        }
    }

}
