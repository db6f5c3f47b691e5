/*
 * Copies new transformation info and the surface request's size into the PreviewView's transform,
 * then refreshes the view. It records whether camera.l().b() is 0. It sets the view's q flag from
 * the rotation value and the current implementation type, then calls b and then a.
 */
package camera.view;

import android.util.Size;

import androidx.camera.view.PreviewView;

import androidx.camera.view.PreviewView$a;

import java.util.Objects;

import z.l0_2;

public final class PreviewTransformUpdater {
    public final PreviewView$a surfaceProvider;
    public final a0.y_2 camera;
    public final androidx.camera.core.q_2 surfaceRequest;

    public PreviewTransformUpdater(PreviewView$a surfaceProvider, a0.y_2 camera, androidx.camera.core.q_2 surfaceRequest) {
        this.surfaceProvider = surfaceProvider;
        this.camera = camera;
        this.surfaceRequest = surfaceRequest;
    }

    public final void applyTransform(androidx.camera.core.c_2 transformationInfo) {
        PreviewView$a provider = this.surfaceProvider;
        Objects.toString(transformationInfo);
        l0_2.a("PreviewView");
        // Only an exact 0 makes z true, and the result is stored in transform.e.
        boolean z = this.camera.l().b().intValue() == 0;
        PreviewView previewView = provider.this$0;
        androidx.camera.view.b_2 transform = previewView.p;
        Size size = this.surfaceRequest.b;
        Objects.toString(transformationInfo);
        Objects.toString(size);
        l0_2.a("PreviewTransform");
        transform.b = transformationInfo.a;
        transform.c = transformationInfo.b;
        int i = transformationInfo.c;
        transform.d = i;
        transform.a = size;
        transform.e = z;
        // q ends false only when the rotation is known (not -1) and the implementation is null or
        // not a SurfaceViewPreview. A rotation of -1 always sets it true.
        if (i != -1) {
            PreviewImplementation previewImplementation = previewView.o;
            if (previewImplementation == null || !(previewImplementation instanceof SurfaceViewPreview)) {
                previewView.q = false;
            } else {
                previewView.q = true;
            }
        } else {
            previewView.q = true;
        }
        // b and then a run only after every transform field and q have been written.
        previewView.b();
        previewView.a();
    }
}
