package app.ui;

import al.Unit;

import nl.Function0;

import ol.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {

    public NoOpLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // Always returns Unit, so a click bound to it does nothing.
        return Unit.a;
    }
}
