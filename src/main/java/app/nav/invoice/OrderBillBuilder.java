/*
 * Builds an OrderBill snapshot from an order detail when invoked, so that it can be created lazily
 * as a receipt payload. It maps each path stop to its type string and address, and copies the
 * order id, driver name and vehicle plate. It joins the payment distance with its unit and takes
 * the total and each fee-breakdown display string. A missing driver, vehicle, fee or breakdown
 * gives null for the fields it would supply.
 */
package app.nav.invoice;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.base.entity.Driver;
import net.zallerel.driver.base.entity.Fee;
import net.zallerel.driver.base.entity.FeeBreakdown;
import net.zallerel.driver.base.entity.OrderBill;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Vehicle;

public final class OrderBillBuilder extends Lambda<OrderBill> implements Function0<OrderBill> {
    public final OrderDetail detail;

    public OrderBillBuilder(OrderDetail orderDetail) {
        super(0);
        this.detail = orderDetail;
    }

    @Override
    public final OrderBill invoke() {
        Iterable<Path> path = this.detail.getPath();
        // collectionSizeOrDefault presizes the list to the path's size when it is a Collection,
        // and otherwise uses 10.
        ArrayList<OrderBill.Path> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(path, 10));
        for (Path t : path) {
            arrayList.add(new OrderBill.Path(t.getTypeStr(), t.getAddress()));
        }
        String id = this.detail.getId();
        Driver driver = this.detail.getDriver();
        String str = null;
        String name = driver != null ? driver.getName() : null;
        Vehicle vehicle = this.detail.getVehicle();
        String licensePlate = vehicle != null ? vehicle.getLicensePlate() : null;
        // String concatenation: a distance of 12.5 with unit km gives "12.5km", and a null part is
        // printed as the text "null".
        String distance = this.detail.getDistanceFromPayment() + this.detail.getDistanceUnitFromPayment();
        Fee fee = this.detail.getFee();
        String totalPay = fee != null ? fee.getTotalPayDisplay() : null;
        Fee fee2 = this.detail.getFee();
        FeeBreakdown feeBreakdown;
        String baseFeeDisplay = (fee2 == null || (feeBreakdown = fee2.getFeeBreakdown()) == null) ? null : feeBreakdown.getBaseFeeDisplay();
        Fee fee3 = this.detail.getFee();
        FeeBreakdown feeBreakdown2;
        String discountDisplay = (fee3 == null || (feeBreakdown2 = fee3.getFeeBreakdown()) == null) ? null : feeBreakdown2.getDiscountDisplay();
        Fee fee4 = this.detail.getFee();
        FeeBreakdown feeBreakdown3;
        String addonsFeeDisplay = (fee4 == null || (feeBreakdown3 = fee4.getFeeBreakdown()) == null) ? null : feeBreakdown3.getAddonsFeeDisplay();
        Fee fee5 = this.detail.getFee();
        FeeBreakdown feeBreakdown4;
        if (!(fee5 == null || (feeBreakdown4 = fee5.getFeeBreakdown()) == null)) {
            str = feeBreakdown4.getSurchargeFeeDisplay();
        }
        // The constructor order differs from the read order: distance comes after discount, and
        // the total comes after distance. str holds the surcharge display.
        return new OrderBill(id, name, licensePlate, baseFeeDisplay, discountDisplay, distance, totalPay, addonsFeeDisplay, str, arrayList);
    }
}
