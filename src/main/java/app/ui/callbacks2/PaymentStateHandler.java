package app.ui.callbacks2;

import al.w_2;

import android.view.View;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b1_2;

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

import z0.h1_2;

import nl.l_2;

import ol.k_2;
import ol.m_2;

public final class PaymentStateHandler extends m_2 implements l_2 {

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
    public final Object u(Object obj) {
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                PaymentViewModel viewModelOwner = ((PaymentFragment) this.target).getViewModelOwner();
                k_2.d(resource);
                viewModelOwner.promoResult.k(resource);
                return w_2.a;
            }
            case 1: {
                List list = (List) obj;
                vl.l_2<Object>[] properties = WalletFragment.propertyRefs;
                WalletFragment walletFragment = (WalletFragment) this.target;
                walletFragment.getClass();
                vl.l_2<Object> adapterProperty = WalletFragment.propertyRefs[0];
                MultiAdapter multiAdapter = (MultiAdapter) walletFragment.adapterDelegate.a(walletFragment, adapterProperty);
                // The adapter may be absent. The list is then dropped, not kept for later.
                if (multiAdapter != null) {
                    multiAdapter.submitList(list);
                }
                return w_2.a;
            }
            case 2: {
                k_2.g("it", (View) obj);
                a0_2<Boolean> isSelected = ((EReceiptViewModel) ((b1_2) this.target).getValue()).isSelected;
                // Flips the selection. An unset value counts as false, so the first tap sets it to
                // true.
                isSelected.k(Boolean.valueOf(!JsonHelpers.booleanOrDefault(isSelected.d(), false)));
                return w_2.a;
            }
            case 3: {
                String str = (String) obj;
                SwipeListBaseBinding swipeListBaseBinding = ((HomeParkingFragment) this.target).binding;
                // The hint is only set while the binding exists.
                if (swipeListBaseBinding != null) {
                    swipeListBaseBinding.edtSearch.setHint(str);
                    return w_2.a;
                }
                return w_2.a;
            }
            case 4: {
                k_2.g("it", (IOException) obj);
                byte[] bytes = mx.c_2.a;
                ((nx.d_2) this.target).v = true;
                return w_2.a;
            }
            case 5: {
                Map map = (Map) obj;
                BaseViewModel viewModel = (ChildQrOrderViewModel) ((ChildQrOrderFragment) this.target).childViewModel.getValue();
                k_2.d(map);
                viewModel.sendText(map);
                return w_2.a;
            }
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
                return w_2.a;
            }
            default: {
                Resource resource = (Resource) ((Event) obj).consume();
                if (resource != null) {
                    boolean isLoading = resource instanceof Resource.Loading;
                    SelectImageFragment selectImageFragment = (SelectImageFragment) this.target;
                    // Loading is always forwarded. Other results are forwarded only once the image
                    // result already holds a value, so a result posted before any loading state is
                    // dropped.
                    if (isLoading || selectImageFragment.getViewModelOwner().imageResult.d() != null) {
                        selectImageFragment.getViewModelOwner().imageResult.k(resource);
                    }
                }
                return w_2.a;
            }
        }
    }
}
