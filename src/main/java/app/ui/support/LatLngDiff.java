/*
 * Compares two map positions and reports whether they lie closer than 50 by
 * PlaceFormatsKt.distanceTo. A single shared instance is kept because the lambda holds no state.
 */
package app.ui.support;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LatLngDiff extends Lambda implements Function2 {
    /**
     * Arity 2 matches the two positions that invoke takes.
     */
    public static final LatLngDiff instance = new LatLngDiff(2);
    @Override public final Object invoke(Object oldValue, Object newValue) {
        com.google.android.gms.maps.model.LatLng oldPosition = (com.google.android.gms.maps.model.LatLng) oldValue;
        com.google.android.gms.maps.model.LatLng newPosition = (com.google.android.gms.maps.model.LatLng) newValue;
        Intrinsics.checkNotNullParameter(oldPosition, "old");
        Intrinsics.checkNotNullParameter(newPosition, "new");
        // Returns a boxed Boolean, true only when the distance is strictly below 50, so positions
        // exactly 50 apart count as different.
        return extensions.PlaceFormatsKt.distanceTo(oldPosition, newPosition) < 50;
    }
    public LatLngDiff(int arity) {
        super(arity);
    }
}
