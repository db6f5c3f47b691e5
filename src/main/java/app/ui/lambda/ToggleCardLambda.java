/*
 * Restart lambda for PersonalizeSettingsKt.TripToggleRow. It keeps the row's checked state, label,
 * fraction, change callback and original flags, and reruns the row with exactly those values.
 */
package app.ui.lambda;

import al.Unit;

import nl.Function1;
import nl.Function2;

import ol.Lambda;

import q1.Composer;

public final class ToggleCardLambda extends Lambda implements Function2 {
    public final boolean $checked;
    public final String $label;
    public final float $fraction;
    public final Function1<Float, Unit> $onChange;
    public final int $$changed;

    public ToggleCardLambda(boolean checked, String label, float fraction, Function1 onChange, int changed) {
        super(2);
        this.$checked = checked;
        this.$label = label;
        this.$fraction = fraction;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override // nl.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag argument it is invoked with is ignored. Bit 0 is added to the stored flags, and
        // the result of hd.c_2.f is passed on.
        int updatedFlags = hd.c_2.f(this.$$changed | 1);
        PersonalizeSettingsKt.TripToggleRow(this.$checked, this.$label, this.$fraction, this.$onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
