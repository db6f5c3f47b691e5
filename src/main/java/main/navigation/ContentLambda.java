/*
 * Compose content lambda that draws one text card with the title captured at construction; the
 * composer and an integer of change flags arrive as the two untyped arguments, and Unit is always
 * returned.
 */
package main.navigation;

import app.airport.queue.PortStatusViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final String title;

    public ContentLambda(String title) {
        // Arity 2 matches the composer and flags arguments that invoke casts.
        super(2);
        this.title = title;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Skips the content when the composer allows skipping and nothing changed.
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PortStatusViews.TextCard(this.title, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
