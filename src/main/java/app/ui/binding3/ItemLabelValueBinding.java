/*
 * Holds a label TextView and a value TextView under a LinearLayout root, and returns that root
 * from getRoot as ViewBinding requires.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemLabelValueBinding implements ViewBinding {
    public final TextView labelText;
    public final TextView valueText;
    public final LinearLayout rootLayout;

    public ItemLabelValueBinding(LinearLayout rootLayout, TextView labelText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public View getRoot() {
        return rootLayout;
    }
}
