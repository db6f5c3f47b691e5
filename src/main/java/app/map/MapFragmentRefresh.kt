/*
 * Suspendable command that calls observeUiState on the given map fragment.
 */
package app.map

class MapFragmentRefresh(private val fragment: net.zallerel.map.ui.MapFragment)
{
    suspend operator fun invoke()
    {
        fragment.observeUiState()
    }
}
