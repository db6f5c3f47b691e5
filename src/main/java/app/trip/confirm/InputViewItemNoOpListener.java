/*
 * Two-argument Kotlin function that ignores both arguments and returns Unit; the shared INSTANCE
 * serves wherever a listener is required but no action is wanted.
 */
package app.trip.confirm;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class InputViewItemNoOpListener extends Lambda implements Function2 {
    public static final InputViewItemNoOpListener INSTANCE = new InputViewItemNoOpListener(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }

    public InputViewItemNoOpListener(int arity) {
        super(arity);
    }
}
