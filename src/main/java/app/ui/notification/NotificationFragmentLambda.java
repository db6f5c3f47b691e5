package app.ui.notification;

import al.w_2;

import androidx.lifecycle.a0_2;

import avatar.AvatarViewModel;

import app.ui.binding3.SearchListBaseBinding;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;
import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

import nl.l_2;

import ol.k_2;
import ol.m_2;

// One lambda class shared by several observers; caseId selects the behaviour.
public final class NotificationFragmentLambda extends m_2 implements l_2 {
    /**
     * Values 0 to 2 pick a case, and anything else falls to the default branch. The target must
     * match the cast that case makes, or a ClassCastException is thrown.
     */
    public final int caseId;
    public final Object target;

    public NotificationFragmentLambda(int caseId, Object target) {
        super(1);
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object u(Object obj) {
        w_2 unit = w_2.a;
        switch (this.caseId) {
            case 0:
                String str = (String) obj;
                SearchListBaseBinding searchListBaseBinding = ((NotificationListFragment) this.target).binding;
                // The binding is null once the view is gone, and the header update is then
                // dropped.
                if (searchListBaseBinding != null) {
                    searchListBaseBinding.actionInclude.tvHeader.setText(str);
                }
                return unit;
            case 1:
                Map map = (Map) obj;
                AvatarViewModel avatarViewModel = ((AvatarPreviewFragment) this.target).getViewModelOwner();
                k_2.d(map);
                avatarViewModel.sendText(map);
                return unit;
            case 2:
                AddOnViewModel addOnViewModel = (AddOnViewModel) this.target;
                k_2.d(obj);
                addOnViewModel.getClass();
                // Every emission replaces the current order detail.
                addOnViewModel.orderDetail.k((OrderDetail) obj);
                return unit;
            default:
                ConfirmCustomerFragment confirmCustomerFragment = (ConfirmCustomerFragment) this.target;
                ConfirmCustomerViewModel viewModelOwner = confirmCustomerFragment.getViewModelOwner();
                k_2.d(obj);
                a0_2 orderDetail = viewModelOwner.orderDetail;
                // Only the first order detail is kept. Later emissions are ignored once the
                // LiveData holds a value.
                if (orderDetail.d() == null) {
                    orderDetail.k((OrderDetail) obj);
                }
                return unit;
        }
    }
}
