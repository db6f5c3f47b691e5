/*
 * Saves the chosen add-on ids through the account repository, then returns the Setting read
 * afterwards.
 */
package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.Setting

class GetAddonSettingUseCase(
    private val accountRepoCoroutine: AccountDataSource
) {
    /**
     * The secondary constructor turns Int ids into strings, so listOf(3, 12) becomes ["3", "12"]
     * in addonIdList.
     */
    data class Param(val addonIdList: ArrayList<String>) {
        /** The add-on ids as the setting screen holds them. */
        constructor(addonIds: List<Int>) : this(ArrayList(addonIds.map { it.toString() }))
    }

    suspend fun execute(param: Param): Setting {
        accountRepoCoroutine.updateAddons(param.addonIdList)
        return accountRepoCoroutine.getSetting()
    }

}
