package ah;

import android.os.Bundle;

import net.zallerel.driver.base.entity.OrderDetail;

/** The typed read (API 33 and up) of a result bundle's order, which ObvoViaCollector takes under "ORDER". */
public final class OrderBundleApi33 {
    public static Object getOrder(Bundle bundle) {
        return bundle.getSerializable("ORDER", OrderDetail.class);
    }
}
