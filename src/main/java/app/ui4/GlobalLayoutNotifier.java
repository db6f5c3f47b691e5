/*
 * Marks each global layout pass of a view tree by setting Unit on a LiveData. LiveData dispatches
 * on every setValue, even when the value is unchanged, so every pass reaches the observers.
 */
package app.ui4;

import kotlin.Unit;
import android.view.ViewTreeObserver;
import androidx.lifecycle.MutableLiveData;

public final class GlobalLayoutNotifier implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MutableLiveData liveData;

    public GlobalLayoutNotifier(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        liveData.setValue(Unit.INSTANCE);
    }
}
