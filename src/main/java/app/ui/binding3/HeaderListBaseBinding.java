/*
 * Abstract data binding base for a screen with a back icon, a title, a divider and a list inside a
 * constraint layout. The constructor's view root goes to the parent, while root1 is kept in the
 * root field. includeAction is stored as ivBack, rcvView as recycler, tvTitle as title and vLine
 * as divider.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBaseBinding extends ViewDataBinding {
  public final ConstraintLayout root;
  public final ImageView ivBack;
  public final RecyclerView recycler;
  public final TextView title;
  public final View divider;

  public HeaderListBaseBinding(DataBindingComponent component, View root, ConstraintLayout root1, ImageView includeAction, RecyclerView rcvView, TextView tvTitle, View vLine) {
    super(component, root, 0);
    this.root = root1;
    this.ivBack = includeAction;
    this.recycler = rcvView;
    this.title = tvTitle;
    this.divider = vLine;
  }

  /** The list, under the name the setting screen reads. */
  public RecyclerView getRecyclerView() {
    return recycler;
  }
}
