/*
 * Restart lambda for PersonalizeSettingsKt.PersonalizeScreen. It captures the section title, item
 * list, handler and original flags, and reruns the screen with them, ignoring the flag value it is
 * invoked with.
 */
package app.ui.lambda;

import al.Unit;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler;

import nl.Function2;

import ol.Lambda;

import q1.Composer;

public final class SettingsItemLambda extends Lambda implements Function2 {
    public final String $sectionTitle;
    public final ArrayList $items;
    public final PersonalizeFontScaleHandler $viewModel;
    public final int $$changed;

    public SettingsItemLambda(String sectionTitle, ArrayList list, PersonalizeFontScaleHandler handler, int changed) {
        super(2);
        this.$sectionTitle = sectionTitle;
        this.$items = list;
        this.$viewModel = handler;
        this.$$changed = changed;
    }

    @Override // nl.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before they go through hd.c_2.f, as in the other
        // restart lambdas here. The items and handler are the same instances captured at
        // construction.
        int updatedFlags = hd.c_2.f(this.$$changed | 1);
        ArrayList items = this.$items;
        PersonalizeFontScaleHandler handler = this.$viewModel;
        PersonalizeSettingsKt.PersonalizeScreen(this.$sectionTitle, items, handler, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
