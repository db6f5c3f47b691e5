/*
 * Holds live data that starts in Loading, so observers see Loading before any result is set.
 */
package heatmap.observers;

import androidx.lifecycle.MutableLiveData;

import app.core.queue.Resource;

import kotlin.Unit;

public final class LiveDataHolder {
    public final MutableLiveData<Resource<Unit>> liveData = new MutableLiveData<>(Resource.Loading.INSTANCE);
}
