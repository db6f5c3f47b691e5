/*
 * Holds the views of a card layout (the card, an icon, title, amount and button texts, and a
 * progress view) as final fields for a concrete data binding to fill. The constructor tells the
 * base binding there are no observed fields and stores each view as given.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class AbstractCardBinding extends ViewDataBinding {

   public final CardView cardView;
   public final ImageView iconImage;
   public final TextView titleText;
   public final TextView amountText;
   public final TextView buttonText;
   public final View progressView;

   public AbstractCardBinding(DataBindingComponent bindingComponent, 
   View root, 
   CardView cardView, 
   ImageView iconImage, 
   TextView titleText, 
   TextView amountText, 
   TextView buttonText, 
   View progressView) {
      super(bindingComponent, root, 0);
      this.cardView = cardView;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.amountText = amountText;
      this.buttonText = buttonText;
      this.progressView = progressView;
   }

}
