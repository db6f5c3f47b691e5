package app.ui4;

import al.Unit;
import android.view.ViewTreeObserver;
import androidx.lifecycle.a0_2;

public final class GlobalLayoutNotifier implements ViewTreeObserver.OnGlobalLayoutListener {

    public final a0_2 liveData;

    public GlobalLayoutNotifier(a0_2 liveData) {
        this.liveData = liveData;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        liveData.k(Unit.a);
    }
}
