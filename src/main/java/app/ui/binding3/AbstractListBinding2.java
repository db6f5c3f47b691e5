package app.ui.binding3;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import rc.ViewCallbackHandle;

/**
 * Holds three nested bindings and a RecyclerView. Go by the types, not the names: headerBinding is
 * an AcceptProgressBinding and includedBinding is a ToolbarBinding.
 */
abstract public class AbstractListBinding2 extends k_2 {

   public final AcceptProgressBinding headerBinding;
   public final ToolbarBinding includedBinding;
   public final ViewCallbackHandle footerBinding;
   public final RecyclerView recyclerView;

   public AbstractListBinding2(e_2 bindingComponent, 
   View root, 
   AcceptProgressBinding headerBinding, 
   ToolbarBinding includedBinding, 
   ViewCallbackHandle footerBinding, 
   RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.headerBinding = headerBinding;
      this.includedBinding = includedBinding;
      this.footerBinding = footerBinding;
      this.recyclerView = recyclerView;
   }

}
