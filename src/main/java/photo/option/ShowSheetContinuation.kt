package photo.option

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loading dialog ImagePathResultLambda shows on the sheet while the photo uploads: it stays until the sheet's
 * view goes, which cancels this coroutine.
 */
class ShowSheetContinuation(private val fragment: OptionPhotoBottomSheet, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showSuspendDialog(fragment.childFragmentManager, false)
    }
}
