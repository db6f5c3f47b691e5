/*
 * Compose content lambda that renders one port status card from four captured strings; the
 * composer and change flags arrive as untyped arguments, and Unit is always returned.
 */
package main.navigation;

import app.airport.queue.PortStatusViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final String text;
    public final String hint;
    public final String value;
    public final String detail;

    public ScreenContentLambda(String text, String hint, String value, String detail) {
        super(2);
        this.text = text;
        this.hint = hint;
        this.value = value;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Skips the content when the composer allows skipping and nothing changed.
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // With flags 6, 6 & 0xb is 2, so a skipping composer jumps past the card; flags 3 give
            // 3, and the card is drawn.
            composer.skipToGroupEnd();
        } else {
            String hint = this.hint;
            String value = this.value;
            // The four strings go to the card in captured order: text, hint, value, detail.
            PortStatusViews.PortStatusCardWithColors(this.text, hint, value, this.detail, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
