/*
 * Two-argument predicate over CameraTargets that yields true only when the first target exists,
 * the two positions are under 5000 apart by distanceTo, and their zoom levels differ by more than
 * 3.
 */
package app.ui.parking;

import extensions.PlaceFormatsKt;

import app.map.model.CameraTarget;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CameraMovedPredicate extends Lambda implements Function2 {
    public static final CameraMovedPredicate instance = new CameraMovedPredicate(2);

    public CameraMovedPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean moved;
        CameraTarget cameraPosition = (CameraTarget) obj;
        CameraTarget cameraPosition2 = (CameraTarget) obj2;
        // Example: same position with zoom 10 then 14 gives a difference of 4 > 3, so true. Zoom
        // 10 then 12 gives false. A null first target gives false.
        if (cameraPosition != null && PlaceFormatsKt.distanceTo(cameraPosition.getPosition(), cameraPosition2.getPosition()) < 5000 && Math.abs(cameraPosition.getZoom() - cameraPosition2.getZoom()) > 3.0f) {
            moved = true;
        } else {
            moved = false;
        }
        return Boolean.valueOf(moved);
    }
}
