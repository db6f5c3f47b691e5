/*
 * Base for a tabbed screen with a header toolbar include, a tab layout and a ViewPager2 pager,
 * kept as final fields that are set once in the constructor.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBaseBinding extends ViewDataBinding {
    public final ToolbarBinding headerBinding;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /** The header under the name the merged result callback reads it by. */
    public final ToolbarBinding headerInclude;

    public TabBaseBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, view, 0);
        this.headerBinding = toolbarBinding;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // This is the same object as headerBinding, so a missing include makes both fields null.
        this.headerInclude = toolbarBinding;
    }
}
