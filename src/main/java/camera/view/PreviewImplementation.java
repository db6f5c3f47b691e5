/*
 * Base for preview implementations placed in a FrameLayout parent. Subclasses supply the preview
 * view, a bitmap, the surface future, start and stop hooks, and surface-request handling.
 * updateTransform uses the shared transformer to scale and move the preview view. This places the
 * view in the bounds the transformer computes for the parent's current size and layout direction.
 */
package camera.view;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import z.l0_2;

public abstract class PreviewImplementation {
    public final FrameLayout parent;
    public Size size;
    public final androidx.camera.view.b_2 transformer;
    /**
     * While visible is false, updateTransform leaves the view untouched.
     */
    public boolean visible = false;

    public PreviewImplementation(FrameLayout frameLayout, androidx.camera.view.b_2 transform) {
        this.parent = frameLayout;
        this.transformer = transform;
    }

    public final void updateTransform() {
        View previewView = getPreviewView();
        if (previewView != null) {
            if (this.visible) {
                Size size = new Size(this.parent.getWidth(), this.parent.getHeight());
                int layoutDirection = this.parent.getLayoutDirection();
                androidx.camera.view.b_2 transform = this.transformer;
                // A zero width or height, as before the parent's first layout, is logged and
                // returns without touching the view.
                if (size.getHeight() == 0 || size.getWidth() == 0) {
                    l0_2.h("PreviewTransform", "Transform not applied due to PreviewView size: " + size);
                    return;
                }
                // When transformer.f() is false, the view keeps whatever transform it already had.
                if (transform.f()) {
                    // A TextureView takes the matrix directly. Other views only get their display
                    // rotation compared with transform.d, and a mismatch is logged.
                    if (previewView instanceof TextureView) {
                        ((TextureView) previewView).setTransform(transform.d());
                    } else {
                        Display display = previewView.getDisplay();
                        if (display != null && display.getRotation() != transform.d) {
                            l0_2.b("PreviewTransform");
                        }
                    }
                    RectF bounds = transform.e(layoutDirection, size);
                    // A top-left pivot makes scale and translation map the view's origin straight
                    // to bounds.left and bounds.top.
                    previewView.setPivotX(0.0f);
                    previewView.setPivotY(0.0f);
                    // Scale maps the surface size in transform.a onto the bounds. For example, a
                    // 480 px wide surface and 1080 px wide bounds give scaleX 2.25.
                    previewView.setScaleX(bounds.width() / ((float) transform.a.getWidth()));
                    previewView.setScaleY(bounds.height() / ((float) transform.a.getHeight()));
                    // Translation is relative to the view's layout position, so subtracting
                    // getLeft puts its left edge exactly at bounds.left.
                    previewView.setTranslationX(bounds.left - ((float) previewView.getLeft()));
                    previewView.setTranslationY(bounds.top - ((float) previewView.getTop()));
                }
            }
        }
    }

    public abstract Bitmap getPreviewBitmap();

    public abstract View getPreviewView();

    public abstract se.c_2<Void> getSurfaceFuture();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onSurfaceRequested(androidx.camera.core.q_2 request, PreviewCleanup previewCleanup);
}
