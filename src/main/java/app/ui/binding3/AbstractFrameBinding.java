/*
 * Base for data-binding classes whose layout has a linear frame, an avatar image and a close
 * image. It only stores the three views a subclass hands in and passes the root to the library.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout frameLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView closeView;

    public AbstractFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, LinearLayout frameLayout, ImageView avatarView, ImageView closeView) {
        // The zero is the count of observed local fields, so the library never asks this layout
        // about field changes.
        super(bindingComponent, root, 0);

        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.closeView = closeView;
    }

}
