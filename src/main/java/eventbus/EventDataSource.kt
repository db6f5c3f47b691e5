package eventbus

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/** Booking events that MainActivity keeps collected while it is alive. */
object EventDataSource {
    val addBookingEvent = MutableLiveData<Bundle>()
}
