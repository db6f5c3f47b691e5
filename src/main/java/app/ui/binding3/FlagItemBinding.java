/*
 * Abstract base holding a flag image and two text views, each set once by the constructor. A
 * static inflate builds the rv_item_country layout through DataBindingUtil.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FlagItemBinding extends androidx.databinding.ViewDataBinding{
    /**
     * Assigned in a static block, so it is not a compile-time constant and reads of it are not
     * inlined into other classes.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FlagItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                  ImageView ivFlag,TextView tvName,TextView tvPhoneCode) {
        super(_bindingComponent, _root, 0);
        this.ivFlag = ivFlag;
        this.tvName = tvName;
        this.tvPhoneCode = tvPhoneCode;
    }

    public final ImageView ivFlag;

    public final TextView tvName, tvPhoneCode;

    public static FlagItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding type is inferred from the return type, so the binding built for
        // rv_item_country must be a FlagItemBinding or a ClassCastException follows.
        return androidx.databinding.DataBindingUtil.inflate(inflater, app.resources2.LayoutRes.rv_item_country, root, attachToRoot, null);
    }
}
