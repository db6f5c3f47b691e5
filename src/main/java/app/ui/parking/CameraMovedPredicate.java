package app.ui.parking;

import com.google.android.gms.internal.measurement.i1_2;

import map.CameraPosition;

import nl.p_2;

import ol.m_2;

public final class CameraMovedPredicate extends m_2 implements p_2 {
    public static final CameraMovedPredicate instance = new CameraMovedPredicate(2);

    public CameraMovedPredicate(int i) {
        super(i);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        boolean moved;
        CameraPosition cameraPosition = (CameraPosition) obj;
        CameraPosition cameraPosition2 = (CameraPosition) obj2;
        // True only when a previous position exists, i1_2.h passes for both targets with 5000, and
        // zoom differs by more than 3. For example, 12 to 15.5 is 3.5.
        if (cameraPosition != null && i1_2.h(cameraPosition.target, cameraPosition2.target, 5000) && Math.abs(cameraPosition.zoom - cameraPosition2.zoom) > 3.0f) {
            moved = true;
        } else {
            moved = false;
        }
        return Boolean.valueOf(moved);
    }
}
