/*
 * Minimal binding for a progress layout. It exposes no views or variables, so it only tracks a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding3;

import android.view.View;

import app.ui.binding2.EmptyBindingBase;

import androidx.databinding.Observable;

public final class ProgressBinding2 extends EmptyBindingBase {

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


   /**
    * The component is taken as a plain Object and passed on unchanged, together with the number of
    * observed fields the caller chooses.
    */
   public ProgressBinding2(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
