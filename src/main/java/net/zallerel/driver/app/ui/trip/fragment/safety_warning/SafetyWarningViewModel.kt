/*
 * Gives the safety sheet its localized labels and contact config. A collected language map feeds
 * listLanguageLive, and warningLocalize derives a SafetyInfo from it. diagnosticConfigState holds
 * the loading and result states of the config request.
 */
package net.zallerel.driver.app.ui.trip.fragment.safety_warning

import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config.usecase.CheckCountryUseCase
import kotlinx.coroutines.flow.launchIn
import language.LanguageUseCase
import net.zallerel.driver.app.model.ConfigContact

class SafetyWarningViewModel(
    private val languageAsyncUseCase: LanguageUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
) : BaseViewModel() {

    data class SafetyInfo(
        @JvmField
        val title: String,
        @JvmField
        val lblWalletWarn: String,
        @JvmField
        val lblSOSWarn: String,
        @JvmField
        val lblCSKHWarn: String,
        val titleWallet: String,
        val desWallet: String,
        val buttonWallet: String,
    )

    /**
     * setIfNotEqual drops repeated identical maps, so warningLocalize is rebuilt only when the map
     * really changes.
     */
    val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase().collect { setIfNotEqual(it) }
    }

    val warningLocalize: MediatorLiveData<SafetyInfo> = mergeLiveData(listLanguageLive) {
        // Every missing key becomes an empty string, so SafetyInfo is built even from a partial
        // map. For example, an empty map gives all seven fields as "".
        val map = listLanguageLive.value ?: return@mergeLiveData
        setIfNotEqual(
            SafetyInfo(
                title = map["safety_header"] ?: "",
                lblWalletWarn = map["safety_nobuyout_title"] ?: "",
                lblSOSWarn = map["safety_sos_title"] ?: "",
                lblCSKHWarn = map["safety_customersupport_title"] ?: "",
                titleWallet = map["popup_nobuyout_title"] ?: "",
                desWallet = map["popup_nobuyout_des"] ?: "",
                buttonWallet = map["popup_nobuyout_btn"] ?: ""
            )
        )
    }

    val diagnosticConfigState: MediatorLiveData<Resource<ConfigContact>> = launchLiveData {
        // Starts as Loading, so readers see a non-null state before the request emits.
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("safety_feature_config"),
            ConfigContact::class.java
        ).collect { value = it }
    }

    /**
     * The fragment never observes this LiveData and only reads its value on tap, so this collector
     * keeps it filled anyway.
     */
    init {
        // Keep the config state active for the lifetime of the view model
        diagnosticConfigState.asFlow().launchIn(viewModelScope)
    }

    /**
     * Exposes the same language map to the base class.
     */
    override val textMap: MutableLiveData<Map<String, String>> get() = listLanguageLive

}
