/*
 * Supplies the profile screen with LiveData built from two sources: the repository's profile
 * stream and the translated textMap. accountState starts as Loading and then takes each Resource
 * the repository emits. Each derived value waits for a non-null textMap, and profileInfo also
 * waits for a Success account.
 */
package net.zallerel.driver.app.ui.main.fragment.profile

import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.usecase.AccountRepositoryHolder
import net.zallerel.driver.base.entity.Account

class ProfileViewModel(
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder
) : BaseViewModel() {

    /**
     * Loading is set first so observers have a state before the repository's first emission.
     */
    private val accountState = launchLiveData<Resource<Account>> {
        value = Resource.Loading
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect {
            value = it
        }
    }

    /**
     * A missing key gives an empty string, but a null map leaves the value unset.
     */
    val titleInfo = mergeLiveData<String>(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        value = map["account_header"] ?: ""
    }

    val deleteInfo = mergeLiveData<String>(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        value = map["account_delete_btn"] ?: ""
    }

    val logoutInfo = mergeLiveData<String>(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        value = map["account_logout_btn"] ?: ""
    }

    val profileInfo = mergeLiveData<ProfileInfo>(accountState, textMap) {
        val map = textMap.value ?: return@mergeLiveData
        // A Loading or other non-Success Resource returns early, leaving any earlier ProfileInfo
        // unchanged.
        val account =
            (accountState.value as? Resource.Success<Account>)?.data ?: return@mergeLiveData

        // Nullable account fields fall back to empty strings; for example, an account without a
        // vehicle gets an empty vehicleNumberValue.
        value = ProfileInfo(
            name = account.fullName.orEmpty(),
            avatar = account.avatarImageUrl.orEmpty(),
            emailTitle = map["account_email_title"].orEmpty(),
            emailValue = account.email.orEmpty(),
            phoneNumberTitle = map["account_phonenumber_title"]
                .orEmpty(),
            phoneNumberValue = account.phoneNumber.orEmpty(),
            vehicleNumberTitle = map["account_vehicleplatenumber_title"]
                .orEmpty(),
            vehicleNumberValue = account.vehicle?.plateNumber.orEmpty()
        )
    }

    /**
     * Each title and value pair joins a translated label with the matching account field.
     */
    data class ProfileInfo(
        val name: String,
        val avatar: String,
        val emailTitle: String,
        val emailValue: String,
        val phoneNumberTitle: String,
        val phoneNumberValue: String,
        val vehicleNumberTitle: String,
        val vehicleNumberValue: String
    )
}
