package app.base.viewmodel;

import androidx.lifecycle.Observer;

import ol.Intrinsics;

/**
 * Wraps an observer so a value set on SingleLiveData reaches only the first wrapper to claim it.
 */
public final class SingleLiveDataObserver implements Observer {
    public final SingleLiveData liveData;
    public final Observer $observer;

    public SingleLiveDataObserver(SingleLiveData singleLiveData, Observer observer) {
        this.liveData = singleLiveData;
        this.$observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        SingleLiveData singleLiveData = this.liveData;
        Intrinsics.g("this$0", singleLiveData);
        Observer observer = this.$observer;
        Intrinsics.g("$observer", observer);
        // Only the first observer to see a pending value receives it
        if (singleLiveData.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
