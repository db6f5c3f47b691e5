/*
 * Groups five no-argument suppliers picked by kind, with target cast per branch. Kind 0 resolves a
 * lazy owner and returns its ViewModelStore. Kind 1 returns the trip fragment's activity creation
 * extras. Kind 2 attaches or detaches an overlay kept in locationClient.G, depending on whether a
 * value is provided for the key f2_2.b_4. Kind 3 returns the EV charging text map. Any other kind
 * returns b() of the target.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import l1.e2_2;
import l1.f2_2;
import l1.k0_2;
import l1.l0_2;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import q1.t0_2;

import z0.t1_2;

public final class TripEffectSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public TripEffectSupplier(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        m1.v_2 staticOverlay;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // getValue initialises the Lazy on its first call; later calls reuse the same
                // owner.
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 1:
                return ((TripFragment) obj).requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                l0_2 locationClient = (l0_2) obj;
                t0_2 contextKey = f2_2.b_4;
                // Detach the node when nothing is provided, otherwise attach it once
                if (((e2_2) b3.i_2.a(locationClient, contextKey)) == null) {
                    // After d1 runs, G keeps its value. The attach branch below runs only while G
                    // is null.
                    m1.v_2 overlay = locationClient.G;
                    if (overlay != null) {
                        locationClient.d1(overlay);
                    }
                } else if (locationClient.G == null) {
                    // The TripStoreProvider of kind 2 bound to the same locationClient is handed
                    // to the overlay, so it can be asked for its value later.
                    k0_2 storeHolder = new k0_2(locationClient);
                    TripStoreProvider tripStoreProvider = new TripStoreProvider(2, locationClient);
                    t1_2<Float> animationSpec = m1.u_2.a;
                    // The flag m1.y_2.a chooses between two constructors. Both receive the same C,
                    // D and E fields, the store holder and the provider.
                    if (m1.y_2.a) {
                        staticOverlay = new m1.d_2(locationClient.C, locationClient.D, locationClient.E, storeHolder, tripStoreProvider);
                    } else {
                        staticOverlay = new m1.c_2(locationClient.C, locationClient.D, locationClient.E, storeHolder, tripStoreProvider);
                    }
                    // c1 runs before G is set. Storing the overlay in G is what makes later calls
                    // skip creating another one.
                    locationClient.c1(staticOverlay);
                    locationClient.G = staticOverlay;
                }
                return Unit.INSTANCE;
            case 3:
                Map<String, String> value = ((EVChargingFragment) obj).getViewModelOwner().textMap.getValue();
                // A textMap that has not been set yields bl.x_2.n instead of null.
                return value == null ? bl.x_2.n : value;
            default:
                return ((z0.i1_2) obj).b();
        }
    }
}
