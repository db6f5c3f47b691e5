/*
 * Cancel handler that disposes the wrapped handle when cancellation is reported; toString shows
 * the handle.
 */
package io;

public final class DisposeOnCancel implements CancelHandler {
    public final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        handle.dispose();
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + handle + "]";
    }
}
