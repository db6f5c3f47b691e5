/*
 * Concrete binding for a web view screen with a toolbar and a progress bar. The public constructor
 * maps the layout into a four-slot array. The private constructor takes the header, progress bar
 * and web view from that array, clears the root tag, registers the binding on the root and marks
 * it dirty. No variables or observed fields exist, so only the dirty flag changes.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public final class WebViewBinding extends WebBinding {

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
      views.put(ResourceIds.frame_header, 1);
      VIEWS_BY_ID.put(ResourceIds.web_view, 2);
      VIEWS_BY_ID.put(ResourceIds.progress_bar, 3);
   }

   public WebViewBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots cover the root at 0 plus the three ids in VIEWS_BY_ID; null means there are no
      // included layouts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_BY_ID));
   }

   // the views are mapped once and passed on to the super constructor
   private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // A missing header slot yields a null toolbar binding instead of an exception.
      super(bindingComponent, root, views[1] != null ? ToolbarBinding.bind((View)views[1]) : null, (ProgressBar)views[3], (WebView)views[2]);
      // All bits stay set until invalidateAll, three lines later, replaces the value with 1.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
