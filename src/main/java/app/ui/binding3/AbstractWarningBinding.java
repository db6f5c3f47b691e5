/*
 * Base binding for a warning screen holding the root and content layouts and five text views:
 * title, content, terms, sign-up and login.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class AbstractWarningBinding extends ViewDataBinding {

   public final ConstraintLayout rootLayout;
   public final LinearLayout contentLayout;
   public final TextView titleText;
   public final TextView contentText;
   public final TextView termsText;
   public final TextView signupText;
   public final TextView loginText;

   public AbstractWarningBinding(DataBindingComponent bindingComponent, 
   View root, 
   ConstraintLayout rootLayout, 
   LinearLayout contentLayout, 
   TextView titleText, 
   TextView contentText, 
   TextView termsText, 
   TextView signupText, 
   TextView loginText) {
      // With zero observed fields the base binding attaches no property listeners, and each view
      // reference is fixed once the constructor returns because every field is final.
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.contentText = contentText;
      this.termsText = termsText;
      this.signupText = signupText;
      this.loginText = loginText;
   }

}
