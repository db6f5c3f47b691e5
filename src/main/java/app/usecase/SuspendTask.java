/*
 * Single-method contract: execute takes a continuation and returns an Object result.
 */
package app.usecase;

public interface SuspendTask {
    Object execute(gl.i_2 continuation);
}
