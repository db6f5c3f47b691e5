/*
 * Abstract data binding that stores a detail layout's views as final fields: an icon and a run of
 * texts for title, amount, fee, date, status, reference, sender, receiver and note. It also keeps
 * the binding of an included header. A subclass supplies these objects through the constructor.
 * The getters expose three of them under other names, each returning the same stored object.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailInfoBinding extends ViewDataBinding {

    public final TextView titleText;
    /**
     * A binding for an included header layout rather than a view; code reaches its views through
     * it.
     */
    public final ToolbarBinding headerInclude;
    public final ImageView iconView;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView referenceText;
    public final TextView senderText;
    public final TextView receiverText;
    public final TextView noteText;

    public DetailInfoBinding(DataBindingComponent bindingComponent, View root, TextView titleText, ToolbarBinding headerInclude, ImageView iconView, TextView amountText, TextView feeText, TextView dateText, TextView statusText, TextView referenceText, TextView senderText, TextView receiverText, TextView noteText) {
        // The 0 passed up is the number of observable local fields, so no field listeners are kept
        // here.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.iconView = iconView;
        this.amountText = amountText;
        this.feeText = feeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.senderText = senderText;
        this.receiverText = receiverText;
        this.noteText = noteText;
    }

    /** The views under the names the profile screen reads (the slots ProfileBindingImpl fills them from). */
    public ImageView getIvAvatar() {
        return iconView;
    }

    public TextView getTvDeleted() {
        return amountText;
    }

    public TextView getBtnLogOut() {
        return titleText;
    }

}
