/*
 * Fold step that rebuilds a context one element at a time, adding a copy of each CopyableElement
 * and every other element unchanged; mergeContexts applies it to the right side's leftover
 * elements.
 */
package io;

import coroutines.CoroutineContext;
import functions.Function2;

public final class PlainContextFolder implements Function2 {
    @Override
    public final Object invoke(Object acc, Object element) {
        CoroutineContext result;

        CoroutineContext context = (CoroutineContext) acc;
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;

        if (contextElement instanceof CopyableElement) {
            result = context.plus(((CopyableElement) contextElement).copy());
        } else {
            result = context.plus(contextElement);
        }

        return result;
    }
}
