package app.navigation3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;

import app.ui.binding3.AbstractListBinding;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment", f = "LeftMenuFragment.kt", l = {236, 242}, m = "awaitBindingData")
public final class AwaitBindingDataContinuation extends ContinuationImpl {
    public LeftMenuFragment spilledFragment;
    public List bindingList;
    public AbstractListBinding binding;
    public Object result;
    public int label;
    public final LeftMenuFragment fragment;

    public AwaitBindingDataContinuation(LeftMenuFragment leftMenuFragment, Continuation<? super AwaitBindingDataContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = leftMenuFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as resumed before it re-enters
        // awaitBindingData. The list is passed as null because state is kept in these fields.
        this.label |= Integer.MIN_VALUE;
        return LeftMenuFragment.awaitBindingData(this.fragment, null, this);
    }
}
