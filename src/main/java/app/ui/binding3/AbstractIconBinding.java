/*
 * Base for the row binding of the add-on list. It keeps a container, an icon and a title that a
 * subclass passes in, and inflate builds one from the rv_item_addon_v2 layout through the
 * data-binding library.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public AbstractIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, LinearLayout containerLayout, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public static AbstractIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil with no binding component. The generic return is inferred
        // as this type, so the layout must map to a subclass of it or the cast fails.
        return androidx.databinding.DataBindingUtil.inflate(inflater, app.resources2.LayoutRes.rv_item_addon_v2, root, attachToRoot, null);
    }

    /** The icon under the name the add-on list (v2) uses. */
    public ImageView getIvOption() {
        return iconView;
    }
}
