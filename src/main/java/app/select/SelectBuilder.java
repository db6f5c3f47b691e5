/*
 * Interface for a select: complete with a value, read the coroutine context, or try to select a
 * clause.
 */
package app.select;

import kotlin.coroutines.CoroutineContext;

public interface SelectBuilder<R> {
    void complete(Object value);

    CoroutineContext getContext();

    boolean trySelect(Object clause, Object result);
}
