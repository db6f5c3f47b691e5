/*
 * Waits for the job held in the shared reference, if there is one, to finish, then sets screenId
 * to Success in the fragment's view model binding.
 */
package app.map

import app.core.queue.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ScreenStateUpdate(
    private val pendingSource: Ref.ObjectRef<Job?>,
    private val fragment: net.zallerel.map.ui.MapFragment,
    private val screenId: String
)
{
    suspend operator fun invoke()
    {
        pendingSource.element?.join()
        fragment.viewModel.setBinding(screenId, Resource.Success(Unit))
    }
}
