/*
 * Reads the "ORDER" extra from an Intent as a Serializable restricted to the OrderDetail type.
 */
package app.order;

import android.content.Intent;

import java.io.Serializable;

import net.zallerel.driver.base.entity.OrderDetail;

public final class OrderExtraReader {

    public static Serializable getOrderExtra(Intent intent) {
        return intent.getSerializableExtra("ORDER", OrderDetail.class);
    }
}
