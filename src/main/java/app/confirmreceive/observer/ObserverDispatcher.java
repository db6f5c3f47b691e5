package app.confirmreceive.observer;

import al.w_2;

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

/**
 * type picks the branch, and target must be of the class that branch casts to. Every branch
 * returns w_2.a except branch 4, which returns a descriptor or null.
 */
public final class ObserverDispatcher extends ol.m_2 implements nl.l_2 {
    public final int type;
    public final Object target;

    public ObserverDispatcher(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object u(Object obj0) {
        Object target = this.target;
        switch (type) {
            case 0: {
                // The event content is read once. A Loading result always goes through. Other
                // results reach buttonState only after it already holds a value, so a result
                // arriving before any Loading is dropped.
                Resource resource = (Resource) ((Event) obj0).getContentIfNotHandled();
                if (resource != null) {
                    boolean isLoading = resource instanceof Resource.Loading;
                    ConfirmReceiveFragment fragment = (ConfirmReceiveFragment) target;
                    if (isLoading || fragment.getViewModel().buttonState.d() != null) {
                        fragment.getViewModel().buttonState.k(resource);
                    }
                }
                return w_2.a;
            }
            case 1: {
                ((CheckingActivity) target).finish();
                return w_2.a;
            }
            case 2: {
                String string = (String) obj0;
                RequestThoughtBindingBase requestThoughtBindingBase = ((DeleteFragment) target).binding;
                if (requestThoughtBindingBase != null) {
                    requestThoughtBindingBase.headerInclude.tvHeader.setText(string);
                }
                return w_2.a;
            }
            case 3: {
                String placeId = (String) ((Event) obj0).getContentIfNotHandled();
                // Place ids matched by go.l_2.w against "FOCUS" or "MY_LOCATION" open nothing, and
                // a consumed event gives null.
                if (placeId != null && !go.l_2.w(placeId, "FOCUS", true) && !go.l_2.w(placeId, "MY_LOCATION", true)) {
                    Object parkingType = ((HomeParkingFragment) target).getViewModelOwner().parkingType.d();
                    // Only the exact type "gsm-car-parking" opens parking detail. Any other value,
                    // null included, opens charge detail.
                    if (ol.k_2.b(parkingType, "gsm-car-parking")) {
                        NavigationViewKt.sendDeeplink("xanhsmdriver://parking_detail_parking", y4.c_2.a(new al.n_2<>("PLACE_ID", placeId)));
                    } else {
                        NavigationViewKt.sendDeeplink("xanhsmdriver://parking_detail_charge", y4.c_2.a(new al.n_2<>("PLACE_ID", placeId)));
                    }
                }
                return w_2.a;
            }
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
                    qm.f_2 childContext = new qm.f_2(components, resolver, (al.i_2) lazy);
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
            default: {
                Map map = (Map) obj0;
                BaseViewModel viewModel = (IncomeViewModel) ((IncomeFragment) target).viewModel.getValue();
                viewModel.sendText(map);
                return w_2.a;
            }
        }
    }
}
