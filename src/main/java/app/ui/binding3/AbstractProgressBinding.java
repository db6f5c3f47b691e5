package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.k_2;

/**
 * Holds a progress bar with title, message and button texts. All fields are final and set once in
 * the constructor.
 */
abstract public class AbstractProgressBinding extends k_2 {

   public final ProgressBar progressBar;
   public final TextView titleText;
   public final TextView messageText;
   public final TextView buttonText;

   public AbstractProgressBinding(e_2 bindingComponent, 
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
