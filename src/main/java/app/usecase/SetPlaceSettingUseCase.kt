/*
 * Saves the favorite-destination option: looks up the chosen place's details, stores them with the
 * enable flag, and returns the Setting read afterwards.
 */
package app.usecase

import account.repository.async.AccountDataSource
import app.place2.PlaceRepository
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.Setting

class SetPlaceSettingUseCase(
    private val placeRepository: PlaceRepository,
    private val accountRepoCoroutine: AccountDataSource
) {
    data class Param(val enable: Boolean, val place: Place?)

    suspend fun execute(param: Param): Setting {
        /**
         * A null place or null placeId skips the lookup, so null details are passed on.
         */
        val placeDetail = param.place?.placeId?.run {
            placeRepository.getDetail(this)
        }
        accountRepoCoroutine.updateFavoriteDestination(param.enable, placeDetail)
        return accountRepoCoroutine.getSetting()
    }

}
