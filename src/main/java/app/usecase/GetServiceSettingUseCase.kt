/*
 * Saves the chosen service ids through the account repository, then returns the Setting read
 * afterwards.
 */
package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.Setting

class GetServiceSettingUseCase(
    private val accountRepoCoroutine: AccountDataSource
) {
    /**
     * The secondary constructor copies the given list into a new ArrayList, so later changes to
     * the caller's list don't reach the Param.
     */
    data class Param(val serviceIdList: ArrayList<String>) {
        /** The service names as the setting screen holds them. */
        constructor(serviceIds: List<String>) : this(ArrayList(serviceIds))
    }

    suspend fun execute(param: Param): Setting {
        accountRepoCoroutine.updateServices(param.serviceIdList)
        return accountRepoCoroutine.getSetting()
    }

}
