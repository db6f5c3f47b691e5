package net.zallerel.driver.app.ui.main.fragment.status_driver

import android.content.Intent
import android.provider.Settings
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.StatusFragmentBinding
import deeplink.sendDeeplink
import extensions.collectInLifecycle
import extensions.openAppSettings
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.R
import app.deeplink3.StatusHiltFragment
import app.ui.view.setDebouncedClickListener

class StatusFragment : StatusHiltFragment<StatusFragmentBinding>() {


    override val layoutId: Int = R.layout.fragment_status

    /**
     * Activity-scoped, so this state is shared with the host activity and outlives this fragment's
     * view.
     */
    private val statusViewModel by activityViewModels<StatusViewModel>()
    override fun getViewModel(): ViewModel {
        return statusViewModel
    }
    private val mainViewModel by activityViewModels<MainViewModel>()
    override fun setupViews() {
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ::onChangeLanguage)
        with(statusViewModel) {
            titleScreenLive.observe(viewLifecycleOwner, ::bindDriverName)
            paymentInfoLive.observe(viewLifecycleOwner, ::bindPaymentInfo)
            vehicleInfoLive.observe(viewLifecycleOwner, ::bindVehicleInfo)

            permissionInfoLive.observe(viewLifecycleOwner, ::bindPermissionInfo)
        }
    }

    override fun bindViews() {
        // The collector can fire after the view is destroyed, so a null binding skips the update.
        collectInLifecycle(this) { top, bottom ->
            val binding = binding ?: return@collectInLifecycle
            binding.root.updatePadding(top = top, bottom = bottom)
        }

        val binding = binding ?: return
        binding.toolbar.btnBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).m()
        }


        with(binding) {
            ivOpenLocation.setDebouncedClickListener {
                // Nothing happens if no permission info has been published yet.
                statusViewModel.permissionInfoLive.value?.run {
                    // Device location is switched off, so open the system location settings;
                    // otherwise open this app's settings page.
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
