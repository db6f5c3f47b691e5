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
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class StatusFragment : StatusHiltFragment<StatusFragmentBinding>() {


    override val layoutId: Int = R.layout.fragment_status

    /**
     * Activity-scoped, so this state is shared with the host activity and outlives this fragment's
     * view.
     */
    private val statusViewModel by activityViewModels<StatusViewModel>()
    override fun getViewModelOwner(): ViewModel {
        return statusViewModel
    }
    private val mainViewModel by activityViewModels<MainViewModel>()

    /** The location-settings button of the app-info block. */
    private val StatusFragmentBinding.ivOpenLocation: TextView get() = btnLocationSettingText

    // The observers of the blocks (their decompiled forms: StatusDriverNameBinder, StatusPaymentBinder,
    // StatusVehicleBinder, StatusAppInfoBinder). A block's warning icon and error show while its condition is not met.
    private fun bindDriverName(titleScreen: StatusViewModel.TitleScreen) {
        binding?.toolbar?.tvHeader?.text = titleScreen.title
    }

    private fun bindPaymentInfo(info: StatusViewModel.PaymentInfo) {
        val b = binding ?: return
        b.paymentTitleText.text = info.title
        b.paymentDescriptionText.text = info.description
        b.topUpTitleText.text = info.topUpTitle
        b.topUpDescriptionText.text = info.topUpDescription
        b.paymentErrorText.text = info.error
        b.paymentWarningIcon.visibility = if (info.isEnoughCondition) View.GONE else View.VISIBLE
        b.paymentErrorText.visibility = if (info.isEnoughCondition) View.GONE else View.VISIBLE
        b.paymentFrame.background = info.bgImage?.let { ContextCompat.getDrawable(requireContext(), it) }
        b.paymentBalanceText.text = info.balance
    }

    private fun bindVehicleInfo(info: StatusViewModel.VehicleInfo) {
        val b = binding ?: return
        b.vehicleTitleText.text = info.title
        b.valueVehicleText.text = info.valueVehicle
        b.titleVehicleText.text = info.titleVehicle
        b.valueModelVehicleText.text = info.valueModelVehicle
        b.titleNumberVehicleText.text = info.titleNumberVehicle
        b.valueNumberVehicleText.text = info.valueNumberVehicle
        b.titleModelVehicleText.text = info.titleModelVehicle
        b.errVehicleText.text = info.errVehicle
        b.frameInfoDriver.background = info.bgImage?.let { ContextCompat.getDrawable(requireContext(), it) }
        val warning = if (info.isEnoughCondition) View.GONE else View.VISIBLE
        val detail = if (info.isEnoughCondition) View.VISIBLE else View.GONE
        listOf(b.emptyView, b.errVehicleText, b.warningVehicleIcon).forEach { it.visibility = warning }
        listOf(b.titleVehicleText, b.valueVehicleText, b.titleModelVehicleText, b.valueModelVehicleText,
            b.titleNumberVehicleText, b.valueNumberVehicleText).forEach { it.visibility = detail }
    }

    private fun bindPermissionInfo(info: StatusViewModel.PermissionInfo) {
        val b = binding ?: return
        val warning = if (info.isEnoughCondition) View.GONE else View.VISIBLE
        b.appInfoTitleText.text = info.title
        b.warningAppInfoIcon.visibility = warning
        b.appInfoErrorText.text = info.error
        b.appInfoErrorText.visibility = warning
        b.lblPermissionText.text = info.lblPermission
        b.lblStatusPermissionText.text = info.lblStatusPermission
        b.valueStatusPermissionText.text = info.valueStatusPermission
        b.valuePermissionText.text = info.valuePermission
        b.batteryTitleText.text = info.batteryTitle
        b.batteryValueText.text = info.batteryValue
        b.appInfoBackground.setBackgroundResource(info.bgImage)
        b.btnLocationSettingText.text = info.btnLocationSetting
        b.btnLocationSettingText.visibility = warning
    }
    override fun setupViews() {
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, app.ui.handlers.StateUpdateLambda(2, this)::invoke)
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
            NavHostFragment.findNavController(this).navigateUp()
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
