/*
 * Abstract binding holding a logo ImageView and five TextViews, with no observable fields.
 * Constructor arguments are assigned by position, not by field name: after the image come
 * negative, note, positive, title and value, so callers must pass the views in that order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFiveTextBindingBase extends ViewDataBinding {
    public final ImageView ivLogo;
    public final TextView tvNegative;
    public final TextView tvNote;
    public final TextView tvPositive;
    public final TextView tvTitle;
    public final TextView tvValue;

    public ImageFiveTextBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, view, 0);
        this.ivLogo = imageView;
        this.tvNegative = textView;
        this.tvNote = textView2;
        this.tvPositive = textView3;
        this.tvTitle = textView4;
        this.tvValue = textView5;
    }
}
