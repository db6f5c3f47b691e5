/*
 * Routes one observed value to a screen according to caseId. The value becomes a header title for
 * the notification list, a text map for the avatar preview, or an order detail for the add-on or
 * confirm-customer screens. target holds the fragment or view model for the chosen case and is
 * cast on every call, so caseId and the target's type must match at construction, or a
 * ClassCastException follows. Every case returns Unit.
 */
package app.ui.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel;

import app.ui.binding3.SearchListBaseBinding;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;
import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import kotlin.jvm.internal.Intrinsics;



// One lambda class shared by several observers; caseId selects the behaviour.
public final class NotificationFragmentLambda extends Lambda implements Function1 {
    /**
     * 0 sets the list header, 1 forwards a map to the avatar view model, 2 stores an order detail
     * in the add-on view model, and any other value is the confirm-customer case.
     */
    public final int caseId;
    public final Object target;

    public NotificationFragmentLambda(int caseId, Object target) {
        super(1);
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                String str = (String) obj;
                SearchListBaseBinding searchListBaseBinding = ((NotificationListFragment) this.target).binding;
                // binding is null while no view exists, so the update is skipped instead of
                // failing.
                if (searchListBaseBinding != null) {
                    searchListBaseBinding.actionInclude.tvHeader.setText(str);
                }
                return unit;
            case 1:
                Map map = (Map) obj;
                AvatarPreviewViewModel avatarViewModel = ((AvatarPreviewFragment) this.target).getViewModelOwner();
                // A null map throws NullPointerException before sendText is reached.
                Intrinsics.checkNotNull(map);
                avatarViewModel.sendText(map);
                return unit;
            case 2:
                AddOnViewModel addOnViewModel = (AddOnViewModel) this.target;
                // A null order detail throws NullPointerException, so setValue never receives
                // null.
                Intrinsics.checkNotNull(obj);
                addOnViewModel.getClass();
                addOnViewModel.getOrderDetail().setValue((OrderDetail) obj);
                return unit;
            default:
                ConfirmCustomerFragment confirmCustomerFragment = (ConfirmCustomerFragment) this.target;
                ConfirmCustomerViewModel viewModelOwner = confirmCustomerFragment.getViewModelOwner();
                Intrinsics.checkNotNull(obj);
                MutableLiveData orderDetail = viewModelOwner.getOrderDetail();
                // Only the first order detail is kept; once a value is set, later emissions leave
                // it as is.
                if (orderDetail.getValue() == null) {
                    orderDetail.setValue((OrderDetail) obj);
                }
                return unit;
        }
    }
}
