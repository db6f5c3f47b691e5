package app.flow.progress;

import androidx.lifecycle.Observer;

import nl.l_2;

import ol.g_2;
import ol.m_2;

/**
 * Adapts a one-argument function into an Observer. Equality and hash follow the wrapped function,
 * so two adapters of the same function compare equal.
 */
public final class FunctionObserverAdapter implements Observer, g_2 {
    public final m_2 function;

    public FunctionObserverAdapter(l_2 function) {
        this.function = (m_2) function;
    }

    @Override
    public final l_2 a() {
        return (l_2) this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        ((l_2) this.function).u(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof g_2) && this.function.equals(((g_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
