/*
 * Asks the face-verification repository, reached through the view model, to fetch the
 * verification. run returns once that call has finished.
 */
package main.navigation

import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel

class FaceIdVerificationJob(
    private val viewModel: MainFaceIdViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        // Failures are caught and the result is discarded.
        runCatching {
            viewModel.getFaceVerificationUseCase.repository.fetchVerification()
        }
    }

}
