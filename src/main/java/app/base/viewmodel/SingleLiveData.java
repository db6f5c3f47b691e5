/*
 * A MutableLiveData whose observers are wrapped in SingleLiveDataObserver and share one pending
 * flag. setValue raises the flag, and the first wrapper notified lowers it and delivers, so each
 * value set reaches at most one observer, once.
 */
package app.base.viewmodel;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;


public final class SingleLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (hasObservers()) {
            // Registration still goes ahead; the warning is only logged.
            Log.w("SingleLiveData", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new SingleLiveDataObserver(this, observer));
    }

    @Override
    public final void setValue(T obj) {
        this.pending.set(true);
        super.setValue(obj);
    }
}
