/*
 * Receives each emitted list and passes it to LeftMenuFragment.awaitBindingData for its fragment.
 */
package app.navigation3;

import al.w_2;

import java.util.List;

import el.d_2;

import coroutines.a_2;

import lo.h_2;

import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;

public final class LeftMenuDataCollector<T> implements h_2 {
    public final LeftMenuFragment fragment;

    public LeftMenuDataCollector(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    @Override
    public final Object a(Object t, d_2 continuation) {
        Object object = LeftMenuFragment.awaitBindingData(this.fragment, (List) t, continuation);
        // The suspend marker is passed through unchanged so the caller suspends; any finished
        // result is replaced by w_2.a.
        return object == a_2.COROUTINE_SUSPENDED ? object : w_2.a;
    }
}
