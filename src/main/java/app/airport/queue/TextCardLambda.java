/*
 * Restart callback that TextCard stores on its scope. It keeps the text and the original flags so
 * TextCard can run again.
 */
package app.airport.queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;



import q1.l_2;

public final class TextCardLambda extends Lambda implements Function2 {
    public final String text;
    public final int changed;

    public TextCardLambda(String text, int changed) {
        super(2);
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((l_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The second argument is ignored. The flags are rebuilt from the saved value with bit 0 set,
     * then passed through hd.c_2.f.
     */
    public final void invoke(l_2 composer, int i) {
        int flags = hd.c_2.f(this.changed | 1);
        PortStatusViews.TextCard(this.text, composer, flags);
    }
}
