package app.ui4;

import android.os.HandlerThread;
import nl.Function0;
import ol.Intrinsics;

/**
 * type 0 runs target as a Function0; any other type calls quitSafely on target as a HandlerThread.
 * A mismatched target throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Function0 function0 = (Function0) this.target;
                Intrinsics.g("$tmp0", function0);
                function0.e();
                return;
            default:
                ((HandlerThread) this.target).quitSafely();
                return;
        }
    }
}
