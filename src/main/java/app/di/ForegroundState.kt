package app.di

import androidx.lifecycle.MutableLiveData

/** Whether the login screens are in front (resumed); HomeActivity keeps it. */
object ForegroundState {
    val isForeground = MutableLiveData<Boolean>()
}
