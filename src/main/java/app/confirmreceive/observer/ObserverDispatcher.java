package app.confirmreceive.observer;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.binding3.RequestThoughtBindingBase;

import java.util.Map;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.faceid.CheckingActivity;
import net.zallerel.driver.app.ui.main.fragment.income.IncomeFragment;
import net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;

import app.core.queue.Resource;

import app.ui4.Event;

import app.base.viewmodel.BaseViewModel;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * type picks the branch, and target must be of the class that branch casts to. Every branch
 * returns w_2.a except branch 4, which returns a descriptor or null.
 */
public final class ObserverDispatcher extends Lambda implements Function1 {
    public final int type;
    public final Object target;

    public ObserverDispatcher(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj0) {
        Object target = this.target;
        switch (type) {
            case 0: {
                // The event content is read once. A Loading result always goes through. Other
                // results reach buttonState only after it already holds a value, so a result
                // arriving before any Loading is dropped.
                Resource resource = (Resource) ((Event) obj0).consume();
                if (resource != null) {
                    boolean isLoading = resource instanceof Resource.Loading;
                    ConfirmReceiveFragment fragment = (ConfirmReceiveFragment) target;
                    if (isLoading || fragment.getViewModel().buttonState.getValue() != null) {
                        fragment.getViewModel().buttonState.setValue(resource);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((CheckingActivity) target).finish();
                return Unit.INSTANCE;
            }
            case 2: {
                String string = (String) obj0;
                RequestThoughtBindingBase requestThoughtBindingBase = ((DeleteFragment) target).binding;
                if (requestThoughtBindingBase != null) {
                    requestThoughtBindingBase.headerInclude.tvHeader.setText(string);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String placeId = (String) ((Event) obj0).consume();
                // Place ids matched by go.l_2.w against "FOCUS" or "MY_LOCATION" open nothing, and
                // a consumed event gives null.
                if (placeId != null && !StringsKt.startsWith(placeId, "FOCUS", true) && !StringsKt.startsWith(placeId, "MY_LOCATION", true)) {
                    Object parkingType = ((HomeParkingFragment) target).getViewModelOwner().parkingType.getValue();
                    // Only the exact type "gsm-car-parking" opens parking detail. Any other value,
                    // null included, opens charge detail.
                    if (Intrinsics.areEqual(parkingType, "gsm-car-parking")) {
                        NavigationViewKt.sendDeeplink("sampledriver://parking_detail_parking", BundleKt.bundleOf(new Pair<>("PLACE_ID", placeId)));
                    } else {
                        NavigationViewKt.sendDeeplink("sampledriver://parking_detail_charge", BundleKt.bundleOf(new Pair<>("PLACE_ID", placeId)));
                    }
                }
                return Unit.INSTANCE;
            }
            /*
             * Case 4 is kotlin-reflect's own type-parameter resolver lambda (um/qm/rm/em are its
             * internals) that R8 merged into this class; nothing in the app creates it, and
             * kotlin-reflect keeps its own copy, so it is left out here.
            case 4: {
                um.x_2 typeParameter = (um.x_2) obj0;
                qm.g_2 resolver = (qm.g_2) target;
                // A type parameter missing from resolver.d gives null.
                Number index = (Integer) resolver.d.get(typeParameter);
                rm.w_2 descriptor;
                if (index != null) {
                    int intValue = index.intValue();
                    qm.f_2 context = resolver.a;
                    qm.b_2 components = context.a;
                    Object lazy = context.c;
                    qm.f_2 childContext = new qm.f_2(components, resolver, (Lazy) lazy);
                    em.l_2 containingDeclaration = resolver.b;
                    qm.f_2 extendedContext = qm.a_2.b(childContext, containingDeclaration.y());
                    // The index is shifted by resolver.c. With c = 2 and index 1, the offset is 3.
                    int offset = resolver.c + intValue;
                    descriptor = new rm.w_2(extendedContext, typeParameter, offset, containingDeclaration);
                } else {
                    descriptor = null;
                }
                return descriptor;
            }
            */
            default: {
                Map map = (Map) obj0;
                BaseViewModel viewModel = ((IncomeFragment) target).getViewModel();
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
        }
    }
}
