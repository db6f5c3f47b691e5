/*
 * Abstract data binding base for a tabbed screen: an included toolbar binding as header, a
 * TabLayout and a ViewPager2, all stored as passed. No observable fields are tracked. header may
 * be null, because TabsBinding passes null when its header slot is empty.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {
  public final ToolbarBinding header;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  public TabsBaseBinding(DataBindingComponent component, View root, ToolbarBinding header, TabLayout tabLayout, ViewPager2 viewPager) {
    super(component, root, 0);
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
