/*
 * Gate put around each observer of a SingleLiveData, forwarding a change only while the shared
 * pending flag is set.
 */
package app.base.viewmodel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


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
        Intrinsics.checkNotNullParameter(singleLiveData, "this$0");
        Observer observer = this.$observer;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Only the first observer to see a pending value receives it
        if (singleLiveData.pending.compareAndSet(true, false)) {
            // For example, after setValue(x), an observer to which LiveData later re-sends x, say
            // after re-subscribing, finds pending false and gets nothing.
            observer.onChanged(obj);
        }
    }
}
