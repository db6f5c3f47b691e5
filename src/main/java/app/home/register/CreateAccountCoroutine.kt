/*
 * Registers an account from the view model's form inputs and the constructor's phone details, and
 * reports progress through accountResult as Loading followed by Success or Error.
 */
package app.home.register

import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.FormatUtils
import net.zallerel.driver.app.ui.home.register.RegisterViewModel

class CreateAccountCoroutine(
    private val model: RegisterViewModel,
    private val countryCode: String,
    private val phone: String,
    private val password: String
) {
    suspend operator fun invoke() {
        // A null email or name ends the call before Loading is set, so accountResult keeps its
        // earlier value.
        val email = model.emailInput.value ?: return
        val name = model.nameInput.value ?: return
        val deviceId = model.deviceInfo.deviceId()
        // For countryCode "84" this gives "+84", which is both the prefix of the sent phone number
        // and a separate argument.
        val prefixedCountry = "+$countryCode"
        val rawPhone = FormatUtils.stripPrefix(phone, prefixedCountry)
        model.accountResult.value = Resource.Loading
        try {
            val response = model.accountService.updateAccount(
                "$prefixedCountry$rawPhone",
                email,
                name,
                password,
                deviceId,
                prefixedCountry
            )
            model.accountResult.value = Resource.Success(response)
        } catch (ex: Throwable) {
            model.accountResult.value = Resource.Error(NetworkUtils.unwrapError(ex))
        }
    }
}
