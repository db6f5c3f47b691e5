/*
 * Base binding for a screen with a toolbar include, a progress bar, a recycler list, a title and
 * two action views. The constructor stores each view under its own name and some of them under a
 * second name as well, so code using either set of names reaches the same objects.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

abstract public class AbstractRecyclerBinding2 extends ViewDataBinding {

   public final ToolbarBinding headerBinding;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final TextView titleText;
   public final View backgroundView;
   public final View acceptView;

   /** The same views under the names the cancel screen uses: v_accept, v_background_action, the toolbar. */
   public final View vAccept;
   public final View layoutBottom;
   public final ToolbarBinding header;

   public AbstractRecyclerBinding2(DataBindingComponent bindingComponent, 
   View root, 
   ToolbarBinding headerBinding, 
   ProgressBar progressBar, 
   RecyclerView recyclerView, 
   TextView titleText, 
   View backgroundView, 
   View acceptView) {
      super(bindingComponent, root, 0);
      this.headerBinding = headerBinding;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.backgroundView = backgroundView;
      this.acceptView = acceptView;
      // The aliases are copies of the same references, so both names have to be kept in step if
      // the constructor's arguments change.
      this.vAccept = backgroundView;
      this.layoutBottom = acceptView;
      this.header = headerBinding;
   }

}
