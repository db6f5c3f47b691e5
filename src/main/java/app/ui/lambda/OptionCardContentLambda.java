/*
 * Holds every OptionCard argument so that the card's restart scope can rerun it. invoke ignores
 * the flag value it receives and calls OptionCard with the captured arguments.
 */
package app.ui.lambda;

import al.Unit;

import app.ui.callbacks.TripMarkerCallback;

import nl.Function2;

import ol.Lambda;

import q1.Composer;

public final class OptionCardContentLambda extends Lambda implements Function2 {
    public final float $fraction;
    public final String $name;
    public final int $icon;
    public final String $title;
    public final String $subtitle;
    public final TripMarkerCallback $onChange;
    public final int $$changed;

    public OptionCardContentLambda(float fraction, String name, int icon, String title, String subtitle, TripMarkerCallback onChange, int changed) {
        super(2);
        this.$fraction = fraction;
        this.$name = name;
        this.$icon = icon;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override // nl.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed into the stored flags before they go through hd.c_2.f. OptionCard's skip
        // test includes bit 0 (374491 keeps it and 74898 has it clear), so a set bit 0 stops the
        // body from being skipped.
        int updatedFlags = hd.c_2.f(this.$$changed | 1);
        TripMarkerCallback onChange = this.$onChange;
        int icon = this.$icon;
        String title = this.$title;
        OptionCardComposables.OptionCard(this.$fraction, this.$name, icon, title, this.$subtitle, onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
