/*
 * View binding for an add-on list row with a divider, an icon and a title in a ConstraintLayout.
 * inflate builds the row from rv_item_addon and hands it to bind, which checks that all three
 * child ids exist before constructing the binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static CardItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout parameters come from parent, then added by hand.
        // parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(net.zallerel.driver.app.R.layout.rv_item_addon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding2 bind(android.view.View rootView) {
        // Order matters: the constructor call reads ids[0], ids[1] and ids[2] as divider, icon and
        // title.
        int[] ids = {net.zallerel.driver.app.R.id.iv_divider, net.zallerel.driver.app.R.id.iv_icon, net.zallerel.driver.app.R.id.tv_title};
        // Fails on the first missing view, naming it.
        for (int id : ids) {
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each view is looked up a second time after the check. The root must be a
        // ConstraintLayout or the cast throws.
        return new CardItemBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) rootView.findViewById(ids[0]), (android.widget.ImageView) rootView.findViewById(ids[1]), (android.widget.TextView) rootView.findViewById(ids[2]));
    }
}
