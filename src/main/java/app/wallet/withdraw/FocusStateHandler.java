/*
 * Handler called with a view and an InputViewItem. It posts true to the visibility LiveData while
 * that value is still null and the container holds focus. On every call it stores the current time
 * in the view model's lastInputChangeTime.
 */
package app.wallet.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding3.RecyclerListBaseBinding;

import net.zallerel.driver.app.ui.adapters.InputViewItem;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import kotlin.jvm.internal.Intrinsics;



public final class FocusStateHandler extends Lambda<Unit> implements Function2<View, InputViewItem, Unit> {
    public final MutableLiveData<Boolean> visibilityLiveData;
    public final RecyclerListBaseBinding binding;
    public final WithdrawFragment fragment;

    public FocusStateHandler(MutableLiveData<Boolean> visibilityLiveData, RecyclerListBaseBinding binding, WithdrawFragment fragment) {
        super(2);
        this.visibilityLiveData = visibilityLiveData;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View viewArg, InputViewItem itemArg) {
        View view = (View) viewArg;
        InputViewItem item = (InputViewItem) itemArg;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        // Once the value is non-null this branch is skipped. postValue takes effect later on the
        // main thread, so calls made before then still read null.
        if (this.visibilityLiveData.getValue() == null && this.binding.container.findFocus() != null) {
            this.visibilityLiveData.postValue(true);
        }
        // setValue takes effect at once and must run on the main thread.
        this.fragment.getViewModelOwner().lastInputChangeTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
