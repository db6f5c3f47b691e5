/*
 * Click callback for the chat action on a trip contact row. It reads the order detail currently
 * held by the trip detail view model and opens ChatActivity only when that state is a success with
 * non-null data. The user id comes from the fragment's injected preferences. The customer id, name
 * and phone, and the service display name, are each passed as null when the customer or service is
 * missing. A loading, failed or empty state makes the tap do nothing.
 */
package app.nav.invoice;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.prefs2.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.chat.ChatActivity;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;
import net.zallerel.driver.base.entity.Customer;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import kotlin.jvm.internal.Intrinsics;

public final class ContactChatHandler extends Lambda implements Function2 {
    public final TripDetailFragment fragment;

    public ContactChatHandler(TripDetailFragment tripDetailFragment) {
        super(2);
        this.fragment = tripDetailFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((View) p1, (ContactTripViewItem) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ContactTripViewItem contactTripViewItem) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(contactTripViewItem, "<anonymous parameter 1>");
        // Reads the LiveData's current value once, so a tap made while the order is still loading
        // does nothing.
        Resource resource = (Resource) this.fragment.getTripDetailViewModel().getOrderDetailState().getValue();
        if (resource != null) {
            Resource.Success b2 = ApiResultUtils.successOrNull(resource);
            if (b2 != null) {
                OrderDetail orderDetail = (OrderDetail) b2.data;
                if (orderDetail != null) {
                    ChatActivity.Companion companion = ChatActivity.Companion;
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    FragmentActivity activity = this.fragment.requireActivity();
                    AppPreferences authSharedPrefs = this.fragment.authSharedPrefs;
                    if (authSharedPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
                        throw null;
                    }
                    String userId = authSharedPrefs.getUserId();
                    String orderId = orderDetail.getId();
                    Customer customer = orderDetail.getCustomer();
                    String customerId = customer != null ? customer.getId() : null;
                    Customer customer1 = orderDetail.getCustomer();
                    String customerName = customer1 != null ? customer1.getName() : null;
                    Customer customer2 = orderDetail.getCustomer();
                    String customerPhone = customer2 != null ? customer2.getPhoneNumber() : null;
                    Service service = orderDetail.getService();
                    // ChatLauncher.start takes the customer id before the order id, which is the
                    // reverse of the order they are read in above, so keep this argument order
                    // when editing.
                    ChatActivity.ChatLauncher.start(activity, userId, customerId, orderId, customerName, service != null ? service.getDisplayName() : null, customerPhone);
                }
            }
        }
    }
}
