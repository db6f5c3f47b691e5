package app.ui.binding3;

import android.view.View;

import app.ui.binding2.EmptyBindingBase;

import androidx.databinding.g_2;

/**
 * Has no view map and no observed fields. dirtyFlags is 1 after i() and 0 after d(), and h() only
 * reads it.
 */
public final class ProgressBinding2 extends EmptyBindingBase {

   public long dirtyFlags;


   @Override
   public void d() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }


   @Override
   public boolean h() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }


   @Override
   public void i() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.n();
   }


   @Override
   public boolean l(g_2 observable, int fieldId) {
      return false;
   }


   public ProgressBinding2(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
