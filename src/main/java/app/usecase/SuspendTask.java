package app.usecase;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Single-method task that takes a gl.i_2 and returns an Object.
 */
public interface SuspendTask {
    Object execute(SuspendLambda continuation);
}
