package app.mibevan

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.resources2.ResourceIds
import kotlinx.coroutines.channels.ProducerScope

/**
 * Ends the God-eye warning's wait (awaitOpenValdeVik) once the main nav host shows another screen
 * than the warning: the driver answered it (report or create order) or closed it.
 */
class ValdeVikDestinationListener(private val scope: ProducerScope<Unit>) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id != ResourceIds.valdeVikFragment) scope.trySend(Unit)
    }
}
