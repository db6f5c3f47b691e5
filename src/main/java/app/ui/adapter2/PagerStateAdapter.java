package app.ui.adapter2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


/**
 * The page count is the size of the given list. The list is kept by reference, so later changes to
 * it change getItemCount.
 */
public final class PagerStateAdapter<T> extends i7.a_2 {

    public final Lambda primaryFactory;
    public final Lambda secondaryFactory;
    public final List<? extends T> fragments;

    public PagerStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List list, Function1 primary, Function1 secondary) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.fragments = list;
        this.primaryFactory = (Lambda) primary;
        this.secondaryFactory = (Lambda) secondary;
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
