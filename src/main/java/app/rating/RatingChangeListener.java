/*
 * Enables the rate button only for a positive rating. It also switches the button's background and
 * text color to match, and does nothing while the fragment's binding is null.
 */
package app.rating;

import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.binding3.RatingDialogBaseBinding;
import net.zallerel.driver.app.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogBaseBinding binding;
    public final RatingBottomSheetFragment fragment;

    public RatingChangeListener(RatingBottomSheetFragment ratingBottomSheetFragment, RatingDialogBaseBinding ratingDialogBaseBinding) {
        this.fragment = ratingBottomSheetFragment;
        this.binding = ratingDialogBaseBinding;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The fragment's binding is only a null guard; the button is taken from the binding given
        // at construction.
        RatingDialogBaseBinding ratingDialogBaseBinding = (RatingDialogBaseBinding) this.fragment.binding;
        if (ratingDialogBaseBinding != null) {
            // Example: a rating of 0.0 leaves the button unclickable on a gray background, while
            // 3.5 makes it clickable on the primary background with white text.
            boolean clickable = rating > 0.0f;
            TextView textView = this.binding.btnRate;
            textView.setClickable(clickable);
            boolean rated = rating > 0.0f;
            textView.setBackgroundResource(rated ? R.drawable.bg_corners_radius_8dp_solid_color_primary : R.drawable.bg_corners_radius_8dp_solid_color_gray);
            // When the rating is not positive, the text keeps whatever color it currently has.
            textView.setTextColor(rated ? androidx.core.content.ContextCompat.getColor(this.fragment.requireContext(), R.color.white) : textView.getCurrentTextColor());
        }
    }
}
