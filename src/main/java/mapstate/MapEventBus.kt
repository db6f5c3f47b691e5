package mapstate

import androidx.lifecycle.MutableLiveData

/** Map events that the main screen's heat map observes. */
object MapEventBus {
    val heatMapEvent = MutableLiveData<Unit>()
}
