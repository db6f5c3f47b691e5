/*
 * Base for data bindings of a navigation host layout. It keeps only the anchor view and declares
 * no observable fields to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NavHostBaseBinding extends ViewDataBinding {

    public final View vAnchor;

    public NavHostBaseBinding(DataBindingComponent component, View root, View vAnchor) {
        super(component, root, 0);
        this.vAnchor = vAnchor;
    }
}
