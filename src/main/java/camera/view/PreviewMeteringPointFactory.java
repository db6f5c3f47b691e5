/*
 * Subclass of z.n0 that keeps the preview transform passed to its constructor in a final field.
 */
package camera.view;

import android.graphics.PointF;

import z.n0;

public final class PreviewMeteringPointFactory extends n0 {
    public final androidx.camera.view.b_2 previewTransform;

    static {
        new PointF(2.0f, 2.0f);
    }

    public PreviewMeteringPointFactory(androidx.camera.view.b_2 transform) {
        this.previewTransform = transform;
    }
}
