/*
 * Draws one row of the lazy list that ChatListLambda kind 0 builds. The index picks a Triple from
 * the shared list, and its Boolean, String and number become the checked state, label and fraction
 * of a TripToggleRow. The row is wired to a font-scale callback that is remembered across
 * recompositions.
 */
package app.ui.lambda;

import kotlin.Triple;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler;
import net.zallerel.driver.app.ui.lambda.PersonalizeScreenKt;

import app.state.snapshot.FontScaleCallbackLambda;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsItemsLambda extends Lambda implements Function4 {
    public final ArrayList $items;
    public final PersonalizeFontScaleHandler $viewModel;

    public SettingsItemsLambda(ArrayList list, PersonalizeFontScaleHandler handler) {
        super(4);
        this.$items = list;
        this.$viewModel = handler;
    }

    @Override // nl.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // Only the index is checked for change (slot 112, which gives 32 or 16). The row is
        // skipped when the bits under 721 equal 144. Example: the index is unchanged (16), the
        // caller's 128 bit is set, bits 1, 64 and 512 are clear, and the composer allows skipping.
        if ((((changed & 112) == 0 ? changed | (composer.changed(intValue) ? 32 : 16) : changed) & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List list = this.$items;
            // Each element must be a Triple of a non-null Boolean, a String and a Number;
            // otherwise a cast or unboxing exception is thrown. The index stays in bounds only
            // while the list keeps the size that was given to items.
            boolean booleanValue = (Boolean) ((Triple) list.get(intValue)).getFirst();
            String label = (String) ((Triple) list.get(intValue)).getSecond();
            float floatValue = ((Number) ((Triple) list.get(intValue)).getThird()).floatValue();
            composer.startReplaceableGroup(-795701647);
            PersonalizeFontScaleHandler handler = this.$viewModel;
            boolean changedHandler = composer.changed(handler);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when the handler instance changed or nothing has been
            // remembered yet, so a stable handler keeps the same callback instance.
            if (changedHandler || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FontScaleCallbackLambda(1, handler);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onChange = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            PersonalizeScreenKt.TripToggleRow(booleanValue, label, floatValue, onChange, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
