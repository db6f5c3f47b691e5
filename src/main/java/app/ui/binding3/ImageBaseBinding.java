/*
 * Base for layouts made of an included header toolbar and one image view, both kept as final
 * references that are set once in the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ToolbarBinding headerBinding;
    public final ImageView image;

    public ImageBaseBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding, ImageView imageView) {
        // Registers zero observable local fields.
        super(bindingComponent, view, 0);
        this.headerBinding = toolbarBinding;
        this.image = imageView;
    }
}
