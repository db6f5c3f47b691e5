/*
 * Single-argument callback that ignores its argument and returns Unit, for use wherever a no-op
 * Function1 is needed; INSTANCE is a shared singleton.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapCollector extends Lambda implements Function1 {
    public static final MapCollector INSTANCE = new MapCollector(1);

    public MapCollector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
