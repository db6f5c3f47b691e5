/*
 * Concrete binding for the accept screen, built on the recycler base. It has no variables or
 * observed fields, so its only state is a dirty flag. invalidateAll sets the flag and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class AcceptBinding extends AbstractRecyclerBinding2 {

   /**
    * Maps each view resource id to its slot in the array the data binding library fills when it
    * maps a layout; for example v_accept goes to slot 4.
    */
   public static final SparseIntArray VIEWS_BY_ID;
   public long dirtyFlags;


   @Override
   public void executeBindings() {
      // The lock pairs with the ones in invalidateAll and hasPendingBindings, so only one thread
      // at a time reads or writes the flag.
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // Returning false tells the library that no observed field change needs a rebind.
      return false;
   }


   static {
      SparseIntArray views = new SparseIntArray();
      VIEWS_BY_ID = views;
      views.put(ResourceIds.frame_header, 1);
      VIEWS_BY_ID.put(ResourceIds.recycler_view, 2);
      VIEWS_BY_ID.put(ResourceIds.v_background_action, 3);
      VIEWS_BY_ID.put(ResourceIds.v_accept, 4);
      VIEWS_BY_ID.put(ResourceIds.progress_bar, 5);
      VIEWS_BY_ID.put(ResourceIds.tv_accept, 6);
   }

   public AcceptBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding headerBinding, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, View backgroundView, View acceptView) {
      super(bindingComponent, root, headerBinding, progressBar, recyclerView, titleText, backgroundView, acceptView);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }
}
