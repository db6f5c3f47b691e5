/*
 * Function2 that keeps the arguments of one SubtitleText run, with any defaults that run applied.
 * Invoking it with a composer repeats that SubtitleText call, and SubtitleText stores a fresh one
 * in scope.d after each run.
 */
package ui.compose.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import c2.j_2;



import q1.l_2;

public final class SubtitleTextLambda extends Lambda implements Function2 {
    public final String text;
    public final int minLines;
    public final int maxLines;
    public final j_2 modifier;
    public final long color;
    public final int changed;

    public SubtitleTextLambda(String text, int minLines, int maxLines, j_2 modifier, long color, int changed) {
        super(2);
        this.text = text;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).intValue();
        // As in HeadlineTextLambda, it passes the stored changed value with its lowest bit set,
        // not changedArg.
        TextComponentsKt.SubtitleText(text, minLines, maxLines, modifier, color, composer, hd.c_2.f(changed | 1));
        return Unit.INSTANCE;
    }
}
