/*
 * Abstract data binding base for a layout whose one named view is a frame layout, kept in
 * container. It passes zero observable fields to the parent, so no field change is observed.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public FrameContainerBaseBinding(DataBindingComponent component, View root, FrameLayout frameContainer) {
    super(component, root, 0);
    this.container = frameContainer;
  }
}
