/*
 * Base binding for a PIN entry screen, holding a header row, an action include, a keypad holder,
 * the PIN view and two text lines.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CacheHolder;

import com.chaos.view.PinView;

abstract public class AbstractPinBinding extends ViewDataBinding {

   public final ItemKeyValueBinding headerBinding;
   public final AcceptProgressBinding actionBinding;
   public final CacheHolder keypadBinding;
   public final PinView pinView;
   public final TextView titleText;
   public final TextView subtitleText;
   /** The error line (tv_error), as the screen names it: the same view as titleText. */
   public final TextView tvError;

   public AbstractPinBinding(DataBindingComponent bindingComponent, 
   View root, 
   ItemKeyValueBinding headerBinding, 
   AcceptProgressBinding actionBinding, 
   CacheHolder keypadBinding, 
   PinView pinView, 
   TextView titleText, 
   TextView subtitleText) {
      // No observed fields are registered with the base binding.
      super(bindingComponent, root, 0);
      this.headerBinding = headerBinding;
      this.actionBinding = actionBinding;
      this.keypadBinding = keypadBinding;
      this.pinView = pinView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      // Because this is an alias and not a separate lookup, any text or visibility set through
      // tvError also shows in titleText.
      this.tvError = titleText;
   }

}
