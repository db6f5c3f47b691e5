/*
 * Job completion node that disposes the wrapped handle when invoked and reports itself as not
 * reusable.
 */
package io;

public final class DisposeOnCompletion extends JobNode {
    public final DisposableHandle handle;

    public DisposeOnCompletion(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final boolean isReusable() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        this.handle.dispose();
    }
}
