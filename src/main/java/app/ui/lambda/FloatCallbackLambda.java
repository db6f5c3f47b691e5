/*
 * Zero-argument callback that passes the captured float to the captured Function1 on every call,
 * so each invocation reports the same value.
 */
package app.ui.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FloatCallbackLambda extends Lambda implements Function0 {
    public final Function1<Float, Unit> $viewModel;
    public final float $state;

    public FloatCallbackLambda(Function1<? super Float, Unit> function, float state) {
        super(0);
        this.$viewModel = (Function1<Float, Unit>) function;
        this.$state = state;
    }

    @Override // nl.Function0
    public final Object invoke() {
        this.$viewModel.invoke(Float.valueOf(this.$state));
        return Unit.INSTANCE;
    }
}
