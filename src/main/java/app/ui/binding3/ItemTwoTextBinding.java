/*
 * Binds a key-value row. bind looks up the key and value TextViews under a given view and wraps
 * them, using that view as the LinearLayout root. The getters give other code the same two views
 * under shorter names.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTwoTextBinding implements ViewBinding {
    public final TextView keyText;
    public final TextView valueText;
    public final LinearLayout rootLayout;

    public ItemTwoTextBinding(LinearLayout rootLayout, TextView keyText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    /**
     * Returns a binding only when both child views are found; otherwise it throws
     * NullPointerException.
     */
    public static ItemTwoTextBinding bind(View view) {
        int resourceId = ResourceIds.tv_key;
        TextView keyText = (TextView) ViewBindings.findChildViewById(view, resourceId);
        if (keyText != null) {
            resourceId = ResourceIds.tv_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, resourceId);
            if (valueText != null) {
                // The passed view itself must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new ItemTwoTextBinding((LinearLayout) view, keyText, valueText);
            }
        }
        // resourceId still holds the lookup that failed: tv_key if the key text was missing, else
        // tv_value, and the exception message names that id.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public View getRoot() {
        return rootLayout;
    }

    /** The key and value texts under the names the payment screen reads them by. */
    public TextView getKey() {
        return keyText;
    }

    public TextView getValue() {
        return valueText;
    }
}
