/*
 * Holds three TextViews for a label, a value and a unit under a LinearLayout root, all set once in
 * the constructor; getRoot returns that root as ViewBinding requires.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemStatsBinding implements ViewBinding {
    public final TextView labelText;
    public final TextView valueText;
    public final TextView unitText;
    public final LinearLayout rootLayout;

    public ItemStatsBinding(LinearLayout rootLayout, TextView labelText, TextView valueText, TextView unitText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    public View getRoot() {
        return rootLayout;
    }
}
