package app.ui.callbacks2;

import al.w_2;

import app.channel.x_2;

public final class CompletionRunnable implements Runnable {

    public final x_2 callback;

    /**
     * Runs the callback with the unit value.
     */
    public CompletionRunnable(x_2 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        w_2 unit = w_2.a;
        callback.t(unit);
    }
}
