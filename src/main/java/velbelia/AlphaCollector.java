/*
 * Collects a float flow that cross-fades two back buttons: ivBack takes the emitted alpha,
 * ivBackGlobal takes its complement, and each is clickable only when fully opaque.
 */
package velbelia;

import app.ui.binding3.SwipeListBaseBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AlphaCollector<T> implements FlowCollector {
    public final SwipeListBaseBinding $binding;

    public AlphaCollector(SwipeListBaseBinding swipeListBaseBinding) {
        this.$binding = swipeListBaseBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // For example, 0.3 gives ivBack 0.3 and ivBackGlobal 0.7, so neither is clickable; only 0
        // or 1 makes one of them clickable.
        float floatValue = ((Number) obj).floatValue();
        this.$binding.ivBack.setAlpha(floatValue);
        this.$binding.ivBackGlobal.setAlpha(1.0f - floatValue);
        SwipeListBaseBinding swipeListBaseBinding = this.$binding;
        // Reads back the alpha just set, so the exact comparison with 1.0f holds only for an
        // emitted value of exactly 1.
        swipeListBaseBinding.ivBack.setClickable(swipeListBaseBinding.ivBack.getAlpha() == 1.0f);
        SwipeListBaseBinding swipeListBaseBinding2 = this.$binding;
        swipeListBaseBinding2.ivBackGlobal.setClickable(swipeListBaseBinding2.ivBackGlobal.getAlpha() == 1.0f);
        return Unit.INSTANCE;
    }
}
