/*
 * Click handler for a charging place row that opens the charge detail screen by sending a deeplink
 * with the row's place id under PLACE_ID. It keeps no state, so one shared instance serves all
 * rows.
 */
package velbelia;

import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.parking.home.adapters.ChargeViewItem;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeClickHandler extends Lambda implements Function2 {
    public static final ChargeClickHandler INSTANCE = new ChargeClickHandler(2);

    public ChargeClickHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ChargeViewItem chargeViewItem = (ChargeViewItem) obj2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(chargeViewItem, "item");
        String id = chargeViewItem.getData().getPlaceId();
        // A missing place id is sent as an empty string; navigation still happens.
        if (id == null) {
            id = "";
        }
        // bundleOf builds a one-entry Bundle mapping PLACE_ID to the id string.
        NavigationViewKt.sendDeeplink("sampledriver://parking_detail_charge", BundleKt.bundleOf(new Pair<>("PLACE_ID", id)));
        return Unit.INSTANCE;
    }
}
