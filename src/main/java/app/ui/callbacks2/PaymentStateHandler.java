package app.ui.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.ui3.ChildQrOrderFragment;
import app.ui.binding3.SwipeListBaseBinding;
import app.ui4.JsonHelpers;
import app.ui4.Event;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

/* library lambda merged in by R8; the served jar holds its own copy
import z0.h1_2;
*/
import kotlin.jvm.internal.Intrinsics;



public final class PaymentStateHandler extends Lambda implements Function1 {

    public final int kind;

    public final Object target;

    public PaymentStateHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind value chosen in the constructor decides which action runs. Any value above 6 takes
     * the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                PaymentViewModel viewModelOwner = ((PaymentFragment) this.target).getViewModelOwner();
                Intrinsics.checkNotNull(resource);
                viewModelOwner.promoResult.setValue(resource);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                WalletFragment walletFragment = (WalletFragment) this.target;
                walletFragment.getClass();
                MultiAdapter multiAdapter = walletFragment.getAdapter();
                // The adapter may be absent. The list is then dropped, not kept for later.
                if (multiAdapter != null) {
                    multiAdapter.submitList(list);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                MutableLiveData<Boolean> isSelected = ((EReceiptViewModel) ((ViewModelLazy) this.target).getValue()).isSelected;
                // Flips the selection. An unset value counts as false, so the first tap sets it to
                // true.
                isSelected.setValue(Boolean.valueOf(!JsonHelpers.booleanOrDefault(isSelected.getValue(), false)));
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) obj;
                SwipeListBaseBinding swipeListBaseBinding = ((HomeParkingFragment) this.target).binding;
                // The hint is only set while the binding exists.
                if (swipeListBaseBinding != null) {
                    swipeListBaseBinding.edtSearch.setHint(str);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 4: {
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                byte[] bytes = mx.c_2.a;
                ((nx.d_2) this.target).v = true;
                return Unit.INSTANCE;
            }
            */
            case 5: {
                Map map = (Map) obj;
                BaseViewModel viewModel = (ChildQrOrderViewModel) ((ChildQrOrderFragment) this.target).getViewModelOwner();
                Intrinsics.checkNotNull(map);
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 6: {
                h1_2 entry = (h1_2) obj;
                v3.o_2 state = (v3.o_2) ((v3.d_2) this.target).a.get();
                Object lock = state.i;
                // Only a newly added entry triggers the update.
                added:
                {
                    synchronized (lock) {
                        if (state.h.contains(entry)) {
                            break added;
                        }
                        state.h.add(entry);
                    }
                    // Called outside the lock, and only when the entry was not already in the set.
                    state.b();
                }
                return Unit.INSTANCE;
            }
            */
            default: {
                Resource resource = (Resource) ((Event) obj).consume();
                if (resource != null) {
                    boolean isLoading = resource instanceof Resource.Loading;
                    SelectImageFragment selectImageFragment = (SelectImageFragment) this.target;
                    // Loading is always forwarded. Other results are forwarded only once the image
                    // result already holds a value, so a result posted before any loading state is
                    // dropped.
                    if (isLoading || selectImageFragment.getViewModelOwner().getImageResult().getValue() != null) {
                        selectImageFragment.getViewModelOwner().getImageResult().setValue(resource);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
