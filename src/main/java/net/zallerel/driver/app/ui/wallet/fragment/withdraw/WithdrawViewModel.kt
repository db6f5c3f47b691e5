/*
 * Builds the state of the wallet withdraw screen as LiveData: the title, the rows for the bank
 * account and amount input, amount suggestions and the confirm button. walletServices, bankAccount
 * and the inherited textMap feed mergeLiveData blocks that rebuild their output when a source
 * changes, returning early until the values they need are present. The suggestions and the button
 * read the typed amount from the InputViewItem held in viewItemList, which they do not observe, so
 * refreshTime must be set again before they pick up new input. Withdraw progress posted to
 * withdrawResultSource also drives the button's loading flag.
 */
package net.zallerel.driver.app.ui.wallet.fragment.withdraw

import android.util.Size
import net.zallerel.driver.app.ui.wallet.fragment.suggestAmounts
import androidx.lifecycle.MutableLiveData
import utils.digitsOnly
import app.core.queue.Resource
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.adapters.OptionViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.base.entity.BankAccountResponse
import net.zallerel.driver.base.entity.WalletServices
import net.zallerel.driver.base.entity.WithdrawResponse
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.resources2.DrawableRes
import usecase.WalletWithdrawUseCase
import app.ui4.FormatUtils
import app.ui4.getDimen56
import app.ui4.getDimen8
import extensions.doubleOrZero
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.toLiveData
import app.base.viewmodel.BaseViewModel

/**
 * Holds the use case for the withdraw call; every list and button block below depends on textMap
 * from BaseViewModel.
 */
class WithdrawViewModel(val walletWithdrawUseCase: WalletWithdrawUseCase) : BaseViewModel() {

    /**
     * Label and flags for the confirm button, rebuilt by buttonInfo.
     */
    data class ButtonInfo(
        @JvmField val text: String,
        val isEnable: Boolean,
        val isLoading: Boolean
    ) {
        /** The flags under the names the Java button observer reads. */
        @JvmField val enabled: Boolean = isEnable
        @JvmField val loading: Boolean = isLoading
    }

    val titleInfo = mergeLiveData(this, textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        value = textMap["wallet_withdraw_title"]
    }

    /**
     * Starts at the creation time; setting any new value re-runs the suggestion and button blocks,
     * which is how input changes reach them.
     */
    val refreshTime = MutableLiveData(System.currentTimeMillis())

    /** [refreshTime] as the input handler stamps it on each text change. */
    @JvmField
    val lastInputChangeTime: MutableLiveData<Long> = refreshTime
    /**
     * Supplies payConfig, whose min, max, step and currency drive the hint, the suggestions and
     * the button rule.
     */
    val walletServices = MutableLiveData<WalletServices>()
    @JvmField
    val bankAccount = MutableLiveData<BankAccountResponse>()
    /**
     * Emits nothing until services, account and texts are all non-null; the result is title,
     * account row, amount title, spacer and the input field.
     */
    val viewItemList = mergeLiveData(
        this,
        walletServices,
        bankAccount,
        textMap
    ) {
        val walletServices = walletServices.value ?: return@mergeLiveData
        val account = bankAccount.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData

        val result = mutableListOf<ViewItem>()

        //payment method
        val titleText = textMap["withdraw_paymentmethod_title"] ?: ""
        result.add(TitleViewItem(title = titleText))

        val paymentCode = account.paymentCode
        result.add(
            MoreViewItem(
                id = account.id,
                subText = account.accountName ?: "",
                keyImage = paymentCode?.logoUrl ?: DrawableRes.img_avatar_default,
                keyText = paymentCode?.name ?: "",
                captionText = account.accountNumber ?: "",
                imageSize = Size(
                    getDimen56(),
                    getDimen56()
                ),
                imageBackground = DrawableRes.bg_corners_radius_150dp_solid_color_surface_variant,
                isWithdraw = true
            )
        )

        //Amount
        val amountTitle = textMap["withdraw_amount_title"] ?: ""
        result.add(TitleViewItem(title = amountTitle))

        //description
        var description = ""
        // Without payConfig the input hint stays empty; otherwise the {steps}, {min_amount} and
        // {max_amount} placeholders are filled, e.g. min 100 with currency X becomes "100 X" after
        // formatThousands.
        walletServices.payConfig?.let { payConfig ->
            var max = "${FormatUtils.formatThousands(payConfig.maxAmount)} ${payConfig.currency}"
            var min = "${FormatUtils.formatThousands(payConfig.minAmount)} ${payConfig.currency}"
            var step = "${FormatUtils.formatThousands(payConfig.step)} ${payConfig.currency}"
            description = textMap["withdraw_validation_des"] ?: ""
            description = description.replace("{steps}", step)
            description = description.replace("{min_amount}", min)
            description = description.replace("{max_amount}", max)
        }
        result.add(SpaceViewItem(height = getDimen8()))
        // The suggestion and button blocks locate this row by type, taking the first
        // InputViewItem.
        result.add(
            InputViewItem(
                viewId = "ID_INPUT",
                errorText = description,
                inputType = InputViewItem.InputType.CURRENCY
            )
        )
        setIfChangedWhenActive(result)
    }

    /**
     * viewItemList is not a source here, so a rebuilt list is only read on the next refreshTime,
     * walletServices or textMap change.
     */
    val viewItemListSuggest = mergeLiveData(
        this,
        refreshTime,
        walletServices,
        textMap
    ) {
        val viewItemList = viewItemList.value ?: return@mergeLiveData
        val input = viewItemList.filterIsInstance<InputViewItem>()
            .firstOrNull() ?: return@mergeLiveData
        val walletServices = walletServices.value ?: return@mergeLiveData
        // Missing config values fall back to 1.0 here, unlike the 0.0 used by the button.
        val step = walletServices.payConfig?.step ?: 1.0
        val minAmount = walletServices.payConfig?.minAmount ?: 1.0
        val maxAmount = walletServices.payConfig?.maxAmount ?: 1.0
        val inputAmount = input.inputText?.digitsOnly()?.toDoubleOrNull()
        // Empty, unparsable or zero input clears the suggestions instead of leaving the previous
        // ones.
        if (inputAmount == null || inputAmount == 0.0) {
            value = emptyList()
            return@mergeLiveData
        }
        val result = mutableListOf<ViewItem>()
        val suggestList = suggestAmounts(
            inputAmount,
            step,
            minAmount,
            maxAmount
        )
        // Each suggested amount becomes an option keeping the raw value as data and showing it
        // formatted with the currency.
        result.addAll(suggestList.map {
            OptionViewItem(
                data = it,
                text = "${
                    FormatUtils.formatThousands(
                        it.toDouble()
                    )
                } ${walletServices.payConfig?.currency}"
            )
        })
        setIfChangedWhenActive(result)
    }

    /** The suggestions under the name the screen observes. */
    val suggestItemList get() = viewItemListSuggest

    val withdrawResultSource = MutableLiveData<Resource<WithdrawResponse>>()
    /**
     * Exposed for observers, while buttonInfo watches withdrawResultSource directly.
     */
    val withdrawResult = withdrawResultSource.toLiveData()

    val buttonInfo = mergeLiveData(
        this,
        refreshTime,
        withdrawResultSource,
        walletServices,
        textMap
    ) {
        val viewItemList = viewItemList.value
        val withdrawResult = withdrawResultSource.value
        val walletServices = walletServices.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData

        val buttonText = textMap["withdraw_confirm_btn"] ?: ""
        // Input that is missing or does not parse counts as 0.0.
        val amount =
            (viewItemList?.firstOrNull { it is InputViewItem } as? InputViewItem)?.inputText
                ?.let { it.digitsOnly().toDoubleOrNull() }.doubleOrZero()
        // missing config values count as 0.0
        val payConfig = walletServices.payConfig
        val step = payConfig?.step ?: 0.0
        val minAmount = payConfig?.minAmount ?: 0.0
        val maxAmount = payConfig?.maxAmount ?: 0.0
        val isMinMaxDefined =
            maxAmount > 0 && minAmount > 0
        val isEnableAmount =
            amount in minAmount..maxAmount
        val isBgt0 = amount > 0
        val isZero =
            minAmount == 0.0 || maxAmount == 0.0
        // Enabled when the amount lies within a defined min..max range, or when either limit is
        // 0.0 and the amount is positive; in both cases it must also be a whole multiple of step.
        // Example: min 100, max 1000, step 50, amount 250 is enabled; 260 is not, since 260 % 50
        // is 10. With step 0.0, amount % step is NaN, so the button stays disabled.
        val isEnableCondition =
            ((isEnableAmount && isMinMaxDefined) || (isBgt0 && isZero)) && amount % step == 0.0
        // The button shows loading only while the latest withdraw resource is Resource.Loading.
        val isLoading = withdrawResult is Resource.Loading
        setIfChangedWhenActive(
            ButtonInfo(
                text = buttonText,
                isEnable = isEnableCondition,
                isLoading = isLoading
            )
        )
    }
}
