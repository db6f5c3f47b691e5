package app.ui.address

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel
import net.zallerel.driver.base.entity.AddressFavorite

/**
 * Suspends until the favorites use case returns from adding or updating this entry.
 */
internal suspend fun addOrUpdateLocation(viewModel: AddressViewModel, favorite: AddressFavorite) {
    viewModel.favoritesUseCase.addOrUpdateFavorite(favorite)
}

/**
 * The block the address list's item click launches in the view model's scope (app.ui.actions.ItemClickHandler
 * case 1): saves [favorite] through [addOrUpdateLocation]. [completion] is the decompiled form's continuation and
 * is not used.
 */
class AddOrUpdateLocationCoroutine(
    private val viewModel: AddressViewModel,
    private val favorite: AddressFavorite,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = addOrUpdateLocation(viewModel, favorite)
}

