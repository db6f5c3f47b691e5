package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.Setting

class GetAddonSettingUseCase(
    private val accountRepoCoroutine: AccountDataSource
) {
    data class Param(val addonIdList: ArrayList<String>)

    /**
     * The returned setting is read after the request; an exception from either call propagates.
     */
    suspend fun execute(param: Param): Setting {
        accountRepoCoroutine.updateAddons(param.addonIdList)
        return accountRepoCoroutine.getSetting()
    }

}
