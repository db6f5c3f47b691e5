/*
 * Holds an amount detail layout's views as final fields on an abstract data binding: a title, a
 * value and a hint text, and the binding of an included footer layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AmountDetailBinding extends ViewDataBinding {

    public final AcceptProgressBinding footerInclude;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView hintText;

    public AmountDetailBinding(DataBindingComponent bindingComponent, View root, AcceptProgressBinding footerInclude, TextView titleText, TextView valueText, TextView hintText) {
        // The 0 passed up is the number of observable local fields, so no field listeners are kept
        // here.
        super(bindingComponent, root, 0);
        this.footerInclude = footerInclude;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

}
