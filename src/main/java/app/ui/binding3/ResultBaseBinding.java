/*
 * Base for a result screen with a header toolbar include, an action view, and four texts for the
 * title, description, result and save, all kept as final fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBaseBinding extends ViewDataBinding {
    public final View actionView;
    public final TextView descText;
    public final ToolbarBinding headerBinding;
    public final TextView resultText;
    public final TextView saveText;
    public final TextView titleText;

    /**
     * The argument order mixes views and the include: action, title, description, toolbar, result,
     * save.
     */
    public ResultBaseBinding(DataBindingComponent bindingComponent, View view, View actionView, TextView titleText, TextView descText, ToolbarBinding toolbarBinding, TextView resultText, TextView saveText) {
        super(bindingComponent, view, 0);
        this.actionView = actionView;
        this.titleText = titleText;
        this.descText = descText;
        this.headerBinding = toolbarBinding;
        this.resultText = resultText;
        this.saveText = saveText;
    }
}
