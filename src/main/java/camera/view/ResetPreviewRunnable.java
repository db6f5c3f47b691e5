/*
 * Runs any cleanup pending on a SurfaceViewPreview, then clears the field so the same cleanup
 * cannot run twice. With nothing pending it does nothing.
 */
package camera.view;

public final class ResetPreviewRunnable implements Runnable {
    public final /* synthetic */ SurfaceViewPreview f$0;

    public ResetPreviewRunnable(SurfaceViewPreview surfaceViewPreview) {
        this.f$0 = surfaceViewPreview;
    }

    @Override
    public final void run() {
        SurfaceViewPreview surfaceViewPreview = this.f$0;
        PreviewCleanup previewCleanup = surfaceViewPreview.pendingCleanup;
        if (previewCleanup != null) {
            previewCleanup.cleanup();
            surfaceViewPreview.pendingCleanup = null;
        }
    }
}
