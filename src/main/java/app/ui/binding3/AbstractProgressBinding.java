/*
 * Base binding for a progress panel with a spinner, title, message and button text, each kept in a
 * final field by the constructor; it declares no observed fields to the base binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class AbstractProgressBinding extends ViewDataBinding {

   public final ProgressBar progressBar;
   public final TextView titleText;
   public final TextView messageText;
   public final TextView buttonText;

   public AbstractProgressBinding(DataBindingComponent bindingComponent, 
   View root, 
   ProgressBar progressBar, 
   TextView titleText, 
   TextView messageText, 
   TextView buttonText) {
      super(bindingComponent, root, 0);
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.messageText = messageText;
      this.buttonText = buttonText;
   }

}
