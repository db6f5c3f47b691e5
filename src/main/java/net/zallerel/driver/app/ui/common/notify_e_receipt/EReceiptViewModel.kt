/*
 * Combines the QR content set by the dialog with a map of language texts into one ScreenInfo for
 * the dialog to render. listLanguageLive is filled by collecting the language use case's flow.
 * screenInfo is recomputed when either source changes and stays unset until both have a value.
 */
package net.zallerel.driver.app.ui.common.notify_e_receipt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import usecase.LanguageAsyncUseCase
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual

class EReceiptViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase
) : ViewModel() {

    data class ScreenInfo(
        val qrContent: String,
        val title: String,
        val message: String,
        val action: String
    )

    /**
     * Written by the fragment from its URL argument and null until then.
     */
    val qrContentLive = MutableLiveData<String>()

    /**
     * Passes each map emitted by the use case's flow to setIfNotEqual.
     */
    val listLanguageLive: MutableLiveData<Map<String, String>> =
        launchLiveData<Map<String, String>> {
            languageAsyncUseCase.execute()
                .collect {
                    setIfNotEqual(it)
                }
        }

    // Rebuilt whenever the QR content or the language texts change
    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(
        qrContentLive,
        listLanguageLive
    ) {
        // If either source is still null, no ScreenInfo is produced for this change.
        val safeQrContent = qrContentLive.value ?: return@mergeLiveData
        val safeReceiptTexts = listLanguageLive.value ?: return@mergeLiveData

        // Missing keys become empty strings. For example, a map without receipt_des gives an empty
        // message, while the title and button text still show.
        setIfNotEqual(
            ScreenInfo(
                qrContent = safeQrContent,
                title = safeReceiptTexts["receipt_title"] ?: "",
                message = safeReceiptTexts["receipt_des"] ?: "",
                action = safeReceiptTexts["receipt_close_btn"] ?: ""
            )
        )
    }
}
