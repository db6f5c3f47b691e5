/*
 * Holds a frame layout and its title text view, and getRoot returns the frame as the root of the
 * view binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView titleText;

    public FrameItemBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
