/*
 * Finds the key and value text views inside a row view and keeps them, with the row, as typed
 * fields. The row must be a LinearLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

public final class ItemKeyValueBinding implements ViewBinding {
    public final TextView key;
    public final LinearLayout root;
    public final TextView value;

    public ItemKeyValueBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.key = textView;
        this.value = textView2;
    }

    public static ItemKeyValueBinding bind(View view) {
        // i always holds the ID looked up last, so the exception names the first missing view. For
        // example, a row with tv_key but no tv_value reports tv_value.
        int i = ResourceIds.tv_key;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIds.tv_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // A root that is not a LinearLayout throws ClassCastException.
                return new ItemKeyValueBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
