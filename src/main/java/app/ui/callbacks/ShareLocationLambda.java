/*
 * Single-argument callback that ignores its argument and sends one fixed deeplink through
 * NavigationViewKt.sendDeeplink with a null second argument; INSTANCE is the shared singleton.
 */
package app.ui.callbacks;

import app.deeplink4.NavigationViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareLocationLambda extends Lambda implements Function1 {
    public static final ShareLocationLambda INSTANCE = new ShareLocationLambda(1);

    @Override
    public final Object invoke(Object obj) {
        NavigationViewKt.sendDeeplink("exampledriver://confirm_share_location", null);
        return Unit.INSTANCE;
    }

    public ShareLocationLambda(int i) {
        super(i);
    }
}
