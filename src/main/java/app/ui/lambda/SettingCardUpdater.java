/*
 * Holds every SettingCard argument and, when B is called with a composer, calls SettingCard again
 * with them. resId carries the changed value that SettingCard passed in. B sets bit 0 of that
 * value before passing it through hd.c_2.f, and B's second argument is only cast to Number.
 */
package app.ui.lambda;

import al.w_2;

import nl.p_2;

import z0.l1_2;

public final class SettingCardUpdater extends ol.m_2 implements p_2 {
    public final boolean selected;


    public final String name;

    public final int icon;

    public final String description;

    public final String currentValue;


    public final l1_2 number;
    public final int resId;

    public SettingCardUpdater(boolean selected, String name, int icon, String description, String currentValue,
                              l1_2 number, int resId) {
        super(2);
        this.selected = selected;
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.currentValue = currentValue;
        this.number = number;
        this.resId = resId;
    }

    @Override
    public final Object B(Object composerArg, Object changedArg) {
        q1.l_2 callback = (q1.l_2) composerArg;
        ((Number) changedArg).intValue();
        SettingCardKt.SettingCard(
                this.selected, this.name, this.icon, this.description, this.currentValue,
                this.number, callback, hd.c_2.f(this.resId | 1)
        );
        return w_2.a;
    }
}
