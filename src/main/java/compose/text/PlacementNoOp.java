/*
 * Placement callback that ignores its scope and returns w_2.a, so ConstrainedMeasurePolicy places
 * nothing; INSTANCE is shared.
 */
package compose.text;

import al.w_2;

import nl.l_2;

import ol.m_2;

import z2.k0_2;

public final class PlacementNoOp extends m_2 implements l_2 {
    public static final PlacementNoOp INSTANCE = new PlacementNoOp(1);

    @Override
    public final Object u(Object scope) {
        k0_2.a_2 placementScope = (k0_2.a_2) scope;
        return w_2.a;
    }

    public PlacementNoOp(int arity) {
        super(arity);
    }
}
