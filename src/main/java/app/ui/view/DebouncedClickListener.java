/*
 * Click listener that forwards a click to its callback only when enough time has passed since the
 * last forwarded one.
 */
package app.ui.view;

import android.os.SystemClock;
import android.view.View;


public final class DebouncedClickListener implements View.OnClickListener {
    public final int intervalMillis;
    public final ClickCallbackLambda delegate;
    public long lastClickTime;

    public DebouncedClickListener(int minIntervalMillis, ClickCallbackLambda delegate) {
        intervalMillis = minIntervalMillis;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        // With a 900 ms interval and a last accepted click at 10000, a click at 10500 is dropped
        // and one at 10900 passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        delegate.invoke(v);
    }
}
