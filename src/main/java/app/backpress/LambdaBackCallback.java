package app.backpress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LambdaBackCallback extends BackCallback {

    public final Lambda action;

    public LambdaBackCallback(Function1 function1, boolean z) {
        super(z);
        this.action = (Lambda) function1;
    }

    @Override
    public final void handleBackPress() {
        Function1 function = (Function1) action;
        // The callback passes itself, so the function can read or change enabled.
        function.invoke(this);
    }
}
