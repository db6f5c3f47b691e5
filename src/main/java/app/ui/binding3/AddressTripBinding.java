/*
 * Holds the four child views of a pick-up row next to their ConstraintLayout root; the caller
 * finds the views and hands them to the constructor, which stores them as given.
 */
package app.ui.binding3;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A pick-up row of the trip detail list (rv_item_trip_pick_up): image, index number, title and address.
 */
public final class AddressTripBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView pickUpImage;
    public final TextView pickUpNumber;
    public final TextView pickUpTitle;
    public final TextView pickUpValue;

    /**
     * Nothing is checked here: a null argument is stored as null and shows up only where that
     * field is used.
     */
    public AddressTripBinding(ConstraintLayout rootView, ImageView pickUpImage, TextView pickUpNumber, TextView pickUpTitle, TextView pickUpValue) {
        this.rootView = rootView;
        this.pickUpImage = pickUpImage;
        this.pickUpNumber = pickUpNumber;
        this.pickUpTitle = pickUpTitle;
        this.pickUpValue = pickUpValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
