/*
 * Builds a future that waits for one capture result. It creates a CaptureResultCallback around the
 * completer and records it in the shared list, so CaptureResultCallbackHandler.d can later hand it
 * to cameraInfo.e. It then registers the callback with cameraInfo on the c0.a_2.b() executor. The
 * returned string is the future's debug tag.
 */
package camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;

public final class WaitForCaptureResult implements CallbackToFutureAdapter.c_2 {
    public final /* synthetic */ androidx.camera.view.a_2 f$0;
    public final /* synthetic */ ArrayList f$2;
    public final /* synthetic */ a0.x_2 f$1;

    public WaitForCaptureResult(a0.x_2 cameraInfo, androidx.camera.view.a_2 observer, ArrayList callbacks) {
        this.f$0 = observer;
        this.f$1 = cameraInfo;
        this.f$2 = callbacks;
    }

    @Override
    public final Object c(CallbackToFutureAdapter.a_2 completer) {
        CaptureResultCallback captureResultCallback = new CaptureResultCallback(completer, this.f$1);
        this.f$2.add(captureResultCallback);
        this.f$1.c(c0.a_2.b(), captureResultCallback);
        return "waitForCaptureResult";
    }
}
