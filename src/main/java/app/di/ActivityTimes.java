package app.di;

import androidx.lifecycle.MutableLiveData;

/**
 * When an activity was last created or destroyed (ActivityTracker posts System.currentTimeMillis()).
 */
public final class ActivityTimes {
    public static final MutableLiveData<Long> lastChange = new MutableLiveData<>();
}
