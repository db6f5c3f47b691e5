/*
 * Abstract base holding a RecyclerView, three text views and two progress bars, assigned once in
 * the constructor in the same order as its arguments.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends androidx.databinding.ViewDataBinding {

  public final ProgressBar progressBarClose;

  public final ProgressBar progressBarClose2;

  public final RecyclerView recyclerView;

  public final TextView tvClose;

  public final TextView tvClose2;

  public final TextView tvPrint;

  public ProgressRecyclerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ProgressBar progressBarClose, ProgressBar progressBarClose2,
      RecyclerView recyclerView, TextView tvClose, TextView tvClose2, TextView tvPrint) {
    // The 0 is the count of observed local fields the data binding base should track, so none are
    // registered.
    super(_bindingComponent, _root, 0);
    this.progressBarClose = progressBarClose;
    this.progressBarClose2 = progressBarClose2;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvClose2 = tvClose2;
    this.tvPrint = tvPrint;
  }
}
