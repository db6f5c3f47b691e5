package app.trip.confirm;

import al.w_2;

import nl.p_2;

import ol.m_2;

/**
 * A two-argument callback that ignores both arguments and always returns w_2.a.
 */
public final class InputViewItemNoOpListener extends m_2 implements p_2 {
    public static final InputViewItemNoOpListener INSTANCE = new InputViewItemNoOpListener(2);

    @Override
    public final Object B(Object obj, Object obj2) {
        return w_2.a;
    }

    public InputViewItemNoOpListener(int arity) {
        super(arity);
    }
}
