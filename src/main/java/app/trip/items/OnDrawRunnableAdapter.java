package app.trip.items;

import android.view.ViewTreeObserver;

/** Runs [task] on every draw pass of the observed view tree. */
public final class OnDrawRunnableAdapter implements ViewTreeObserver.OnDrawListener {
    public final DrawListenerRunnable task;

    public OnDrawRunnableAdapter(DrawListenerRunnable drawListenerRunnable) {
        this.task = drawListenerRunnable;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // This runs on every frame the tree draws, so the task must stay quick. A null task throws
        // on the first draw.
        this.task.run();
    }
}
