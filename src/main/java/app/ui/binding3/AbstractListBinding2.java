/*
 * Base for a list screen binding that exposes a header include, a toolbar include, a footer handle
 * and the recycler view, each stored once by the constructor.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import includes.ViewCallbackHandle;

abstract public class AbstractListBinding2 extends ViewDataBinding {

   public final AcceptProgressBinding headerBinding;
   public final ToolbarBinding includedBinding;
   public final ViewCallbackHandle footerBinding;
   public final RecyclerView recyclerView;

   public AbstractListBinding2(DataBindingComponent bindingComponent, 
   View root, 
   AcceptProgressBinding headerBinding, 
   ToolbarBinding includedBinding, 
   ViewCallbackHandle footerBinding, 
   RecyclerView recyclerView) {
      // Zero tells the base binding that this layout observes no fields, so no change listeners
      // are set up for it.
      super(bindingComponent, root, 0);
      this.headerBinding = headerBinding;
      this.includedBinding = includedBinding;
      this.footerBinding = footerBinding;
      this.recyclerView = recyclerView;
   }

}
