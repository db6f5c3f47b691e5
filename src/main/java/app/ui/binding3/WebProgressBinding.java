/*
 * Minimal binding for a layout holding a web view and a progress bar. It exposes neither as a
 * field and has no variables or observed fields; it only tracks a dirty flag, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Observable;

import app.resources2.ResourceIds;
import app.ui.binding2.EmptyBindingBase;

public final class WebProgressBinding extends EmptyBindingBase {

   /**
    * Two slots: the web view in slot 1 and the progress bar in slot 2.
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
      views.put(ResourceIds.web_view, 1);
      VIEWS_BY_ID.put(ResourceIds.progress_bar, 2);
   }

   /**
    * The caller supplies the count of observed fields, which goes to the base unchanged.
    */
   public WebProgressBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
