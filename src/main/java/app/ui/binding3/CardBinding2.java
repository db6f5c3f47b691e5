/*
 * Concrete card binding with no variables or observed fields. Its one piece of state is a dirty
 * flag: invalidateAll sets it to 1 before requesting a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reads it under the same lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class CardBinding2 extends AbstractCardBinding {

   /**
    * Resource id to slot table for the card layout, covering slots 1 to 6; the title text sits in
    * slot 2 and the progress view in slot 5.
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

      return false;
   }


   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Any nonzero value counts as pending, so 1 is enough; executeBindings has nothing to
         // push to the views beyond clearing it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // No field is observed, so no change ever requests a rebind.
      return false;
   }


   static {
      SparseIntArray views = new SparseIntArray();
      VIEWS_BY_ID = views;
      views.put(ResourceIds.iv_logo, 1);
      VIEWS_BY_ID.put(ResourceIds.tv_title, 2);
      VIEWS_BY_ID.put(ResourceIds.tv_amount, 3);
      VIEWS_BY_ID.put(ResourceIds.frame_action, 4);
      VIEWS_BY_ID.put(ResourceIds.v_progress, 5);
      VIEWS_BY_ID.put(ResourceIds.tv_button, 6);
   }

   public CardBinding2(DataBindingComponent bindingComponent, View root, CardView cardView, ImageView iconImage, TextView titleText, TextView amountText, TextView buttonText, View progressView) {
      super(bindingComponent, root, cardView, iconImage, titleText, amountText, buttonText, progressView);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means callers cannot set variables on this binding.
        return false;
    }
}
