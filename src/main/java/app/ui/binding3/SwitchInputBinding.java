/*
 * Concrete binding for a settings screen with a switch and an amount input. It declares no
 * variables or observed fields, so its state is only a dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it back to 0, and hasPendingBindings reports it.
 * VIEWS_BY_ID gives the slot of each view id.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.suke.widget.SwitchButton;

import app.resources2.ResourceIds;

public final class SwitchInputBinding extends SettingsBinding {

   /**
    * Slots start at 2 and run to 10; for example the switch button sits in slot 6 and the clear
    * icon in slot 10.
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
         // The flag is set under the same lock that executeBindings uses to clear it, so each
         // write completes whole before the other runs.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // No observed fields exist, so a field change never asks for a rebind.
      return false;
   }


   static {
      SparseIntArray views = new SparseIntArray();
      VIEWS_BY_ID = views;
      views.put(ResourceIds.frame_header, 2);
      VIEWS_BY_ID.put(ResourceIds.frame_action, 3);
      VIEWS_BY_ID.put(ResourceIds.lbl_cod, 4);
      VIEWS_BY_ID.put(ResourceIds.txt_des_cod, 5);
      VIEWS_BY_ID.put(ResourceIds.switch_button, 6);
      VIEWS_BY_ID.put(ResourceIds.view, 7);
      VIEWS_BY_ID.put(ResourceIds.txt_amount, 8);
      VIEWS_BY_ID.put(ResourceIds.edt_input, 9);
      VIEWS_BY_ID.put(ResourceIds.iv_clear, 10);
   }

   public SwitchInputBinding(DataBindingComponent bindingComponent, View root, EditText editText, AcceptProgressBinding actionBinding, ToolbarBinding headerBinding, ImageView imageView, ConstraintLayout constraintLayout, TextView firstText, SwitchButton switchButton, TextView secondText, TextView thirdText, View view, LinearLayout linearLayout) {
      // All views are passed straight through to the settings base, and this constructor does no
      // lookup of its own.
      super(bindingComponent, root, editText, actionBinding, headerBinding, imageView, constraintLayout, firstText, switchButton, secondText, thirdText, view, linearLayout);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
