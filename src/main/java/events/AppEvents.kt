package events

import androidx.lifecycle.MutableLiveData

/** App-wide one-shot requests that MainActivity carries out. */
object AppEvents {
    /** A store or web link to open outside the app (the force-update link). */
    val market = MutableLiveData<String>()

    /** The action to run once location is available. */
    val locationAction = MutableLiveData<() -> Unit>()
}
