/*
 * Click callback for action items on the trip detail screen that turns a configured URL template
 * into a deeplink. The REPORT item fills {order_id} with the view model's order id, and {type}
 * with "order", in the driver report config URL. Any other item fills the referral config URL from
 * the account's user id, the first pick-up stop's phone and name with the customer's as fallback,
 * the current location, the order id, and the driver's phone and name. Both deeplinks ask for a
 * hidden header and a token, and each is sent only when its configs have loaded successfully.
 */
package app.nav.invoice;

import android.location.Location;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.deeplink4.NavigationViewKt;
import app.ui4.JsonHelpers;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import net.zallerel.driver.app.model.DriverReportConfig;
import net.zallerel.driver.app.model.VinFastReferralConfig;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripDetailViewItem;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Customer;
import net.zallerel.driver.base.entity.Driver;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import kotlin.jvm.internal.Intrinsics;

public final class ReportActionClickHandler extends Lambda implements Function2 {
    public final TripDetailFragment fragment;

    public ReportActionClickHandler(TripDetailFragment tripDetailFragment) {
        super(2);
        this.fragment = tripDetailFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((View) p1, (ActionTripDetailViewItem) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ActionTripDetailViewItem actionTripDetailViewItem) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(actionTripDetailViewItem, "data");
        // Only the exact id REPORT takes this branch, and every other id goes to the referral
        // branch.
        if (Intrinsics.areEqual(actionTripDetailViewItem.getId(), "REPORT")) {
            Resource resource = (Resource) this.fragment.getTripDetailViewModel().getDriverReportLive().getValue();
            if (resource != null) {
                Resource.Success b2 = ApiResultUtils.successOrNull(resource);
                if (b2 != null) {
                    DriverReportConfig driverReportConfig = (DriverReportConfig) b2.data;
                    if (driverReportConfig != null) {
                        String str = driverReportConfig.getUrl();
                        // A missing URL becomes the empty string, and the deeplink is still sent
                        // in that case.
                        if (!(str instanceof String)) {
                            str = null;
                        }
                        if (str == null) {
                            str = "";
                        }
                        String str2 = "{order_id}";
                        String str3 = "{type}";
                        // A missing order id becomes empty, so {order_id} is removed rather than
                        // left in the URL.
                        String str4 = (String) this.fragment.getTripDetailViewModel().getOrderId().getValue();
                        if (str4 == null) {
                            str4 = "";
                        }
                        // The order id is substituted first, then {type}. For example,
                        // report?o={order_id}&t={type} with order id 77 becomes
                        // report?o=77&t=order. Both flags travel in the extras bundle.
                        NavigationViewKt.sendDeeplink(StringsKt.replace(StringsKt.replace(str, str2, str4, false), str3, "order", false), BundleKt.bundleOf(new Pair("PARAM_HIDE_HEADER", Boolean.valueOf(true)), new Pair("PARAM_NEED_TOKEN", Boolean.valueOf(true))));
                        // The report-centre event is logged only when the report config has loaded
                        // and the deeplink was sent.
                        this.fragment.trackEvent("orderhistorydetail_reportcenter_click");
                    }
                }
            }
        } else {
            // The referral branch needs both the referral config and the account to have loaded
            // successfully. The order detail is optional, and each field that depends on it falls
            // back on its own.
            Resource resource2 = (Resource) this.fragment.getTripDetailViewModel().getVinFastReferralLive().getValue();
            if (resource2 != null) {
                Resource.Success b3 = ApiResultUtils.successOrNull(resource2);
                if (b3 != null) {
                    VinFastReferralConfig vinFastReferralConfig = (VinFastReferralConfig) b3.data;
                    if (vinFastReferralConfig != null) {
                        Resource resource3 = (Resource) this.fragment.getTripDetailViewModel().getAccountLive().getValue();
                        if (resource3 != null) {
                            Resource.Success b4 = ApiResultUtils.successOrNull(resource3);
                            if (b4 != null) {
                                Account account = (Account) b4.data;
                                if (account != null) {
                                    String str5 = vinFastReferralConfig.getUrl();
                                    if (!(str5 instanceof String)) {
                                        str5 = null;
                                    }
                                    String str6 = "";
                                    if (str5 == null) {
                                        str5 = str6;
                                    }
                                    // The order detail state is read three times, for the path,
                                    // the customer and the driver, and each read becomes null
                                    // independently when the state is not a success.
                                    Resource orderResource = (Resource) this.fragment.getTripDetailViewModel().getOrderDetailState().getValue();
                                    Resource.Success orderSuccess;
                                    OrderDetail orderDetail;
                                    List<Path> path;
                                    if (orderResource != null && (orderSuccess = ApiResultUtils.successOrNull(orderResource)) != null
                                            && (orderDetail = (OrderDetail) orderSuccess.data) != null) {
                                        path = orderDetail.getPath();
                                    } else {
                                        path = null;
                                    }
                                    // First pick-up point of the order, if any
                                    Iterator iterator = ((Iterable) (path == null ? EmptyList.INSTANCE : path)).iterator();
                                    Object obj2;
                                    // Linear search for the first stop whose type string equals
                                    // the PICK_UP value. It yields null when there is no path or
                                    // no such stop.
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            obj2 = null;
                                            break;
                                        }
                                        obj2 = iterator.next();
                                        if (Intrinsics.areEqual(((Path) obj2).getTypeStr(), Path.Type.PICK_UP.getValue())) {
                                            break;
                                        }
                                    }
                                    Path path2 = (Path) obj2;
                                    Resource orderResource2 = (Resource) this.fragment.getTripDetailViewModel().getOrderDetailState().getValue();
                                    Resource.Success orderSuccess2;
                                    OrderDetail orderDetail2;
                                    Customer customer;
                                    if (orderResource2 != null && (orderSuccess2 = ApiResultUtils.successOrNull(orderResource2)) != null
                                            && (orderDetail2 = (OrderDetail) orderSuccess2.data) != null) {
                                        customer = orderDetail2.getCustomer();
                                    } else {
                                        customer = null;
                                    }
                                    String str8;
                                    if (path2 != null) {
                                        str8 = path2.getPhoneNumber();
                                    } else {
                                        str8 = null;
                                    }
                                    // Phone precedence is a non-empty pick-up stop phone, then the
                                    // customer's phone, then the empty string. For example, an
                                    // empty stop phone with customer phone 555 gives 555, and a
                                    // customer phone that is empty but not null is used as it is.
                                    if (str8 == null || str8.length() == 0) {
                                        str8 = null;
                                    }
                                    if (str8 == null) {
                                        if (customer != null) {
                                            str8 = customer.getPhoneNumber();
                                        } else {
                                            str8 = null;
                                        }
                                        if (str8 == null) {
                                            str8 = str6;
                                        }
                                    }
                                    String str9;
                                    if (path2 != null) {
                                        str9 = path2.getName();
                                    } else {
                                        str9 = null;
                                    }
                                    // The name follows the same precedence as the phone: a
                                    // non-empty stop name, else the customer name, else empty.
                                    if (str9 == null || str9.length() == 0) {
                                        str9 = null;
                                    }
                                    if (str9 == null) {
                                        if (customer != null) {
                                            str9 = customer.getName();
                                        } else {
                                            str9 = null;
                                        }
                                        if (str9 == null) {
                                            str9 = str6;
                                        }
                                    }
                                    Resource orderResource3 = (Resource) this.fragment.getTripDetailViewModel().getOrderDetailState().getValue();
                                    Resource.Success orderSuccess3;
                                    OrderDetail orderDetail3;
                                    Driver driver;
                                    if (orderResource3 != null && (orderSuccess3 = ApiResultUtils.successOrNull(orderResource3)) != null
                                            && (orderDetail3 = (OrderDetail) orderSuccess3.data) != null) {
                                        driver = orderDetail3.getDriver();
                                    } else {
                                        driver = null;
                                    }
                                    String str10 = "{driver_name}";
                                    String str11 = "{phone_number}";
                                    String str12 = "{user_name}";
                                    String str13 = "{user_id}";
                                    String str14 = "{driver_phone}";
                                    String userId = account.getUserId();
                                    // Substitution runs {user_id}, then {phone_number}, then
                                    // {user_name}. Each replace is case-sensitive and swaps every
                                    // exact occurrence, and a null user id becomes empty.
                                    String s = StringsKt.replace(StringsKt.replace(StringsKt.replace(str5, str13, userId == null ? str6 : userId, false), str11, str8, false), str12, str9, false);
                                    TripGlobalViewModel tripGlobalViewModel = this.fragment.getTripGlobalViewModel();
                                    Location location = (Location) tripGlobalViewModel.getLocation().getValue();
                                    // The location LiveData is read separately for {lat} and
                                    // {lng}, so the two coordinates come from two reads. A missing
                                    // location hands null to JsonHelpers.doubleOrZero.
                                    String s2 = StringsKt.replace(s, "{lat}", String.valueOf(JsonHelpers.doubleOrZero(location != null ? Double.valueOf(location.getLatitude()) : null)), false);
                                    Location location2 = (Location) tripGlobalViewModel.getLocation().getValue();
                                    String s3 = StringsKt.replace(s2, "{lng}", String.valueOf(JsonHelpers.doubleOrZero(location2 != null ? Double.valueOf(location2.getLongitude()) : null)), false);
                                    // This order id comes from the view model's orderId LiveData,
                                    // not from the loaded order detail, and is empty when unset.
                                    String orderId = (String) this.fragment.getTripDetailViewModel().getOrderId().getValue();
                                    // With no driver, or a null driver field, {driver_phone} and
                                    // {driver_name} become empty.
                                    String s4 = StringsKt.replace(StringsKt.replace(StringsKt.replace(s3, "{order_id}", orderId != null ? orderId : str6, false), str14, (driver != null && driver.getPhoneNumber() != null) ? String.valueOf(driver.getPhoneNumber()) : str6, false), str10, (driver != null && driver.getName() != null) ? String.valueOf(driver.getName()) : str6, false);
                                    // Uses the same hidden-header and token flags as the report
                                    // branch, but no analytics event is logged on this path.
                                    NavigationViewKt.sendDeeplink(s4, BundleKt.bundleOf(new Pair("PARAM_HIDE_HEADER", Boolean.valueOf(true)), new Pair("PARAM_NEED_TOKEN", Boolean.valueOf(true))));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
