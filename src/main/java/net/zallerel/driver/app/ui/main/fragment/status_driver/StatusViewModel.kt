/*
 * Builds the driver diagnostics screen state from language strings, the account profile, the
 * wallet, a remote diagnostic config, a polled location check and a battery flag set from outside.
 * Each source feeds its own LiveData. Merged LiveData for the payment, acceptance, vehicle and
 * permission sections are recomputed from the sources listed for them, and skip a pass until every
 * input they read has a value. Each section computes isEnoughCondition and picks a normal or
 * warning background from it. diagnosticInfoLive folds the four sections' flags into one error
 * flag.
 */
package net.zallerel.driver.app.ui.main.fragment.status_driver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import balance.CurrentBalanceUseCase
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import java.text.DecimalFormat
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import language.LanguageUseCase
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.model.DiagnosticConfig
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.base.entity.WalletResponse
import app.usecase.AccountRepositoryHolder
import app.core.queue.Resource
import app.core.queue.asSuccess
import net.zallerel.driver.app.R
import app.di.LocationHolder as AppSession

class StatusViewModel(
    private val languageAsyncUseCase: LanguageUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder,
    private val getCurrentBalanceAsyncUseCase: CurrentBalanceUseCase,
) : BaseViewModel() {


    /**
     * Hands the base class the same language stream the sections read.
     */
    override val textMap get() = languageLive

    // The location service counts as running while updates keep arriving within 7 seconds.
    val locationServiceLive = launchLiveData<Boolean> {
        // The first check runs only after 60 s, so the seeded true below stands for that first
        // minute even if no fix has arrived; later checks run every 2 s.
        delay(60000)
        while (coroutineContext.isActive) {
            // With no last location the time falls back to 0, so the difference is the whole epoch
            // time and the result is false; a fix 5000 ms old gives 5000 < 7000, which is true.
            setIfNotEqual(System.currentTimeMillis() - (AppSession.lastLocation?.time ?: 0L) < 7000)
            delay(2000)
        }
    }.apply {
        // Seeds true so the permission section can build before the first poll; without a value,
        // permissionInfoLive would return early.
        value = true
    }

    /** Whether location updates are still being delivered (locationServiceLive), for MainActivity. */
    val deliveryStatus: Flow<Boolean> get() = locationServiceLive.asFlow()

    /**
     * Nothing in this class writes it, so until a caller sets a value, permissionInfoLive and
     * through it diagnosticInfoLive produce nothing.
     */
    val batteryUnrestrictedLive = MutableLiveData<Boolean>()

    val languageLive = launchLiveData {
        languageAsyncUseCase().collect {
                setIfNotEqual( it)
            }
    }

    val accountStateLive: MutableLiveData<Resource<Account>> = launchLiveData {
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect {
            postValue(it)
        }
    }

    val walletStateLive: MutableLiveData<Resource<WalletResponse>> = launchLiveData {
        // Loading is posted before subscribing so the state is non-null at once; paymentInfoLive
        // still waits, since asSuccess() yields no data for Loading.
        postValue(Resource.Loading)
        getCurrentBalanceAsyncUseCase.repository.observeWallet(true).collect {
            postValue(it)
        }
    }
    /**
     * The sections require this state to be non-null but use the config only on success, so while
     * it is Loading or failed they fall back to their built-in thresholds.
     */
    val diagnosticConfigStateLive: MutableLiveData<Resource<DiagnosticConfig>> = launchLiveData {
        postValue(Resource.Loading)
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("diagnostic_config"),
            DiagnosticConfig::class.java
        )
            .collect {
                postValue(it)
            }
    }

    val titleScreenLive = mergeLiveData<TitleScreen>(
        arrayOf(languageLive)
    ) {
        val lang = languageLive.value ?: return@mergeLiveData
        // A missing key gives an empty title rather than skipping the update.
        setIfNotEqual( TitleScreen(lang["diagnostics_header"] ?: ""))
    }

    val paymentInfoLive = mergeLiveData(
        arrayOf(walletStateLive, accountStateLive, languageLive, diagnosticConfigStateLive)
    ) {
        // The wallet only supplies the balance text; the threshold test below uses the account's
        // balance.
        val currentWallet = walletStateLive.value?.asSuccess()?.data ?: return@mergeLiveData
        val acc = accountStateLive.value?.asSuccess()?.data ?: return@mergeLiveData
        val lang = languageLive.value ?: return@mergeLiveData
        val configState = diagnosticConfigStateLive.value ?: return@mergeLiveData
        val config = configState.asSuccess()?.data
        // The comparison is strict: with no config the limit is 1000.0, so a balance of exactly
        // 1000.0 fails and 1000.01 passes; a null balance counts as 0.0.
        val isEnoughCondition =
            (acc.balance ?: 0.0) > (config?.diagnosticBalance ?: 1000.0)
        // The balance text comes from the first wallet currency; with no currencies or a null text
        // it falls back to the account's balanceDisplay string.
        setIfNotEqual( PaymentInfo(
            title = lang["wallet_header"] ?: "",
            description = lang["wallet_title"] ?: "",
            balance = currentWallet.walletCurrencies?.firstOrNull()?.balanceText
                ?: acc.balanceDisplay.toString(),
            error = lang["diagnostics_balance_alert"] ?: "",
            bgImage = if (isEnoughCondition) R.drawable.bg_border_12_element_normal else R.drawable.bg_border_12_element_normal_warning,
            isEnoughCondition = isEnoughCondition,
            topUpTitle = lang["wallet_topup_title"] ?: "",
            topUpDescription = lang["wallet_topup_des"] ?: "",
        ))
    }

    val acceptanceInfoLive = mergeLiveData(
        arrayOf(accountStateLive, diagnosticConfigStateLive, languageLive)
    ) {
        val acc = accountStateLive.value?.asSuccess()?.data ?: return@mergeLiveData
        val lang = languageLive.value ?: return@mergeLiveData
        val configState = diagnosticConfigStateLive.value ?: return@mergeLiveData
        val config = configState.asSuccess()?.data
        val stats = acc.statistics

        // Missing stats count as 0.0, and with no config the defaults -1.0 and 100.0 let 0.0 pass
        // all three tests. The comparisons are strict, so a rate equal to its configured limit
        // fails. Rates are compared raw, before formatRate scales them.
        val isEnoughCondition = (stats?.acceptanceRate?.value ?: 0.0) > (config?.diagnosticAcceptanceRate ?: -1.0) &&
            (stats?.cancellationRate?.value ?: 0.0) < (config?.diagnosticCancellationRate ?: 100.0) &&
            (stats?.fulfillmentRate?.value ?: 0.0) > (config?.diagnosticFulfillmentRate ?: -1.0)

        // No isEnoughCondition is passed, so the constructor default true is used; the result
        // computed above only selects bgImage and does not reach the any check in
        // diagnosticInfoLive.
        setIfNotEqual( AcceptanceInfo(
            title = lang["diagnostics_statistics_title"] ?: "",
            acceptanceRate = lang["leftmenu_arstats_text"] ?: "",
            acceptanceDone = lang["leftmenu_frstats_text"] ?: "",
            acceptanceCancel = lang["leftmenu_crstats_text"] ?: "",
            acceptanceErr = lang["diagnostics_statistics_alert"] ?: "",
            valueAcceptanceRate = formatRate(stats?.acceptanceRate?.value) + " %",
            valueAcceptanceDone = formatRate(stats?.fulfillmentRate?.value) + " %",
            valueAcceptanceCancel = formatRate(stats?.cancellationRate?.value) + " %",
            valueAcceptanceRateStart = DecimalFormat("#0.00").format(stats?.rating?.value ?: 0.0),
            acceptanceRateStart = lang["diagnostics_rating_text"] ?: "",
            bgImage = if (isEnoughCondition) R.drawable.bg_border_12_element_normal else R.drawable.bg_border_12_element_normal_warning
        ))
    }

    val vehicleInfoLive = mergeLiveData(
        arrayOf(accountStateLive, languageLive)
    ) {
        val acc = accountStateLive.value?.asSuccess()?.data ?: return@mergeLiveData
        val lang = languageLive.value ?: return@mergeLiveData
        val vehicle = acc.vehicle
        // Only the model decides this section: a blank model or no vehicle at all fails, while an
        // empty plate number or type does not.
        val isEnoughCondition = !vehicle?.model.isNullOrBlank()

        setIfNotEqual( VehicleInfo(
            title = lang["diagnostics_vehicle_title"] ?: "",
            titleVehicle = lang["diagnostics_vehicletype_text"] ?: "",
            titleModelVehicle = lang["diagnostics_vehiclemodel_text"] ?: "",
            titleNumberVehicle = lang["diagnostics_vehicleplate_text"] ?: "",
            valueVehicle = (if (vehicle?.type == Vehicle.Type.BIKE.value) {
                // Any type other than the bike value, including no vehicle, shows the car text.
                lang["diagnostics_vehiclebike_text"]
            } else lang["diagnostics_vehiclecar_text"]) ?: "",
            valueModelVehicle = vehicle?.model ?: "",
            valueNumberVehicle = vehicle?.plateNumber ?: "",
            isEnoughCondition = isEnoughCondition,
            bgImage = if (isEnoughCondition) {
                R.drawable.bg_border_12_element_normal
            } else R.drawable.bg_border_12_element_normal_warning,
            errVehicle = lang["diagnostics_vehicle_alert"] ?: ""
        ))

    }

    val permissionInfoLive = mergeLiveData(
        arrayOf(languageLive, locationServiceLive, batteryUnrestrictedLive)
    ) {
        val lang = languageLive.value ?: return@mergeLiveData
        val locationServiceGranted = locationServiceLive.value ?: return@mergeLiveData
        // locationServiceLive is seeded, so this flag is the input that can hold the section back.
        val batteryUnrestricted = batteryUnrestrictedLive.value ?: return@mergeLiveData
        val isEnoughCondition = locationServiceGranted && batteryUnrestricted
        setIfNotEqual( PermissionInfo(
            title = lang["diagnostics_device_title"] ?: "",
            error = when {
                // Location comes first, so when both checks fail only the location alert is shown.
                !locationServiceGranted -> {
                    lang["diagnostics_locationservice_alert"] ?: ""
                }
                !batteryUnrestricted -> {
                    lang["diagnostics_batteryusingmode_alert"] ?: ""
                }
                else -> {
                    lang["diagnostics_locationservice_alert"] ?: ""
                }
            },
            lblPermission = lang["diagnostics_locationpermission_text"] ?: "",
            lblStatusPermission = lang["diagnostics_locationservice_text"] ?: "",
            valuePermission = lang["diagnostics_locationalwayspermission_text"] ?: "",
            valueStatusPermission = when {
                locationServiceGranted -> {
                    lang["diagnostics_locationservicerunning_text"] ?: ""
                }
                else -> {
                    lang["diagnostics_locationservicenorunning_text"] ?: ""
                }
            },
            batteryTitle = lang["diagnostics_batteryusingmode_title"] ?: "",
            batteryValue = if (batteryUnrestricted) {
                lang["diagnostics_batterynorestricted_text"] ?: ""
            } else lang["diagnostics_batteryrestricted_text"] ?: "",
            btnLocationSetting = lang["diagnostics_devicesettings_btn"] ?: "",
            isLocationDisable = !locationServiceGranted,
            isBatteryUnrestricted = !batteryUnrestricted,
            isEnoughCondition = isEnoughCondition,
            bgImage = if (isEnoughCondition)
                R.drawable.bg_border_12_element_normal else R.drawable.bg_border_12_element_normal_warning,
        ))

    }

    /**
     * All four sections must exist, which needs a successful account and wallet, a non-null config
     * state, a language value and a battery flag; isErr is then true when any section reports
     * false.
     */
    val diagnosticInfoLive = mergeLiveData(arrayOf(paymentInfoLive, vehicleInfoLive, acceptanceInfoLive, permissionInfoLive)) {
        val paymentInfo = paymentInfoLive.value ?: return@mergeLiveData
        val vehicleInfo = vehicleInfoLive.value ?: return@mergeLiveData
        val acceptanceInfo = acceptanceInfoLive.value ?: return@mergeLiveData
        val permissionInfo = permissionInfoLive.value ?: return@mergeLiveData

         setIfNotEqual( AllDiagnosticInfo(
            isErr = listOf(paymentInfo, vehicleInfo, acceptanceInfo, permissionInfo).any { !it.isEnoughCondition }
        ))
    }

    /** The status icon of the main screen (MainNavFragment) shows diagnosticInfoLive under this name. */
    val driverStatus: LiveData<AllDiagnosticInfo> get() = diagnosticInfoLive

    /**
     * Scales a fraction to a whole percent: 0.856 becomes 85.6 and prints as 86, and 0.125 becomes
     * 12.5 and prints as 12 under DecimalFormat's default half-even rounding; null prints 0.
     */
    private fun formatRate(value: Double?): String {
        return DecimalFormat("#0").format(value?.let { it * 100 } ?: 0.0)
    }

    /**
     * A shared base that lets diagnosticInfoLive read isEnoughCondition from all four section
     * types in one list; each subclass overrides the property with the same value it passes here.
     */
    open class StatusInfo(open val isEnoughCondition: Boolean)

    data class PaymentInfo(
        @JvmField
        val title: String,
        @JvmField
        val description: String,
        @JvmField
        val balance: String,
        @JvmField
        val error: String,
        @JvmField
        val bgImage: Int?,
        @JvmField
        val topUpTitle: String,
        @JvmField
        val topUpDescription: String,
        override val isEnoughCondition: Boolean,
    ) : StatusInfo(isEnoughCondition)

    /**
     * Unlike the other sections, its properties are reached only through getters, and
     * isEnoughCondition defaults to true.
     */
    data class AcceptanceInfo(
        val title: String,
        val acceptanceRate: String,
        val acceptanceDone: String,
        val acceptanceCancel: String,
        val acceptanceErr: String,
        val valueAcceptanceRate: String,
        val valueAcceptanceDone: String,
        val valueAcceptanceCancel: String,
        val valueAcceptanceRateStart: String,
        val acceptanceRateStart: String,
        val bgImage: Int?,
        override val isEnoughCondition: Boolean = true,
    ) : StatusInfo(isEnoughCondition)

    data class PermissionInfo(
        @JvmField
        val title: String,
        @JvmField
        val error: String,
        @JvmField
        val lblPermission: String,
        @JvmField
        val lblStatusPermission: String,
        @JvmField
        val valuePermission: String,
        @JvmField
        val valueStatusPermission: String,
        @JvmField
        val batteryTitle: String,
        @JvmField
        val batteryValue: String,
        @JvmField
        val btnLocationSetting: String,
        @JvmField
        val bgImage: Int,
        val isLocationDisable: Boolean,
        val isBatteryUnrestricted: Boolean,
        override val isEnoughCondition: Boolean,
    ) : StatusInfo(isEnoughCondition)

    data class VehicleInfo(
        @JvmField
        val title: String,
        @JvmField
        val titleVehicle: String,
        @JvmField
        val titleModelVehicle: String,
        @JvmField
        val titleNumberVehicle: String,
        @JvmField
        val valueVehicle: String,
        @JvmField
        val valueModelVehicle: String,
        @JvmField
        val valueNumberVehicle: String,
        @JvmField
        val bgImage: Int?,
        @JvmField
        val errVehicle: String,
        override val isEnoughCondition: Boolean,
    ) : StatusInfo(isEnoughCondition)

    data class TitleScreen(
        @JvmField
        val title: String,
    )

    /**
     * Holds only the combined flag; the failing section is read from the section LiveData
     * themselves.
     */
    data class AllDiagnosticInfo(
        val isErr: Boolean,
    )

}
