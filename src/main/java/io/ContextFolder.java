/*
 * Fold step used while merging coroutine contexts. Each element of the left context is added to
 * the accumulator, and a copyable element is merged with its counterpart or copied. ref holds the
 * right context, and each matched key is removed from it so the caller can add only the remaining
 * right elements afterwards.
 */
package io;

import coroutines.CoroutineContext;
import functions.Function2;
import jvminternal.ObjectRef;

public final class ContextFolder implements Function2 {
    public final ObjectRef ref;
    public final boolean copyChildElements;

    public ContextFolder(ObjectRef ref, boolean copyChildElements) {
        this.ref = ref;
        this.copyChildElements = copyChildElements;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        CoroutineContext result;

        CoroutineContext context = (CoroutineContext) acc;
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;

        if (!(contextElement instanceof CopyableElement)) {
            result = context.plus(contextElement);
        } else {
            ObjectRef ref = this.ref;

            CoroutineContext.Element rightElement = ((CoroutineContext) ref.element).get(contextElement.getKey());
            // With a counterpart, the merged element is added and the key leaves ref. Without one,
            // copyChildElements decides between adding the element itself and adding a copy.
            if (rightElement != null) {
                ref.element = ((CoroutineContext) ref.element).minusKey(contextElement.getKey());

                result = context.plus(((CopyableElement) contextElement).merge(rightElement));
            } else if (!this.copyChildElements) {
                result = context.plus(contextElement);
            } else {
                result = context.plus(((CopyableElement) contextElement).copy());
            }
        }

        return result;
    }
}
