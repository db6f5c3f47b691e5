/*
 * Builds the state of a wallet top-up detail screen from the selected payment method, the wallet
 * services config and the text map. viewItemList turns these into rows: either account details for
 * virtual-account and bank-account methods, or an amount input with a validation message.
 * viewItemListSuggest and buttonInfo then read the first InputViewItem in that list to produce
 * amount suggestions and the confirm button's state. topUpResult feeds the loading flag. Each
 * mergeLiveData block returns without emitting while a source it requires is still null.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_method

import android.util.Size
import net.zallerel.driver.app.ui.wallet.fragment.suggestAmounts
import androidx.lifecycle.MutableLiveData
import utils.digitsOnly
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.adapters.ListViewItem
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.adapters.OptionViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.adapters.KeyValueVerticalViewItem
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.TopUpResponse
import net.zallerel.driver.base.entity.WalletServices
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.core.queue.Resource
import app.ui.callbacks3.TopUpNextCoroutine
import net.zallerel.driver.app.R
import usecase.WalletTopUpUseCase
import utils.avatarSize
import app.ui4.exceptionHandler as coroutineExceptionHandler
import utils.dividerSpacing
import utils.formatThousands
import utils.inputSpacing
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import extensions.doubleOrZero
import utils.sectionSpacing
import app.ui4.setIfChangedWhenActive
import app.ui4.toLiveData
import app.base.viewmodel.BaseViewModel

/**
 * walletTopUpUseCase is public but not read in this class; topUpNext hands the whole view model to
 * TopUpNextCoroutine.
 */
class DetailMethodViewModel(
    val walletTopUpUseCase: WalletTopUpUseCase,
) : BaseViewModel() {

    @JvmField
    val titleInfo = mergeLiveData<String>(this, textMap) {
        // The title stays unset until textMap has a value.
        val textMap = textMap.value ?: return@mergeLiveData
        value = textMap["wallet_topup_title"]
    }

    @JvmField
    val services = MutableLiveData<WalletServices>()
    @JvmField
    val paymentMethod = MutableLiveData<PaymentMethodResponse>()

    @JvmField
    val viewItemList = mergeLiveData<List<ViewItem>>(
        this,
        services, paymentMethod, textMap
    ) {
        // All three sources must be present, so no rows are emitted until the method, the config
        // and the texts have all arrived.
        val services = services.value ?: return@mergeLiveData
        val paymentMethod = paymentMethod.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData

        val ls = arrayListOf<ViewItem>()

        ls.add(
            TitleViewItem(title = textMap["topup_paymentmethod_title"].orEmpty())
        )

        // img is either the logo URL or a drawable id; the default avatar is used when paymentCode
        // is null or its logoUrl is null.
        val img = paymentMethod.paymentCode?.let { it.logoUrl ?: R.drawable.img_avatar_default }
            ?: R.drawable.img_avatar_default

        val more = MoreViewItem(
            id = paymentMethod.id,
            keyText = paymentMethod.defaultName.orEmpty(),
            keyImage = img,
            captionText = paymentMethod.defaultDescription.orEmpty(),
            imageSize = Size(avatarSize, avatarSize),
            imageBackground = R.drawable.bg_corners_radius_150dp_solid_color_surface_variant
        )
        ls.add(more)

        // Both account-based types show read-only account details instead of an amount field, so
        // these lists contain no InputViewItem.
        if (paymentMethod.type in listOf(PaymentMethodResponse.PaymentType.VIRTUAL_ACCOUNT, PaymentMethodResponse.PaymentType.TOPUP_BY_BANK_ACCOUNT)) {

            val ls2 = arrayListOf<ViewItem>()

            ls2.add(
                TitleViewItem(
                    title = textMap["topup_virtualaccount_title"].orEmpty()
                )
            )
            val ls3 = arrayListOf<ViewItem>()
            ls3.add(
                KeyValueVerticalViewItem(
                    keyText = textMap["topup_virtualbank_title"].orEmpty(),
                    valueText = paymentMethod.paymentCode?.name.orEmpty()
                )
            )
            ls3.add(
                SpaceViewItem(height = dividerSpacing, background = R.drawable.bg_line_horizontal)
            )
            // Only the account-number row carries the payment method and shows an action.
            val item01 = KeyValueVerticalViewItem(
                paymentMethod,
                keyText = textMap["topup_virtualbanknumber_title"].orEmpty(),
                valueText = paymentMethod.cardNo.orEmpty(),
                isShowAction = true
            )
            ls3.add(item01)
            ls3.add(
                SpaceViewItem(height = dividerSpacing, background = R.drawable.bg_line_horizontal)
            )
            val item02 = KeyValueVerticalViewItem(
                keyText = textMap["topup_virtualbankowner_title"].orEmpty(),
                valueText = paymentMethod.bankOwnerName.orEmpty()
            )
            ls3.add(item02)

            ls2.add(
                SpaceViewItem(height = sectionSpacing)
            )
            // The detail rows in ls3 are nested as a single bordered ListViewItem rather than
            // added to ls directly.
            ls2.add(
                ListViewItem(
                    id = "1",
                    list = ls3,
                    background = R.drawable.bg_corners_radius_12dp_solid_color_surface_stroke_width_1dp_color_divider,
                    paddingVertical = sectionSpacing
                )
            )

            ls.addAll(
                ls2
            )

        } else {

            val ls3 = arrayListOf<ViewItem>()

            ls3.add(
                TitleViewItem(
                    title = textMap["topup_amount_title"].orEmpty()
                )
            )

            // The {steps}, {min_amount} and {max_amount} placeholders are replaced with formatted
            // amounts followed by the currency; the text is empty when payConfig is null.
            val errorInputText = services.payConfig?.let { payConfig ->
                val maxAmountFormat = payConfig.maxAmount.formatThousands().plus(" ${payConfig.currency}")
                val minAmountFormat = payConfig.minAmount.formatThousands().plus(" ${payConfig.currency}")
                val stepFormat = payConfig.step.formatThousands().plus(" ${payConfig.currency}")
                textMap["topup_validation_des"].orEmpty().replace("{steps}", stepFormat).replace("{min_amount}", minAmountFormat).replace("{max_amount}", maxAmountFormat)
            }.orEmpty()
            // Other blocks locate this field by type, taking the first InputViewItem, not by its
            // id.
            val input = InputViewItem(
                id = "ID_INPUT",
                inputType = InputViewItem.InputType.CURRENCY,
                errorText = errorInputText,
            )

            ls3.add(SpaceViewItem(height = inputSpacing))
            ls3.add(input)

            ls.addAll(ls3)
        }

        setIfChangedWhenActive(ls)
    }

    /**
     * paymentMethod is read below but is not passed as a source, so a change to it alone does not
     * rerun this block.
     */
    val viewItemListSuggest = mergeLiveData<List<ViewItem>>(
        this,
        services, viewItemList, textMap
    ) {
        val viewItemList = viewItemList.value ?: return@mergeLiveData
        // Account-based methods have no input row, so no suggestions are emitted for them.
        val slwChooseAmount = viewItemList.firstOrNull {it is InputViewItem} as? InputViewItem ?: return@mergeLiveData
        val paymentMethod = paymentMethod.value
        val services = services.value ?: return@mergeLiveData

        if(paymentMethod?.type == PaymentMethodResponse.PaymentType.VIRTUAL_ACCOUNT) {
            value = emptyList()
            return@mergeLiveData
        }

        // With no payConfig, the step and both bounds fall back to 1.0.
        val step = services.payConfig?.step ?: 1.0
        val minAmount = services.payConfig?.minAmount ?: 1.0
        val maxAmount = services.payConfig?.maxAmount ?: 1.0

        val currentText = slwChooseAmount.inputText?.digitsOnly()?.toDoubleOrNull()

        // An empty, unparsable or zero amount clears the suggestions.
        if (currentText == null || currentText == 0.0) {
            value = emptyList()
        } else {

            val options = arrayListOf<OptionViewItem>()

            // suggested amounts for the typed value within the configured step and range
            val suggestedAmounts = suggestAmounts(currentText, step, minAmount, maxAmount)

            // Each option keeps the raw amount as its data and shows the formatted amount with the
            // currency.
            suggestedAmounts.forEach { amount ->
                val option = OptionViewItem(
                    data = amount,
                    text = "${
                        amount.toDouble().formatThousands()
                    } ${services.payConfig?.currency}"
                )
                options.add(option)
            }

            setIfChangedWhenActive(options)

        }

    }

    /**
     * The loading flag in buttonInfo is true while this holds Resource.Loading.
     */
    val topUpResult = MutableLiveData<Resource<TopUpResponse>>()

    val topUpEvent = topUpResult.toLiveData()

    val buttonInfo = mergeLiveDataVariant<ButtonInfo>(
        this,
        topUpResult,
        services, viewItemList, paymentMethod, textMap
    ) {
        val topUpResult = topUpResult.value
        val viewItemList = viewItemList.value
        val paymentMethod = paymentMethod.value
        val slwServices = services.value ?: return@mergeLiveDataVariant
        val textMap = textMap.value ?: return@mergeLiveDataVariant

        // The amount is 0.0 when there is no input row or its text does not parse.
        val amount = (viewItemList?.firstOrNull {it is InputViewItem} as? InputViewItem)?.inputText?.digitsOnly()?.toDoubleOrNull().doubleOrZero()
        // When payConfig is missing, step is 0.0 and amount % 0.0 is NaN, which never equals 0.0,
        // so the button stays disabled.
        val step = slwServices.payConfig?.step ?: 0.0
        val maxAmount = slwServices.payConfig?.maxAmount ?: 0.0
        val minAmount = slwServices.payConfig?.minAmount ?: 0.0

        // isEnable example: with min 10000, max 5000000 and step 10000, an amount of 25000 is in
        // range but 25000 % 10000 is 5000, so the button is disabled; 30000 enables it. If either
        // bound is 0.0, any positive multiple of the step passes. isVisible is false only for
        // VIRTUAL_ACCOUNT, so bank-account top-ups still show the button.
        val result = ButtonInfo(
            text = textMap["topup_confirm_btn"].orEmpty(),
            // amount lies in the configured range (or no range is set) and is a multiple of the step
            isEnable = (minAmount <= amount && amount <= maxAmount && maxAmount > 0.0 && minAmount > 0.0
                    || amount > 0.0 && (maxAmount == 0.0 || minAmount == 0.0)) && amount % step == 0.0,
            isVisible = paymentMethod?.type != PaymentMethodResponse.PaymentType.VIRTUAL_ACCOUNT,
            isLoading = topUpResult is Resource.Loading
        )

        setIfChangedWhenActive(result)

    }

    /** The top-up state under the name the screen observes it by. */
    val topUpResultState get() = topUpEvent

    /** Tops the wallet up with the entered amount through the chosen method (TopUpNextCoroutine). */
    suspend fun topUpNext() = TopUpNextCoroutine(this)()

    fun updatePaymentMethod(paymentMethod: PaymentMethodResponse) {
        // postValue from the IO dispatcher delivers the value on the main thread later, so
        // paymentMethod is not updated yet when this function returns.
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            this@DetailMethodViewModel.paymentMethod.postValue(paymentMethod)
        }
    }

    /**
     * Data-class equality covers only the four constructor properties; the mirrored fields below
     * take no part in equals.
     */
    data class ButtonInfo(
        @JvmField
        val text: String,
        val isEnable: Boolean,
        val isVisible: Boolean,
        val isLoading: Boolean,
    ) {
        /** The flags under the names the screen's state observer reads. */
        @JvmField
        val enabled = isEnable
        @JvmField
        val visible = isVisible
        @JvmField
        val loading = isLoading
    }

}
