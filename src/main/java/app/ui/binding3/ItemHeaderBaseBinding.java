/*
 * Keeps an included info block and three text views (label, value, extra), and registers no
 * observed fields with the data binding runtime.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import includes.IncludedInfoBinding;

public abstract class ItemHeaderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final IncludedInfoBinding infoInclude;
    public final TextView tvLabel;
    public final TextView tvValue;
    public final TextView tvExtra;

    public ItemHeaderBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final IncludedInfoBinding infoInclude, final TextView tvLabel, final TextView tvValue,
        final TextView tvExtra) {
        // Registers 0 observed fields; the included block is stored as given and is not bound
        // again here.
        super(bindingComponent, root_, 0);
        this.infoInclude = infoInclude;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvExtra = tvExtra;
    }

}
