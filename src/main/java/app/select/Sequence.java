/*
 * Immutable holder for one long value; TrySelectRunnable uses it as the select clause.
 */
package app.select;

public final class Sequence {
    public final long number;

    public Sequence(long number) {
        this.number = number;
    }
}
