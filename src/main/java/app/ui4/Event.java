/*
 * Wraps a value so consume hands it out at most once, while getContentCache, equals and hashCode
 * still see it after it has been consumed.
 */
package app.ui4;



public final class Event<T> {

    public final T content;

    public boolean consumed;

    public Event(T content) {
        this.content = content;
    }

    public final T consume() {
        // Once the flag is set, every later call returns null, so a null result can also mean the
        // content itself was null.
        if(this.consumed) {
            return null;
        }

        this.consumed = true;
        return this.content;
    }

    @Override
    public final boolean equals(Object other) {
        // Only content is compared: two events with equal content are equal even if just one has
        // been consumed, and hashCode likewise ignores the flag.
        if(this != other) {
            if(!(other instanceof Event)) {
                return false;
            }

            Event<?> event = (Event<?>)other;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.content, event.content)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        T value = this.content;
        int hash;
        if(value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        return hash;
    }

    /** The content, whether or not it has been consumed. */
    public final T getContentCache() {
        return this.content;
    }

    @Override
    public final String toString() {
        return "Event(content=" + this.content + ")";
    }
}
