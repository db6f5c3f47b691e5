/*
 * Runnable that tries to select its Sequence as the clause, with Unit as the result, on the held
 * SelectBuilder.
 */
package app.select;

import kotlin.Unit;

public final class TrySelectRunnable implements Runnable {
    public final SelectBuilder builder;
    public final Sequence sequence;

    public TrySelectRunnable(SelectBuilder selectBuilder, Sequence sequence) {
        this.builder = selectBuilder;
        this.sequence = sequence;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The boolean from trySelect is ignored, so a failed selection has no effect here.
        this.builder.trySelect(this.sequence, Unit.INSTANCE);
    }
}
