/*
 * Turns one trip stop, a Path, into small lists of view items, one list per section. Each list is
 * built fresh on every call and holds at most one item. Inputs come from the Path, the order's
 * service and a translation map keyed by label names. Any null id, address, name or label becomes
 * an empty string, so the item constructors always get non-null text. A section that doesn't apply
 * returns an empty list rather than null.
 */
package app.trip.items;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.adapter.AddressTripViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.CustomerTripViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripViewItem;
import net.zallerel.driver.base.entity.AddonDetail;
import net.zallerel.driver.base.entity.Addons;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.adapters.ViewItem;

import app.resources2.DrawableRes;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pure mappers from a trip [Path] to the [ViewItem] list shown for it.
 */

public final class TripViewItemsKt {

    public static final ArrayList<ViewItem> doorToDoorItems(Path path, OrderDetail orderDetail, Integer position) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        ArrayList<ViewItem> items = new ArrayList<>();
        Addons addon = path.getAddon();
        // A null addon and a null isD2d flag both count as false, so only an explicit TRUE can
        // yield an item.
        if (addon != null ? Intrinsics.areEqual(addon.isD2d(), Boolean.TRUE) : false) {
            Service service = orderDetail.getService();
            if (service != null) {
                List<AddonDetail> addonGroups = service.getAddonGroups();
                if (addonGroups != null) {
                    Object obj = null;
                    // Linear search for the first addon group whose name equals "DOOR2DOOR"
                    // exactly. Later groups with the same name are ignored, and no match leaves
                    // the list empty.
                    Iterator it = ((Iterable) addonGroups).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((AddonDetail) next).getName(), "DOOR2DOOR")) {
                            obj = next;
                            break;
                        }
                    }
                    AddonDetail addonDetail = (AddonDetail) obj;
                    if (addonDetail != null) {
                        items.add(TripViewItemFactory.createAddonViewItem(addonDetail, position));
                    }
                }
            }
        }
        return items;
    }

    public static final ArrayList<ViewItem> addressItems(Path path, int pathIndex) {
        ArrayList<ViewItem> items = new ArrayList<>();
        int img_stop_first;
        // Pick-up stops get the first-stop icon, drop-offs the regular stop icon, and any other
        // type the blank one.
        switch (path.getType()) {
            case PICK_UP:
                img_stop_first = DrawableRes.img_stop_first;
                break;
            case DROP_OFF:
                img_stop_first = DrawableRes.img_stop;
                break;
            default:
                img_stop_first = DrawableRes.img_stop_none;
                break;
        }
        // Only drop-offs are numbered: a drop-off with pathIndex 2 gets the label "2", while a
        // pick-up gets "".
        String valueOf = path.getType() == Path.Type.DROP_OFF ? String.valueOf(pathIndex) : "";
        String id = path.getId();
        if (id == null) {
            id = "";
        }
        String shortAddress = path.getShortAddress();
        if (shortAddress == null) {
            shortAddress = "";
        }
        String address = path.getAddress();
        items.add(new AddressTripViewItem(id, path, shortAddress, address == null ? "" : address, img_stop_first, valueOf, path.getType() == Path.Type.DROP_OFF));
        return items;
    }

    public static final ArrayList<ViewItem> contactItems(Path path, String phoneNumber, Map<String, String> translationMap) {
        ArrayList<ViewItem> items = new ArrayList<>();
        // An explicit phone number takes precedence over the one stored on the Path.
        if (phoneNumber == null) {
            phoneNumber = path.getPhoneNumber();
        }
        // Computed before the empty-string fallback, so a null or whitespace-only number marks the
        // contact as unavailable. The flag is passed to two constructor slots.
        boolean z = phoneNumber != null && !StringsKt.isBlank(phoneNumber);
        String id = path.getId();
        if (id == null) {
            id = "";
        }
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        String orDefault = translationMap.get("intrip_chat_btn");
        if (orDefault == null) {
            orDefault = "";
        }
        String orDefault2 = translationMap.get("routedetail_call_btn");
        items.add(new ContactTripViewItem(id, phoneNumber, orDefault, z, orDefault2 == null ? "" : orDefault2, z, "", false));
        return items;
    }

    public static final ArrayList<ViewItem> customerItems(Path path, OrderDetail orderDetail, Map<String, String> translationMap, boolean showForCurrentDestination) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        ArrayList<ViewItem> items = new ArrayList<>();
        // When this stop isn't the current destination, a stop without a non-blank name is skipped
        // entirely.
        if (!showForCurrentDestination) {
            String name = path.getName();
            if (name == null || StringsKt.isBlank(name)) {
                return items;
            }
        }
        Service service = orderDetail.getService();
        Service.Type type = service != null ? service.getType() : null;
        Service.Type type2 = Service.Type.EXPRESS_ONDEMAND;
        // Role label: on an express on-demand order, a drop-off uses the recipient text and other
        // stops use the sender text. Every other service type, including a missing service, uses
        // the rider text.
        String orDefault = (type != type2 || path.getType() != Path.Type.DROP_OFF) ? (orderDetail.getService() != null ? orderDetail.getService().getType() : null) == type2 ? translationMap.get("intrip_sender_text") : translationMap.get("intrip_rider_text") : translationMap.get("intrip_receipient_text");
        // True only for the current destination, and then only when both coordinates are present
        // or, lacking them, when the service is RIDE_TAXI.
        boolean z2 = showForCurrentDestination && ((path.getLatitude() == null || path.getLongitude() == null) ? (orderDetail.getService() != null ? orderDetail.getService().getType() : null) == Service.Type.RIDE_TAXI : true);
        String id = path.getId();
        String str = id == null ? "" : id;
        String str2 = orDefault == null ? "" : orDefault;
        String name2 = path.getName();
        // The unknown-customer fallback can only apply for the current destination, since
        // otherwise a null name has already returned above.
        if (name2 == null) {
            String orDefault2 = translationMap.get("intrip_unknowcustomer_text");
            name2 = orDefault2 == null ? "" : orDefault2;
        }
        String navigationText = translationMap.get("intrip_navigation_btn");
        if (navigationText == null) {
            navigationText = "";
        }
        items.add(new CustomerTripViewItem(str, path, orderDetail, str2, name2, navigationText, z2));
        return items;
    }

    public static final ArrayList<ViewItem> addressNoteItems(Path path, boolean isExpanded, Map<String, String> translationMap) {
        ArrayList<ViewItem> items = new ArrayList<>();
        String addressNote = path.getAddressNote();
        // A null or whitespace-only note yields an empty list.
        if (addressNote != null && !StringsKt.isBlank(addressNote)) {
            String id = path.getId();
            if (id == null) {
                id = "";
            }
            String addressNote2 = path.getAddressNote();
            String str = addressNote2 == null ? "" : addressNote2;
            String orDefault = translationMap.get("intrip_collapseaddressnote_btn");
            if (orDefault == null) {
                orDefault = "";
            }
            String orDefault2 = translationMap.get("intrip_expandaddressnote_btn");
            // The expand label comes before the collapse label in the constructor, the reverse of
            // the order in which they are read.
            items.add(new NoteTripViewItem(id, str, orDefault2 == null ? "" : orDefault2, orDefault, isExpanded));
        }
        return items;
    }
}
