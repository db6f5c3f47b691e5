/*
 * View binding for an amount input item: a ConstraintLayout root holding a prefix-suffix edit
 * text, a clear icon and a label. The input and the icon are also exposed through two alias
 * fields. getRoot returns the stored root for code that works with any ViewBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tobiasschuerg.prefixsuffix.PrefixSuffixEditText;

import androidx.viewbinding.ViewBinding;

public final class PrefixEditItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final PrefixSuffixEditText amountInput;

    public final ImageView clearIcon;

    public final TextView labelText;

    /** The input and its clear icon under the names of their ids (edt_input, iv_clear). */
    public final PrefixSuffixEditText edtInput;
    public final ImageView ivClear;

    public PrefixEditItemBinding(ConstraintLayout root, PrefixSuffixEditText amountInput, ImageView clearIcon, TextView labelText) {
        this.root = root;
        this.amountInput = amountInput;
        this.clearIcon = clearIcon;
        this.labelText = labelText;
        // The aliases point to the same objects as amountInput and clearIcon, so work done through
        // either name acts on one view.
        this.edtInput = amountInput;
        this.ivClear = clearIcon;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
