/*
 * Stores the arguments of one AnimatedVisibilitySection call and, when invoked, repeats that call
 * on the given composer.
 */
package app.ui;

import al.Unit;

import hd.ChangedFlags;

import nl.Function2;

import ol.Lambda;

import q1.Composer;

public final class VisibilityRecomposeLambda extends Lambda implements Function2 {

    public final int changedFlags;
    public final String title;
    public final boolean visible;

    public VisibilityRecomposeLambda(int changedFlags, String title, boolean visible) {
        super(2);
        this.visible = visible;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changedFlags, with bit 0 set, goes through ChangedFlags.f before the call;
        // the second int argument is unboxed and ignored.
        int flags = ChangedFlags.f(changedFlags | 1);
        AnimatedVisibilitySection.AnimatedVisibilitySection(visible, title, composer, flags);
        return Unit.a;
    }
}
