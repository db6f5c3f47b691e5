/*
 * Runnable whose action is picked by the id given at construction. Id 0 resets the
 * SurfaceViewPreview's surface callback and stores the new surface request and its size in it.
 * When the callback cannot finish at once, it sets the SurfaceView holder to that fixed size. Any
 * other id passes transformation info to PreviewTransformUpdater.applyTransform.
 */
package camera.view;

import android.util.Size;

import z.l0_2;

public final class DispatchRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ DispatchRunnable(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        if (this.$r8$classId != 0) {
            ((PreviewTransformUpdater) this.f$0).applyTransform((androidx.camera.core.c_2) this.f$1);
            return;
        }
        SurfaceViewPreview.SurfaceCallback callback = ((SurfaceViewPreview) this.f$0).surfaceCallback;
        callback.reset();
        androidx.camera.core.q_2 request = (androidx.camera.core.q_2) this.f$1;
        Size size = request.b;
        callback.targetSize = size;
        callback.surfaceRequest = request;
        callback.surfaceProvided = false;
        if (!callback.tryComplete()) {
            l0_2.a("SurfaceViewImpl");
            callback.this$0.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
        }
    }
}
