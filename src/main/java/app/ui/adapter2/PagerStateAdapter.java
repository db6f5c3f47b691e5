/*
 * Supplies a pager with one page per element of the list given at construction, and keeps the
 * other two constructor arguments as fields, cast to m_2.
 */
package app.ui.adapter2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.w_2;

import java.util.List;

import nl.l_2;

import ol.k_2;
import ol.m_2;

public final class PagerStateAdapter<T> extends i7.a_2 {

    public final m_2 primaryFactory;
    public final m_2 secondaryFactory;
    public final List<? extends T> fragments;

    public PagerStateAdapter(FragmentManager fragmentManager, w_2 lifecycle, List list, l_2 primary, l_2 secondary) {
        super(fragmentManager, lifecycle);
        k_2.g("lifecycle", lifecycle);
        this.fragments = list;
        this.primaryFactory = (m_2) primary;
        this.secondaryFactory = (m_2) secondary;
    }

    @Override
    public final int getItemCount() {
        // The list is held by reference, so the count follows later changes to that list.
        return fragments.size();
    }
}
