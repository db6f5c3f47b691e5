package app.ui.callbacks3;

import androidx.core.os.BundleKt;

import app.core.queue.Resource;
import app.resources2.ResourceIds;
import app.ride.confirm.RideRoadConfirmDialog;
import app.ui4.LiveDataExtensionsKt;

/* library lambda merged in by R8; the served jar holds its own copy
import app.graphics.j1_2;
import app.graphics.z1_2;
*/

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.entity.CountryData;
import net.zallerel.driver.base.entity.WalletServices;
import net.zallerel.driver.base.ui.ErrorHandler;
import androidx.navigation.fragment.NavHostFragment;

/**
 * One class serves several callbacks. $$type picks the branch, and $source must have the type that
 * branch casts to, or the call throws ClassCastException.
 */
public final class ActionDispatcher extends Lambda implements Function1 {
    public final int $$type;
    public final Object $source;

    public ActionDispatcher(int i9, Object obj) {
        super(1);
        this.$$type = i9;
        this.$source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object source = $source;
        // Any type above 4 falls to default, which treats source as a CancelTripFragment and obj
        // as a Map.
        switch ($$type) {
            case 0:
                LiveDataExtensionsKt.setIfNotEqual(((DetailMethodFragment) source).getViewModel().services, (WalletServices) obj);
                break;
            /* library lambda merged in by R8; the served jar holds its own copy
            case 1:
                // Copies the fields of data onto writer in this fixed order, with b() called
                // between the M and N fields.
                var writer = (j1_2) obj;
                var data = (z1_2) source;
                writer.i(data.A);
                writer.e(data.B);
                writer.h(data.C);
                writer.j(data.D);
                writer.d(data.E);
                writer.g(data.F);
                writer.m(data.G);
                writer.a(data.H);
                writer.c(data.I);
                writer.l(data.J);
                writer.A0(data.K);
                writer.s0(data.L);
                writer.s(data.M);
                writer.b();
                writer.q(data.N);
                writer.t(data.O);
                writer.o(data.P);
                break;
            */
            case 2:
                LiveDataExtensionsKt.setIfNotEqual(((OtpFragment) source).getViewModel().country, (CountryData) obj);
                break;
            case 3:
                var resource = (Resource) obj;
                if (resource instanceof Resource.Success) {
                    // The success data is the order id. It is marked seen before either navigation
                    // call, so it stays marked even if navigation throws.
                    String successData = (String) ((Resource.Success) resource).data;
                    ((OngoingMainViewModel) ((RideRoadConfirmDialog) source).ongoingViewModel.getValue()).markSeen(successData);
                    NavHostFragment.findNavController((RideRoadConfirmDialog) source)
                            .popBackStack(ResourceIds.blankFragment, false);
                    // The trip screen opens with the same id under "order_id".
                    NavHostFragment.findNavController((RideRoadConfirmDialog) source)
                            .navigate(ResourceIds.openTripActivity, BundleKt.bundleOf(new Pair("order_id", successData)), null);
                }
                if (resource instanceof Resource.Error) {
                    RideRoadConfirmDialog dia = (RideRoadConfirmDialog) source;
                    ErrorHandler.DefaultImpls.showException(dia, ((Resource.Error) resource).throwable);
                }
                break;
            case 4:
                ((SurchargeFragment) source).getViewModel().surchargeState.postValue((Resource) obj);
                break;
            default:
                ((CancelTripFragment) source).getViewModel().sendText((Map) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
