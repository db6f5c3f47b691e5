/*
 * One class serving two unrelated callbacks by casting its stored target to the type each method
 * expects. As a fragment result listener, it reads the entered voucher from the result bundle,
 * replaces the view model's voucher list with a value built from that voucher and selects its
 * code. As a future resolver, it stores the completer on an o_2 object while holding that object's
 * lock. Each instance must be built with the target that matches the interface it will be called
 * through.
 */
package promotion;

import android.os.Build;
import android.os.Bundle;

import androidx.camera.core.o_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import ui.u0_2;

import java.io.Serializable;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;
import net.zallerel.driver.base.entity.VoucherData;

import ol.Intrinsics;

import vl.KProperty;

public final class VoucherResultListener implements FragmentResultListener, CallbackToFutureAdapter.Resolver {
    /**
     * Either a PromotionFragment or an o_2 object; both methods cast it without checking.
     */
    public final Object target;

    public VoucherResultListener(Object component) {
        this.target = component;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        o_2 imageReader = (o_2) this.target;
        synchronized (imageReader.a) {
            // The completer is stored in the k field while the lock on field a is held; the
            // returned string becomes the future's debug description.
            imageReader.k = completer;
            return "ProcessingImageReader-close";
        }
    }

    @Override
    public void onFragmentResult(String s, Bundle bundle) {
        PromotionFragment fragment = (PromotionFragment) this.target;
        KProperty<Object>[] delegatedProperties = PromotionFragment.delegatedProperties;
        Intrinsics.g("this$0", fragment);
        Intrinsics.g("<anonymous parameter 0>", s);
        PromotionViewModel model = fragment.getViewModel();

        VoucherData.Voucher voucher;
        // On API 33 and above the type-checked read is used; older versions read the value untyped
        // and discard anything that is not a Voucher.
        if (Build.VERSION.SDK_INT >= 33) {
            voucher = (VoucherData.Voucher) ((Serializable) VoucherBundleReader.getVoucher(bundle));
        } else {
            Serializable serializable = bundle.getSerializable("PARAM_RESULT_ENTER_VOUCHER");
            voucher = (VoucherData.Voucher) (serializable instanceof VoucherData.Voucher ? serializable : null);
        }

        // A missing or mistyped result leaves both the voucher list and the selection unchanged.
        if (voucher != null) {
            model.vouchers.setValue(u0_2.h(voucher));
            String code = voucher.code;
            if (code == null) {
                code = "";
            }
            // Selects with true, whereas the list-click callbacks pass false.
            model.setSelectedCode(code, true);
        }
    }
}
