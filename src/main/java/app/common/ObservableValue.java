/*
 * Holds one mutable value and calls every registered listener on the caller's thread each time
 * setValue runs, even when the new value equals the old one.
 */
package app.common;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableValue<T> {

    public interface Listener { void onChanged(); }

    public T value = null;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public ObservableValue() {
        this(null);
    }

    public final void setValue(T newValue) {
        this.value = newValue;
        for (Listener l : listeners) l.onChanged();
    }

    // The argument is ignored; the value always starts as null.
    public ObservableValue(Object initial) {}
}
