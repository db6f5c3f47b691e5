package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * holds a nested ToolbarBinding and a list; no observable fields
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {
  public final ToolbarBinding header;
  public final RecyclerView recycler;

  /**
   * header may be null when the caller had no view for it
   */
  public HistoryBaseBinding(DataBindingComponent component, View root, ToolbarBinding header, RecyclerView recycler) {
    super(component, root, 0);
    this.header = header;
    this.recycler = recycler;
  }
}
