/*
 * Builds the image, texts, countdown and button labels for a detection warning screen as LiveData.
 * Callers set userId and detectionTimeSeconds, and the account stream starts itself. Each derived
 * value is built with mergeLiveData from its sources and the textMap of strings, and waits until
 * all of them hold a value. Setting detectionTimeSeconds starts a once-per-second countdown that
 * drives both the countdown text and which buttons get labels.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.resources2.DrawableRes
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import extensions.orDefault
import app.ui4.setIfNotEqual
import app.usecase.AccountRepositoryHolder
import kotlinx.coroutines.delay
import net.zallerel.driver.base.entity.Account

class ValdeVikViewModel(
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder
) : BaseViewModel() {

    val detectionTimeSeconds = MutableLiveData<Long>()
    val userId = MutableLiveData<Long>()

    /**
     * Starts as Loading so observers get a state before the first profile arrives, then copies
     * every Resource the repository emits.
     */
    val accountState: MutableLiveData<Resource<Account>> = launchLiveData {
        value = Resource.Loading
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect {
            value = it
        }
    }

    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(userId,accountState,textMap){
        // If any source is still null the block returns without emitting, so screenInfo stays
        // unset until user id, account and texts all exist.
        val uid = userId.value?:return@mergeLiveData
        val user = accountState.value?:return@mergeLiveData
        val map = textMap.value?:return@mergeLiveData
        val description = map["godeyes_detection_des"]?:""

        // The detection time is in seconds; 0 means it is unknown
        val time = orDefault(0L, uid).let { if (it == 0L) "" else DateFormat.format("dd/MM/yyyy HH:mm:ss",it*1000L).toString() }
        // The plate is empty unless the account Resource is a success with a vehicle, so while
        // loading or failed {vehicle_plate} becomes empty text.
        val plate = user.asSuccess?.data?.vehicle?.plateNumber?:""
        setIfNotEqual(ScreenInfo(
            image = DrawableRes.img_auto_accept_ride_car,
            title = map["godeyes_detection_title"]?:"",
            message = description.replace("{detection_time}",time)
                .replace("{vehicle_plate}",plate)
        ))
    }

    data class ScreenInfo(
        val image:Int,
        val title:String,
        val message:String
    )

    // Emits the remaining seconds once per second, down to zero
    val countDownSeconds: MutableLiveData<Long> = mergeLiveData(detectionTimeSeconds){
        /**
         * A null start value means no countdown runs.
         */
        var timeCount = detectionTimeSeconds.value ?: return@mergeLiveData
        /**
         * The loop includes zero, so a start of 3 emits 3, 2, 1, 0; a negative start emits
         * nothing.
         */
        while(timeCount >= 0){
            setIfNotEqual(timeCount)
            delay(1000L)
            timeCount--
        }
    }

    val countDownInfo: MutableLiveData<CountDownInfo> = mergeLiveData(countDownSeconds,textMap){
        val seconds = countDownSeconds.value?:return@mergeLiveData
        val map = textMap.value?:return@mergeLiveData
        val countDown =
            when {
                // At zero or below, the end text replaces the clock.
                seconds <= 0 -> {
                    map["godeyes_detectionendcountdown_text"]?:""
                }
                // Minutes and seconds are padded to two digits, so 125 gives "02:05"; minutes
                // above 99 keep all their digits, so 6000 gives "100:00".
                seconds >= 60 -> {
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60
                    "${if (minutes < 10) "0$minutes" else minutes}:${if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds}"
                }
                else -> {
                    // Under a minute only the seconds change, so 7 gives "00:07".
                    val remainingSeconds = seconds % 60
                    "00:${if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds}"
                }
            }
        // The clock or end text replaces {countdown} in this template.
        val message = map["godeyes_detectioncountdown_text"]?:""
        setIfNotEqual(CountDownInfo(
            text = message.replace("{countdown}",countDown)
        ))
    }

    data class CountDownInfo(
        val text:String
    )

    // While counting down the report and create buttons are shown, afterwards only the close button
    val buttonInfo: MutableLiveData<ButtonInfo> = mergeLiveData(countDownSeconds,textMap){
        val seconds = countDownSeconds.value?:return@mergeLiveData
        val map = textMap.value?:return@mergeLiveData
        setIfNotEqual(ButtonInfo(
            rejectText = if(seconds <= 0) null else map["godeyes_report_btn"]?:"",
            createText = if(seconds <= 0) null else map["godeyes_createorder_btn"]?:"",
            closeText = if(seconds <= 0) map["godeyes_endcountdownclose_btn"]?:"" else null
        ))
    }

    /**
     * A null label marks a button that the current countdown state does not offer.
     */
    data class ButtonInfo(
        val rejectText:String? = null,
        val createText:String? = null,
        val closeText:String? = null
    )
}
