package app.ui.address

import net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel
import net.zallerel.driver.base.entity.AddressFavorite

/**
 * Suspends until the favorites use case returns from adding or updating this entry.
 */
internal suspend fun addOrUpdateLocation(viewModel: AddressViewModel, favorite: AddressFavorite) {
    viewModel.favoritesUseCase.addOrUpdateFavorite(favorite)
}
