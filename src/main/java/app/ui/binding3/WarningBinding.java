/*
 * Concrete binding for the warning screen, built on the warning base. It has no variables and
 * observes no fields, so the one state it keeps is a dirty flag that invalidateAll sets before
 * requesting a rebind and executeBindings clears. VIEWS_BY_ID lists the seven views and their
 * slots.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class WarningBinding extends AbstractWarningBinding {

   /**
    * Slots 1 to 7 follow layout order: the warning frame first, then the title, logo, content,
    * terms, sign-up and login.
    */
   public static final SparseIntArray VIEWS_BY_ID;
   public long dirtyFlags;


   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }


   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This return is reached only while the flag is zero, that is, after executeBindings has run
      // and before the next invalidateAll.
      return false;
   }


   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }


   static {
      SparseIntArray views = new SparseIntArray();
      VIEWS_BY_ID = views;
      views.put(ResourceIds.frame_waring_stag, 1);
      VIEWS_BY_ID.put(ResourceIds.txt_title, 2);
      VIEWS_BY_ID.put(ResourceIds.img_logo, 3);
      VIEWS_BY_ID.put(ResourceIds.txt_content, 4);
      VIEWS_BY_ID.put(ResourceIds.txt_read_term_condition, 5);
      VIEWS_BY_ID.put(ResourceIds.txt_signup, 6);
      VIEWS_BY_ID.put(ResourceIds.txt_login, 7);
   }

   public WarningBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView contentText, TextView termsText, TextView signupText, TextView loginText) {
      super(bindingComponent, root, rootLayout, contentLayout, titleText, contentText, termsText, signupText, loginText);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so nothing reaches the views through variables.
        return false;
    }
}
