package net.zallerel.driver.app.ui.home.register

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.prefs2.AppPreferences
import app.ui4.Event
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.usecase.AccountService

/**
 * The two-step sign-up form: the name first, then the email; account creation
 * (CreateAccountCoroutine) reads the inputs, the stored region and device id, and reports into
 * accountResult.
 */
class RegisterViewModel(
    val authStorage: AppPreferences,
    val accountService: AccountService
) : BaseViewModel() {

    enum class Step { NAME, EMAIL }

    data class InputState(@JvmField val valid: Boolean, @JvmField val errorText: String)

    data class LayoutState(@JvmField val text: String, @JvmField val enabled: Boolean, @JvmField val loading: Boolean)

    /** The stored region code and device id that account creation sends. */
    class DeviceInfo(private val prefs: AppPreferences) {
        fun regionCode(): String = prefs.countryCode.orEmpty()
        fun deviceId(): String = prefs.deviceId.orEmpty()
    }

    val regionProvider = DeviceInfo(authStorage)
    val deviceInfo = regionProvider

    val step = MutableLiveData(Step.NAME)
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val nameInput: MutableLiveData<String> get() = name
    val emailInput: MutableLiveData<String> get() = email
    val accountResult = MutableLiveData<Resource<Any>>()

    private fun text(key: String): String = textMap.value?.get(key).orEmpty()

    private fun stepKey(suffix: String): String =
        (if (step.value == Step.EMAIL) "register_email_" else "register_name_") + suffix

    val titleLive: MediatorLiveData<String> = mergeLiveData(step, textMap) { setIfNotEqual(text(stepKey("title"))) }
    val captionLive: MediatorLiveData<String> = mergeLiveData(step, textMap) { setIfNotEqual(text(stepKey("des"))) }

    /** The field's hint for the current step. */
    val navigateEvent: MediatorLiveData<String> = mergeLiveData(step, textMap) { setIfNotEqual(text(stepKey("pld"))) }

    /** A name must not be blank; an email may be left empty, or else must look like one. */
    private fun isValid(): Boolean = when (step.value) {
        Step.EMAIL -> email.value.orEmpty().let { it.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        else -> name.value.orEmpty().isNotBlank()
    }

    val switchEvent: MediatorLiveData<InputState> = mergeLiveData(step, name, email, textMap) {
        val blank = (if (step.value == Step.EMAIL) email.value else name.value).isNullOrEmpty()
        setIfNotEqual(InputState(blank || isValid(), text(stepKey("invalid"))))
    }

    /** The header button: its label, whether it takes a click, and the spinner while creating. */
    val showKeyboardEvent: MediatorLiveData<LayoutState> = mergeLiveData(step, name, email, accountResult, textMap) {
        val loading = accountResult.value is Resource.Loading
        setIfNotEqual(LayoutState(text(if (step.value == Step.EMAIL) "register_submit_btn" else "login_continue_btn"), isValid() && !loading, loading))
    }

    /** Each account creation result, once. */
    val errorEvent: MediatorLiveData<Event<Resource<Any>>> = mergeLiveData(accountResult) {
        accountResult.value?.let { value = Event(it) }
    }
}
