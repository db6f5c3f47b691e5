/*
 * Builds an OrderBill from the captured OrderDetail each time it is invoked, so the bill reflects
 * the detail's values at call time. A missing driver, vehicle, fee or fee breakdown is
 * null-checked at each level. Each one leaves only its own bill fields null, without failing the
 * whole build.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.status;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import net.zallerel.driver.base.entity.Driver;
import net.zallerel.driver.base.entity.Fee;
import net.zallerel.driver.base.entity.FeeBreakdown;
import net.zallerel.driver.base.entity.OrderBill;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Vehicle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BusinessStatusBillBuilder extends Lambda implements Function0 {
    public final OrderDetail orderDetail;

    public BusinessStatusBillBuilder(OrderDetail orderDetail) {
        super(0);
        this.orderDetail = orderDetail;
    }

    @Override
    public final Object invoke() {
        FeeBreakdown feeBreakdown2;
        FeeBreakdown feeBreakdown3;
        FeeBreakdown feeBreakdown4;
        FeeBreakdown feeBreakdown5;
        OrderDetail orderDetail = this.orderDetail;
        Iterable iterable = orderDetail.getPath();
        // Presized to the path count when the path is a collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Path path = (Path) it.next();
            // One OrderBill.Path for each path entry, in the original order.
            arrayList.add(new OrderBill.Path(path.getTypeStr(), path.getAddress()));
        }
        String id = orderDetail.getId();
        Driver driver = orderDetail.getDriver();
        String name = driver != null ? driver.getName() : null;
        Vehicle vehicle = orderDetail.getVehicle();
        String licensePlate = vehicle != null ? vehicle.getLicensePlate() : null;
        // Java string concatenation joins value and unit with no separator. For example, 12.5 and
        // km give 12.5km.
        String str = orderDetail.getDistanceFromPayment() + orderDetail.getDistanceUnitFromPayment();
        Fee fee = orderDetail.getFee();
        String totalPayDisplay = fee != null ? fee.getTotalPayDisplay() : null;
        Fee fee2 = orderDetail.getFee();
        // Each fee field re-reads the fee and its breakdown. A null at either level yields null
        // for that field only.
        String baseFeeDisplay = (fee2 == null || (feeBreakdown5 = fee2.getFeeBreakdown()) == null) ? null : feeBreakdown5.getBaseFeeDisplay();
        Fee fee3 = orderDetail.getFee();
        String discountDisplay = (fee3 == null || (feeBreakdown4 = fee3.getFeeBreakdown()) == null) ? null : feeBreakdown4.getDiscountDisplay();
        Fee fee4 = orderDetail.getFee();
        String addonsFeeDisplay = (fee4 == null || (feeBreakdown3 = fee4.getFeeBreakdown()) == null) ? null : feeBreakdown3.getAddonsFeeDisplay();
        Fee fee5 = orderDetail.getFee();
        // The constructor is positional: the distance string goes between the discount and the
        // total, and the surcharge follows the add-ons fee. Swapping arguments of the same type
        // would compile but mislabel the bill.
        return new OrderBill(id, name, licensePlate, baseFeeDisplay, discountDisplay, str, totalPayDisplay, addonsFeeDisplay, (fee5 == null || (feeBreakdown2 = fee5.getFeeBreakdown()) == null) ? null : feeBreakdown2.getSurchargeFeeDisplay(), arrayList);
    }
}
