/*
 * Helpers for building coroutine contexts. mergeContexts joins two contexts: it uses a plain plus
 * when neither side holds a copyable element, and otherwise folds both sides through ContextFolder
 * and PlainContextFolder. withDefaultDispatcher adds the default dispatcher when the merged scope
 * context has no interceptor. updateThreadContext walks caller frames looking for a thread-context
 * element to restore.
 */
package io;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import coroutinesjvm.CoroutineStackFrame;
import jvminternal.ObjectRef;
import scheduling.DefaultScheduler;

public final class CoroutineContextsKt {
    public static final CoroutineContext mergeContexts(CoroutineContext left,
                                                       CoroutineContext right, boolean copyChildElements) {
        Boolean initial = Boolean.FALSE;
        boolean leftHasCopyable = (Boolean) left.fold(initial, new HasCopyableFolder());
        boolean rightHasCopyable = (Boolean) right.fold(initial, new HasCopyableFolder());

        // On this path plain plus applies, so right's elements replace left's for equal keys.
        if (!leftHasCopyable && !rightHasCopyable) {
            return left.plus(right);
        }

        // leftoverContext starts as the whole right context. ContextFolder removes each key it
        // merges, so afterwards it holds only the right side's unmatched elements.
        ObjectRef leftoverContext = new ObjectRef<>();
        leftoverContext.element = right;
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        CoroutineContext folded = (CoroutineContext) left.fold(empty,
                new ContextFolder(leftoverContext, copyChildElements));

        // Copyable elements that only exist on the right side are copied as well.
        if (rightHasCopyable) {
            leftoverContext.element = ((CoroutineContext) leftoverContext.element).fold(empty,
                    new PlainContextFolder());
        }

        // The leftover right elements are added after the folded left ones.
        return folded.plus((CoroutineContext) leftoverContext.element);
    }

    public static final CoroutineContext withDefaultDispatcher(CoroutineScope scope,
                                                               CoroutineContext context) {
        CoroutineContext merged = mergeContexts(scope.getCoroutineContext(), context, true);
        DefaultScheduler defaultDispatcher = Dispatchers.Default;

        // The default dispatcher is added only when the merged context is not that dispatcher
        // itself and no ContinuationInterceptor is present, so any existing interceptor is kept.
        return merged != defaultDispatcher
                && merged.get(ContinuationInterceptor.Key.INSTANCE) == null
                ? merged.plus(defaultDispatcher)
                : merged;
    }

    public static final ThreadContextElement<?> updateThreadContext(Continuation<?> continuation,
                                                                    CoroutineContext context,
                                                                    Object oldState) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }

        // Without an element under ThreadContextKey, nothing is restored and null is returned.
        if (context.get(ThreadContextKey.INSTANCE) == null) {
            return null;
        }

        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;

        // Walk up the caller frames until a marker or a matching element is found.
        ThreadContextElement<?> result = null;
        while (true) {
            // The walk ends at a DispatchedMarker frame, at a null caller frame, or at the first
            // caller frame that is a ThreadContextElement; the starting frame is checked only for
            // the marker.
            if (frame instanceof DispatchedMarker) {
                break;
            }

            frame = frame.getCallerFrame();

            if (frame != null) {
                if (frame instanceof ThreadContextElement) {
                    result = (ThreadContextElement<?>) frame;

                    break;
                }

                continue;
            }

            break;
        }

        if (result != null) {
            // Only a found element is restored with oldState; the caller gets that element back,
            // or null.
            result.restoreThreadContext(context, oldState);
        }

        return result;
    }
}
