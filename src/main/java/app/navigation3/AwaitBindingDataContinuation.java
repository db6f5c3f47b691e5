/*
 * Holds the suspended state of one LeftMenuFragment.awaitBindingData call: the fragment, list and
 * binding it works on, plus the resumed value and a step counter. It sends each resume back into
 * that same method.
 */
package app.navigation3;

import java.util.List;

import el.d_2;

import gl.c_2;
import gl.e_2;

import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;

import app.ui.binding3.AbstractListBinding;

@e_2(c = "net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment", f = "LeftMenuFragment.kt", l = {236, 242}, m = "awaitBindingData")
public final class AwaitBindingDataContinuation extends c_2 {
    public LeftMenuFragment spilledFragment;
    public List bindingList;
    public AbstractListBinding binding;
    public Object result;
    public int label;
    public final LeftMenuFragment fragment;

    public AwaitBindingDataContinuation(LeftMenuFragment leftMenuFragment, d_2<? super AwaitBindingDataContinuation> continuation) {
        super((d_2) continuation);
        this.fragment = leftMenuFragment;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The sign bit marks a resume: label 1 becomes 0x80000001, while the lower bits keep their
        // old value.
        this.label |= Integer.MIN_VALUE;
        return LeftMenuFragment.awaitBindingData(this.fragment, null, this);
    }
}
