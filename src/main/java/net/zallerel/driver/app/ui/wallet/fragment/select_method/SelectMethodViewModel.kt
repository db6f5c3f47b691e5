/*
 * Builds the screen state for choosing a payment method of one wallet service. Setting
 * walletServices starts a fetch whose outcome is published as Loading, Success or Error in
 * methodState. viewItemList turns that outcome into rows: a loading row, or one MethodViewItem per
 * active method. viewItemDisplay marks the row matching selectedMethod, and buttonInfo enables the
 * button only when a row is marked. The title and button texts are looked up in textMap.
 */
package net.zallerel.driver.app.ui.wallet.fragment.select_method

import androidx.lifecycle.MediatorLiveData
import extensions.nullIfBlank
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import net.zallerel.driver.app.ui.wallet.fragment.select_method.adapters.MethodViewItem
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.WalletServices
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.request.NetworkUtils
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.core.queue.Resource
import usecase.ListPaymentUseCase
import app.base.viewmodel.BaseViewModel

class SelectMethodViewModel(
    private val getListPaymentUseCase: ListPaymentUseCase,
) : BaseViewModel() {

    /**
     * Shown as the whole list while methodState is Loading.
     */
    val loadingItems: List<ViewItem> = listOf(LoadingViewItem(LayoutRes.rv_item_more_loading))

    val walletServices = MediatorLiveData<WalletServices>()

    val titleInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        value = map["wallet_paymentmethods_title"].orEmpty()
    }

    /**
     * Runs on each new walletServices value: it publishes Loading, then the fetched list or the
     * unwrapped error. A null service id is sent as 0.
     */
    val methodState = mergeLiveData(walletServices) {
        val services = walletServices.value ?: return@mergeLiveData
        value = Resource.Loading
        try {
            val result = getListPaymentUseCase.repository.getListPaymentByWalletService(
                "wallet_service",
                services.id ?: 0,
                getListPaymentUseCase.preferences.getCountryCode()
            )
            value = Resource.Success(result)
        } catch (e: Throwable) {
            value = Resource.Error(NetworkUtils.unwrapError(e))
        }
    }

    val viewItemList = mergeLiveData(methodState, textMap) {
        // Error and null states fall to the empty branch, so the last shown list stays in place.
        when (val state = methodState.value) {
            Resource.Loading -> setIfChangedWhenActive(this, loadingItems)
            is Resource.Success -> {
                // Methods whose cpmStatus is null or false are dropped; each kept one yields
                // exactly one row.
                val result = state.data.filter { it.cpmStatus == true }
                    .flatMap {
                        // The name falls back to defaultName when paymentCode is null or its name
                        // is blank, and the image falls back to the default avatar drawable.
                        listOf(
                            MethodViewItem(
                                id = it.id.orEmpty(),
                                data = it,
                                keyImage = it.paymentCode?.logoUrl ?: DrawableRes.img_avatar_default,
                                keyText = it.paymentCode?.name?.nullIfBlank() ?: it.defaultName.orEmpty(),
                                captionText = it.paymentCode?.categoryType.orEmpty()
                            )
                        )
                    }
                setIfChangedWhenActive(this, result)
            }

            else -> {}
        }
    }

    val selectedMethod = MediatorLiveData<PaymentMethodResponse>()

    val viewItemDisplay =
        mergeLiveDataVariant<List<ViewItem>?>(viewItemList, selectedMethod) {
            // Rows are copied rather than mutated. With no selected method, or ids that don't
            // match, every row has isSelect false; non-method rows such as the loading row pass
            // through unchanged.
            val result = viewItemList.value?.map {
                when (it) {
                    is MethodViewItem -> it.copy(isSelect = it.id == selectedMethod.value?.id)

                    else -> it
                }
            }
            setIfChangedWhenActive(this, result)
        }

    val buttonInfo = mergeLiveData(viewItemDisplay, textMap) {
        // Nothing is emitted until both the rows and textMap have values.
        val result = viewItemDisplay.value ?: return@mergeLiveData
        val map = textMap.value ?: return@mergeLiveData
        val textBtn = map["wallet_paymentmethods_btn"]
        // For example, three rows with one selected give true; a list holding only the loading row
        // gives false.
        val isEnable = result.any { s -> s is MethodViewItem && s.isSelect }
        setIfChangedWhenActive(
            this,
            ButtonInfo(textBtn.orEmpty(), isEnable)
        )
    }

    data class ButtonInfo(
        @JvmField
        val text: String,
        @JvmField
        val isEnable: Boolean
    )

}
