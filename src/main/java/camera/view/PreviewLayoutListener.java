/*
 * Reacts to a PreviewView layout change only when its width or height differs from before. A move
 * that keeps the same size is ignored.
 */
package camera.view;

import android.view.View;

import androidx.camera.view.PreviewView;

public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final /* synthetic */ PreviewView f$0;

    public PreviewLayoutListener(PreviewView previewView) {
        this.f$0 = previewView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int y = PreviewView.y;
        PreviewView previewView = this.f$0;
        boolean z = true;
        // Widths and heights are compared, not positions. For example, left going from 0 to 10
        // with width 100 kept on both sides leaves z false.
        if (right - left == oldRight - oldLeft) {
            if (bottom - top == oldBottom - oldTop) {
                z = false;
            }
        }
        if (z) {
            previewView.a();
            py.c_2.b();
            previewView.getDisplay();
            previewView.getViewPort();
        }
    }
}
