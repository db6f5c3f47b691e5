package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for a card row whose root is a ConstraintLayout, with a divider, an icon and a
 * title. Nothing is rebound.
 */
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
        // Always returns the constructor's root, typed as View to satisfy the interface.
        return rootView;
    }
}
