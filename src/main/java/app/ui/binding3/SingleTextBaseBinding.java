/*
 * Keeps one warning text view and registers no observed fields with the data binding runtime.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView txtWarning;

    public SingleTextBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final TextView txtWarning) {
        super(bindingComponent, root_, 0);
        this.txtWarning = txtWarning;
    }

}
