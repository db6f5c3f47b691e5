/*
 * View binding holding a FrameLayout root and a separate content view; getRoot returns the
 * FrameLayout, while the content view is only stored for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootProvider implements ViewBinding {
    public final FrameLayout rootLayout;
    public final View contentView;

    public FrameRootProvider(View contentView, FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
