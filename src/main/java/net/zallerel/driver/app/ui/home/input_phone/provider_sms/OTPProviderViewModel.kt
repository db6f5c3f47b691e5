/*
 * Builds the state for the screen where the driver picks how to receive the OTP. Texts from
 * textMap fill the header, the description, the row names and the button label. providerSmsList
 * becomes either loading placeholders or provider rows, and selectedProvider then marks one row in
 * viewItemListProviderSMSDisplay. otpResult sets the button's loading flag and is also exposed
 * through otpResultFlow.
 */
package net.zallerel.driver.app.ui.home.input_phone.provider_sms

import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.core.queue.successOrNull
import app.resources2.LayoutRes
import app.ui4.Event
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import app.ui4.toLiveData
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.adapter.OTPProviderItem
import net.zallerel.driver.base.entity.OtpData
import net.zallerel.driver.base.entity.ProviderSMS
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

class OTPProviderViewModel() : BaseViewModel() {

    data class ScreenProvider(
        @JvmField
        val headerTitle: String,
        @JvmField
        val description: String,
    )

    /**
     * Three placeholder rows, shown while providerSmsList holds Resource.Loading.
     */
    private val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
    )

    /*text*/
    val screenSMSScreen: MediatorLiveData<ScreenProvider> = mergeLiveData(textMap) {
        val texts = textMap.value
        /**
         * Sets nothing until textMap has a value; after that, any missing key becomes an empty
         * string.
         */
        if (texts == null) {
            return@mergeLiveData
        }
        value = ScreenProvider(
            headerTitle = texts["otp_receiving_method"].orEmpty(), description = texts["otp_receiving_guide_message"].orEmpty()
        )
    }

    /*data*/
    val providerSmsList: MediatorLiveData<Resource<List<ProviderSMS>>> = MediatorLiveData()

    /**
     * Rebuilds the rows whenever the provider list or the texts change, because each row's display
     * name is looked up in textMap.
     */
    private val viewItemListProviderSMS: MediatorLiveData<List<ViewItem>> = mergeLiveData(providerSmsList, textMap) {
        val list = ArrayList<ViewItem>()

        // Loading gives the placeholders. When successOrNull yields no data, the list stays empty.
        when (val resource = providerSmsList.value) {
            is Resource.Loading -> list.addAll(loadingItems)
            else -> {
                resource?.successOrNull()?.data?.map { data ->
                    val name = textMap.value.orEmpty()[data.name].orEmpty()
                    val image = data.iconUrl.orEmpty()
                    // Rows are always built unselected. Selection is applied later, in
                    // viewItemListProviderSMSDisplay.
                    OTPProviderItem(data = data, name = name, image = image, isSelected = false)
                }?.let {
                    list.addAll(it)
                }
            }
        }

        setIfChangedWhenActive(list)
    }

    val selectedProvider: MediatorLiveData<ProviderSMS> = MediatorLiveData()
    val viewItemListProviderSMSDisplay: MediatorLiveData<DataInfo> = mergeLiveData(viewItemListProviderSMS, selectedProvider) {
        val list = viewItemListProviderSMS.value
        val data = selectedProvider.value
        // Emits nothing until a provider is selected, so placeholders or unselected rows alone
        // never reach this output.
        if (list == null || data == null) {
            return@mergeLiveData
        }
        // Only OTPProviderItem rows are updated. For example, if the selected provider is "a" and
        // the rows are a and b, a becomes selected and b does not. Loading placeholders pass
        // through unchanged.
        val newList = list.mapIndexed { _, item ->
            if (item !is OTPProviderItem) item
            else item.copy(isSelected = item.data.provider == data.provider)
        } as ArrayList<ViewItem>
        value = DataInfo(viewItemList = newList)
    }

    /*action*/
    val otpResult: MediatorLiveData<Resource<OtpData>> = MediatorLiveData()

    val otpResultFlow: MediatorLiveData<Event<Resource<OtpData>>> = otpResult.toLiveData()

    /*button*/
    data class ButtonInfo(
        @JvmField
        val text: String,
        @JvmField
        val isLoading: Boolean,
    )

    /**
     * Waits for texts. isLoading is true exactly while otpResult holds Resource.Loading.
     */
    val buttonInfo: MediatorLiveData<ButtonInfo> = mergeLiveDataVariant(otpResult, textMap) {
        val value = textMap.value ?: return@mergeLiveDataVariant
        setIfNotEqual(
            ButtonInfo(
                text = value["otp_method_confirm"].orEmpty(), isLoading = otpResult.value is Resource.Loading
            )
        )
    }

    data class DataInfo(val viewItemList: ArrayList<ViewItem>)
}
