/*
 * Holds the views of the payment screen in public final fields set once in the constructor, with
 * five included layouts kept as their own bindings. Two getters give other code the same
 * change-method text and content layout under different names, so either access path reaches one
 * view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vision.internal.CheckBoxBinding;

public abstract class AbstractPaymentBinding extends ViewDataBinding {
    public final LinearLayout frameGoDown;
    public final ItemTwoTextBinding paymentMethodInclude;
    public final CheckBoxBinding checkBoxInclude;
    public final TextView goDownText;
    public final TextView changePaymentMethodText;
    public final ItemKeyValueBinding cashInclude;
    public final AcceptProgressBinding toolbarInclude;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final ToolbarBinding headerInclude;

    /**
     * Assignment is by position: contentLayout takes contentId, cashInclude takes
     * frameCashToCollectId, paymentMethodInclude takes frameLayoutPaymentMethodId, and
     * toolbarInclude takes _infoId.
     */
    public AbstractPaymentBinding(DataBindingComponent bindingComponent, View root, AcceptProgressBinding _infoId, LinearLayout contentId, ItemKeyValueBinding frameCashToCollectId, CheckBoxBinding checkBoxId, LinearLayout frameGoDownId, ToolbarBinding headerId, ItemTwoTextBinding frameLayoutPaymentMethodId, RecyclerView recyclerView, TextView tvChangePaymentMethodId, TextView tvGoDownId) {
        super(bindingComponent, root, 0);
        this.toolbarInclude = _infoId;
        this.contentLayout = contentId;
        this.cashInclude = frameCashToCollectId;
        this.checkBoxInclude = checkBoxId;
        this.frameGoDown = frameGoDownId;
        this.headerInclude = headerId;
        this.paymentMethodInclude = frameLayoutPaymentMethodId;
        this.recyclerView = recyclerView;
        this.changePaymentMethodText = tvChangePaymentMethodId;
        this.goDownText = tvGoDownId;
    }

    /** The change-method button under the name the payment screen reads it by. */
    public TextView getTvChangePaymentMethod() {
        return changePaymentMethodText;
    }

    /** The bottom frame whose layout changes the payment screen animates. */
    public LinearLayout getFrameBottom() {
        // Returns the same object as the contentLayout field, so changes made through either name
        // reach one view.
        return contentLayout;
    }
}
