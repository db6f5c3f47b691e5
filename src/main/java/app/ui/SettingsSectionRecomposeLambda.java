/*
 * Stores the arguments of one SettingsSection call and, when invoked with a composer, calls
 * SettingsSection again with them.
 */
package app.ui;

import al.Unit;

import app.observers.SettingsLambda;

import hd.ChangedFlags;

import nl.Function2;

import ol.Lambda;

import q1.Composer;

public final class SettingsSectionRecomposeLambda extends Lambda implements Function2 {

    /**
     * The changed value from the original call, before invoke adds bit 0.
     */
    public final int changedFlags;
    public final long endColor;
    public final int index;
    public final SettingsLambda onClick;
    public final c2.j_2 modifier;
    public final String title;
    public final long startColor;

    public SettingsSectionRecomposeLambda(String title, long startColor, long endColor, SettingsLambda onClick, int index, c2.j_2 modifier, int changedFlags) {
        super(2);
        this.title = title;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onClick = onClick;
        this.index = index;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int second argument is unboxed but unused; the stored changedFlags, with bit 0 set,
        // goes through ChangedFlags.f and becomes the new changed value.
        int changedFlags_ = ChangedFlags.f(this.changedFlags | 1);
        SettingsLambda onClick = this.onClick;
        SettingsSection.SettingsSection(this.title, this.startColor, this.endColor, onClick, this.index, this.modifier, composer, changedFlags_);
        return Unit.a;
    }
}
