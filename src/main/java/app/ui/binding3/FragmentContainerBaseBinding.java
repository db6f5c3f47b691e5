/*
 * Abstract data binding base for a layout whose only named view is a fragment container, kept in
 * container. The zero passed to the parent means no observable fields are tracked.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
  public final FragmentContainerView container;

  public FragmentContainerBaseBinding(DataBindingComponent component, View root, FragmentContainerView container) {
    super(component, root, 0);
    this.container = container;
  }
}
