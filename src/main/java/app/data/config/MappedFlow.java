/*
 * Wraps a source flow so that each collection goes through an adapter collector chosen by kind,
 * with the owner object handed to that adapter.
 */
package app.data.config;

import kotlin.Unit;

import android.view.View;

import app.ui4.KeyboardHeightCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final Object owner;

    public MappedFlow(Flow sourceFlow, Object obj, int i) {
        this.kind = i;
        this.source = sourceFlow;
        this.owner = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 expects a LanguageVersionStore owner and any other kind expects a View; a
        // mismatch only shows up as a ClassCastException when collect runs.
        switch (this.kind) {
            case 0:
                Object c = this.source.collect(new LanguageVersionCollector(flowCollector, (LanguageVersionStore) this.owner), continuation);
                // Passes the suspension marker through so the caller suspends; otherwise
                // completion yields Unit.
                return c != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : c;
            default:
                Object c2 = this.source.collect(new KeyboardHeightCollector(flowCollector, (View) this.owner), continuation);
                return c2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : c2;
        }
    }
}
