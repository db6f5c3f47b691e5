package app.trip.addon;

import androidx.lifecycle.c0_2;

import nl.l_2;

import ol.g_2;
import ol.m_2;

/**
 * Adapts a one-argument function so it can be registered as an observer.
 */
public final class ObserverWrapper implements c0_2, g_2 {
    public final m_2 function;

    public ObserverWrapper(l_2 function1) {
        this.function = (m_2) function1;
    }

    @Override
    public final l_2 a() {
        return (l_2) function;
    }

    @Override
    public final void b(Object obj) {
        l_2 function1 = (l_2) function;
        function1.u(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean retVal = false;
        // Two wrappers around equal functions count as the same observer.
        if (obj instanceof c0_2 && obj instanceof g_2) {
            l_2 delegate = ((g_2) obj).a();
            retVal = function.equals(delegate);
        }
        return retVal;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the function alone, matching equals.
        return function.hashCode();
    }
}
