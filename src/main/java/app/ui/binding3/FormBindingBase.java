/*
 * Holds the views of a form-field layout for a data-binding class: an input box, its container, an
 * icon on each side, and four text views. Subclasses supply the views, and this base only stores
 * them in final fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final EditText editText;
    public final ImageView endIcon;
    public final TextView errorView;
    public final TextView hintView;
    public final ImageView startIcon;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments are assigned by position. Several share a type, so swapping two TextView or
     * ImageView arguments still compiles but wires the wrong view.
     */
    public FormBindingBase(DataBindingComponent bindingComponent, View view, EditText editText, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, 0);
        this.editText = editText;
        this.container = constraintLayout;
        this.startIcon = imageView;
        this.endIcon = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.hintView = textView3;
        this.errorView = textView4;
    }
}
