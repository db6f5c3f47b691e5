/*
 * Abstract binding exposing four TextViews, with no observable fields. The constructor assigns by
 * position, first to tvNegative, then tvPositive, tvTitle and tvValue, which differs from the
 * field declaration order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBindingBase extends ViewDataBinding {
    public final TextView tvPositive;
    public final TextView tvNegative;
    public final TextView tvTitle;
    public final TextView tvValue;

    public QuadTextBindingBase(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, 0);
        this.tvNegative = textView;
        this.tvPositive = textView2;
        this.tvTitle = textView3;
        this.tvValue = textView4;
    }
}
