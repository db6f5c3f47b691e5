package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import androidx.lifecycle.Observer;

import nl.l_2;

import ol.g_2;
import ol.m_2;

/**
 * Adapts a function to an Observer and forwards every changed value to it.
 */
public final class SafetyObserverWrapper implements Observer, g_2 {
    public final m_2 function;

    public SafetyObserverWrapper(l_2 function1) {
        this.function = (m_2) function1;
    }

    @Override
    public final l_2 a() {
        return (l_2) this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        ((l_2) this.function).u(p0);
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function compare
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        return ((obj instanceof Observer) && (obj instanceof g_2)) ? this.function.equals(((g_2) obj).a()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
