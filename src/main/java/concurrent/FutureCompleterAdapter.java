/*
 * Wraps one target object and serves three callback interfaces. Each interface method casts the
 * target to the type it needs, so a given instance works only through the method that matches what
 * its target really is; any other method throws ClassCastException. a forwards a value to a
 * RemoteConfigFetchCallback. attachCompleter stores the completer in the target's field a. b
 * completes a Completer target with the latest image taken from the reader.
 */
package concurrent;

import a0.c1_2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.trip.items.RemoteConfigFetchCallback;

import ed.h_2;

import t.x_2;

public final class FutureCompleterAdapter implements h_2, CallbackToFutureAdapter.Resolver, c1_2.a_2 {
    public final Object target;

    public FutureCompleterAdapter(Object obj) {
        this.target = obj;
    }

    @Override // ed.h_2
    public void a(Object obj) {
        ((RemoteConfigFetchCallback) this.target).invoke(obj);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((x_2.e_2) this.target).a = completer;
        // CallbackToFutureAdapter uses this returned string only as the future's debug label.
        return "waitFor3AResult";
    }

    @Override // a0.c1_2.a_2
    public void b(c1_2 reader) {
        try {
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
            try {
                AutoCloseable acquireLatestImage = reader.i();
                if (acquireLatestImage != null) {
                    // set returns false when the future is already done or cancelled; the image is
                    // then closed here, since nothing else will receive it.
                    if (!completer.set(acquireLatestImage)) {
                        acquireLatestImage.close();
                    }
                } else {
                    // A null image fails the future instead of leaving it pending.
                    completer.setException(new IllegalStateException("Unable to acquire image"));
                }
            } catch (IllegalStateException e) {
                completer.setException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (e.g. from close()) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
