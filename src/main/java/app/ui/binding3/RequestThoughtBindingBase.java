/*
 * Abstract data binding that stores a request note screen's views as final fields: an edit text
 * for the note, a title, a value and a positive text, and bindings for an included header and an
 * included action layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RequestThoughtBindingBase extends ViewDataBinding {

    public final EditText editText;
    /**
     * A binding for an included layout rather than a view; its own views are reached through it.
     */
    public final LoadingBinding actionInclude;
    public final ToolbarBinding headerInclude;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView positiveText;

    public RequestThoughtBindingBase(DataBindingComponent bindingComponent, View root, EditText editText, LoadingBinding actionInclude, ToolbarBinding headerInclude, TextView titleText, TextView valueText, TextView positiveText) {
        // The 0 passed up is the number of observable local fields, so no field listeners are kept
        // here.
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.actionInclude = actionInclude;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.valueText = valueText;
        this.positiveText = positiveText;
    }

}
