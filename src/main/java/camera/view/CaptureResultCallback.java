/*
 * One-shot callback. When a capture result arrives it calls the completer with null, then passes
 * itself to cameraInfo.e, just as CaptureResultCallbackHandler.d does for each pending callback.
 */
package camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCallback extends a0.g_2 {
    public final /* synthetic */ a0.x_2 f$1;
    public final /* synthetic */ CallbackToFutureAdapter.a_2 f$0;

    @Override
    public final void b(t.c_2 captureResult) {
        this.f$0.a(null);
        this.f$1.e(this);
    }

    public /* synthetic */ CaptureResultCallback(CallbackToFutureAdapter.a_2 completer, a0.x_2 cameraInfo) {
        this.f$0 = completer;
        this.f$1 = cameraInfo;
    }
}
