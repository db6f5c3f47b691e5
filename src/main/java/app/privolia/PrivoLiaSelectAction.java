package app.privolia;

import al.n_2;
import al.w_2;

import android.view.View;

import androidx.fragment.app.y_2;

import app.ui4.BundleUtils;

import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.adapters.MethodViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

/**
 * Item handler for PrivoLiaFragment: sends the chosen item's id as a fragment result, then
 * calls g0 on the fragment.
 */
public final class PrivoLiaSelectAction extends m_2 implements p_2 {
    public final PrivoLiaFragment fragment;

    public PrivoLiaSelectAction(PrivoLiaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object B(Object p1, Object p2) {
        View view = (View) p1;
        MethodViewItem item = (MethodViewItem) p2;
        // The clicked view is only null-checked and otherwise unused.
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        PrivoLiaFragment fragment = this.fragment;
        // sends the selected item's id back as a fragment result
        final String resultKey = BundleUtils.getBundleString("KEY_REQUEST", fragment.t);
        final String paymentMethod = item.getId();
        y_2.r(
                fragment,
                resultKey,
                y4.c_2.a(new n_2<>("DATA", paymentMethod)));
        // Runs after the result is set, so the result is always sent first.
        fragment.g0();
        return w_2.a;
    }
}
