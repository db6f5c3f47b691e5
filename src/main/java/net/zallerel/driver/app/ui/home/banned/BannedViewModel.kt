/*
 * Builds the banned-screen text from two LiveData sources: textMap and the account session stream.
 * screenInfo is recomputed whenever either source changes. It emits only when both are present and
 * the account load succeeded. Each detail line (type, until, comment) is filled into its template
 * placeholder and passed to boldOutsideMatch, or left null when its value is blank.
 */
package net.zallerel.driver.app.ui.home.banned

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import app.ui4.launchLiveData
import app.ui4.JsonHelpers.longOrDefault
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.Account
import app.core.queue.Resource
import app.trip.items.boldOutsideMatch
import app.usecase.AccountRepositoryHolder
import app.base.viewmodel.BaseViewModel

class BannedViewModel(private val getUserProfileAsyncUseCase: AccountRepositoryHolder) :
    BaseViewModel() {

    /**
     * Copies every Resource emitted by observeSession(true) into this LiveData.
     */
    val accountInfoState: MutableLiveData<Resource<Account>> = launchLiveData {
        getUserProfileAsyncUseCase.accountRepository.observeSession(true)
            .collect {
                value = it
            }
    }

    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(textMap, accountInfoState) {
        // Every early return keeps the previously shown ScreenInfo rather than clearing it.
        val stringMap = textMap.value ?: return@mergeLiveData
        val accountInfo = accountInfoState.value ?: return@mergeLiveData
        // Loading or Error states therefore leave the last screen in place.
        if (accountInfo !is Resource.Success) return@mergeLiveData
        val data = accountInfo.data
        val bannedUntil = data.bannedUntil
        // bannedUntil is given in seconds; 0 or missing means no end date.
        val bannedUntilFormat = if (longOrDefault(0L, bannedUntil) == 0L) {
            ""
        } else {
            // Seconds become milliseconds, so 1700000000 becomes 1700000000000. The result is
            // formatted in the device's default time zone.
            android.text.format.DateFormat.format(
                "HH:mm:ss | dd/MM/yyyy",
                longOrDefault(0L, bannedUntil) * 1000
            ).toString()
        }
        // A null value becomes empty, and the blank checks below then turn it into a null field.
        val bannedType = data.bannedType ?: ""
        val bannedComment = data.bannedComment ?: ""

        setIfNotEqual(
            ScreenInfo(
                title = stringMap["banned_header"] ?: "",
                bannedType = bannedType.takeUnless(String::isBlank)?.run {
                    // A missing template gives an empty message. With template "Type:
                    // {banned_type}" and type "spam", the message is "Type: spam", which is passed
                    // to boldOutsideMatch with "spam". The placeholder match is case-sensitive.
                    val message = stringMap["banned_type_des"]
                        .orEmpty().replace("{banned_type}", this, false)
                    boldOutsideMatch(message, this)
                },
                bannedUntil = bannedUntilFormat.takeUnless(String::isBlank)?.run {
                    val message = stringMap["banned_until_des"]
                        .orEmpty().replace("{banned_until}", this, false)
                    boldOutsideMatch(message, this)
                },
                bannedComment = bannedComment.takeUnless(String::isBlank)?.run {
                    val message = stringMap["banned_comment_des"]
                        .orEmpty().replace("{banned_comment}", this, false)
                    boldOutsideMatch(message, this)
                }
            )
        )
    }

    /**
     * The title is always a plain string. A null detail field means its source value was blank or
     * missing.
     */
    data class ScreenInfo(
        @JvmField
        val title: String,
        @JvmField
        val bannedType: SpannableStringBuilder?,
        @JvmField
        val bannedUntil: SpannableStringBuilder?,
        @JvmField
        val bannedComment: SpannableStringBuilder?,
    )
}
