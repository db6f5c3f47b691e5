/*
 * Runnable with four unrelated actions chosen by the id given at construction. Id 0 passes a
 * surface request to the PreviewView's x.a. Id 1 takes a reading for a Timer and adds it to the
 * collector's list when it is non-null. Id 2 runs a command and then calls the executor's a. Any
 * other id reports a closed CameraDevice to a callback.
 */
package camera.view;

import android.hardware.camera2.CameraDevice;

import androidx.camera.view.PreviewView$a;

import com.google.firebase.perf.util.Timer;

import ol.Intrinsics;

import s6.v_2;

public final class TaskRunner implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ TaskRunner(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        if (i == 0) {
            ((PreviewView$a) this.f$0).this$0.x.a((androidx.camera.core.q_2) this.f$1);
        } else if (i == 1) {
            qg.j_2 collector = (qg.j_2) this.f$0;
            tg.b_2 reading = collector.c((Timer) this.f$1);
            if (reading != null) {
                collector.b.add(reading);
            }
        } else if (i == 2) {
            Runnable runnable = (Runnable) this.f$0;
            Intrinsics.g("$command", runnable);
            v_2 executor = (v_2) this.f$1;
            Intrinsics.g("this$0", executor);
            try {
                runnable.run();
            } finally {
                // The finally makes executor.a run even when the command throws, and the exception
                // still propagates after it.
                executor.a();
            }
        } else {
            ((u.u_2.b_2) this.f$0).a.onClosed((CameraDevice) this.f$1);
        }
    }
}
