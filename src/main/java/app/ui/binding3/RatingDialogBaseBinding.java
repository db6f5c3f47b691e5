/*
 * Abstract data binding base for a rating dialog: a handle image, a rating label and bar, a
 * comment label and text field, and a rate button inside a constraint layout. The constructor
 * takes btnRate first and lblRating before ratingBar, an order that differs from the fields.
 * Subclasses must therefore pass arguments in parameter order. No observable fields are tracked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingDialogBaseBinding extends ViewDataBinding {
  public final EditText edtThought;
  public final ConstraintLayout container;
  public final AppCompatImageView imgHandle;
  public final TextView lbThought;
  public final TextView btnRate;
  public final RatingBar ratingBar;
  public final TextView lblRating;

  public RatingDialogBaseBinding(DataBindingComponent component, View root, TextView btnRate, EditText edtThought, ConstraintLayout container, AppCompatImageView imgHandle, TextView lbThought, TextView lblRating, RatingBar ratingBar) {
    super(component, root, 0);
    this.edtThought = edtThought;
    this.container = container;
    this.imgHandle = imgHandle;
    this.lbThought = lbThought;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
    this.lblRating = lblRating;
  }
}
