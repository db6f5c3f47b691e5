/*
 * Reads the OrderDetail stored under the key "DATA", using the class-checked getSerializable
 * overload.
 */
package app.trip.connect;

import android.os.Bundle;

import java.io.Serializable;

import net.zallerel.driver.base.entity.OrderDetail;

public final class OrderDetailArguments {
	public static Serializable getOrderDetail(Bundle bundle) {
		return bundle.getSerializable("DATA", OrderDetail.class);
	}
}
