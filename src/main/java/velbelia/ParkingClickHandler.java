package velbelia;

import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.parking.home.adapters.ParkingViewItem;

/**
 * Stateless singleton that opens the parking place detail through a deeplink carrying PLACE_ID.
 */
public final class ParkingClickHandler extends Lambda implements Function2 {
    public static final ParkingClickHandler INSTANCE = new ParkingClickHandler(2);

    public ParkingClickHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ParkingViewItem parkingViewItem = (ParkingViewItem) obj2;
        ol.k_2.g("view", view);
        ol.k_2.g("item", parkingViewItem);
        String id = parkingViewItem.getData().id;
        // A missing id is sent as an empty PLACE_ID; the deeplink is still sent.
        if (id == null) {
            id = "";
        }
        NavigationViewKt.sendDeeplink("sampledriver://parking_detail_parking", y4.c_2.a(new Pair<>("PLACE_ID", id)));
        return Unit.INSTANCE;
    }
}
