/*
 * Factory for CrashlyticsLogger's lazy sink list; it returns a new empty ArrayList, so errors
 * reach no sink until one is added.
 */
package analytics.tracking;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CrashlyticsSinkListInitializer extends Lambda implements Function0 {

    public static final CrashlyticsSinkListInitializer INSTANCE = new CrashlyticsSinkListInitializer(0);

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public CrashlyticsSinkListInitializer(int arity) {
        super(arity);

    }


    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
