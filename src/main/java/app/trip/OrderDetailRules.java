/*
 * Decides whether an order needs cash collection: an express on-demand order paid in cash that has
 * at least one pick-up point without a COD amount and at least one point with an address note.
 */
package app.trip;

import java.util.Collection;

import net.zallerel.driver.base.entity.Addons;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Service;
import kotlin.jvm.internal.Intrinsics;


public final class OrderDetailRules {
    public static final boolean requiresCashCollection(OrderDetail orderDetail) {
        Intrinsics.checkNotNullParameter(orderDetail, "<this>");
        Iterable<Path> path = orderDetail.getPath();
        // A pick-up point without a COD amount
        boolean z = false;
        // An empty path list skips the scan and leaves the flag false, so an order with no points
        // never qualifies.
        if (!(path instanceof Collection) || !((Collection) path).isEmpty()) {
            for (Path path2 : path) {
                if (path2.getType() == Path.Type.PICK_UP) {
                    Addons addon = path2.getAddon();
                    if ((addon != null ? addon.getPayCod() : null) == null) {
                        z = true;
                        break;
                    }
                }
            }
        }
        Iterable<Path> path3 = orderDetail.getPath();
        // Any point with a non-empty address note
        boolean z2 = false;
        if (!(path3 instanceof Collection) || !((Collection) path3).isEmpty()) {
            for (Path path4 : path3) {
                CharSequence addressNote = path4.getAddressNote();
                if (addressNote != null && addressNote.length() != 0) {
                    z2 = true;
                    break;
                }
            }
        }
        // Both scans always run before these checks. Example: EXPRESS_ONDEMAND, CASH, a PICK_UP
        // point whose addon is null and any point with a note gives true; one pick-up point can
        // meet both conditions.
        return orderDetail.getServiceType() == Service.Type.EXPRESS_ONDEMAND && z && z2 && orderDetail.getPaymentMethod() == OrderDetail.PaymentMethod.CASH;
    }
}
