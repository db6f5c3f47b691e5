/*
 * Wraps a recycler view and a separator inside a constraint layout root. The constructor stores
 * the three references, getRoot returns the root layout, and no view lookup happens here.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {

   public final RecyclerView recyclerView;
   public final ConstraintLayout rootLayout;
   public final View separatorView;


   public RecyclerContainerBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, View separatorView) {
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.separatorView = separatorView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
