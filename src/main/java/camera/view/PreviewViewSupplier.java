/*
 * Async step that ignores its Void input and returns the surface future of the observer's d.
 */
package camera.view;

public final class PreviewViewSupplier implements d0.a_2 {
    public final /* synthetic */ androidx.camera.view.a_2 f$0;

    public PreviewViewSupplier(androidx.camera.view.a_2 observer) {
        this.f$0 = observer;
    }

    @Override
    public final se.c_2 apply(Object obj) {
        Void ignored = (Void) obj;
        return this.f$0.d.getSurfaceFuture();
    }
}
