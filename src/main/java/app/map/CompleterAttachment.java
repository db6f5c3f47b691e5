/*
 * Resolver for CallbackToFutureAdapter: when the future is created, it stores the completer in its
 * AtomicReference so other code can complete the future later. It returns a debug label built by
 * u4_2.b from tag and "-cancellation".
 */
package app.map;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.internal.measurement.u4_2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class CompleterAttachment implements CallbackToFutureAdapter.Resolver {

    public CompleterAttachment(Serializable completerRef, Object tag) {
        this.completerRef = completerRef;
        this.tag = tag;

    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((AtomicReference) this.completerRef).set(completer);
        return u4_2.b(new StringBuilder(), (String) this.tag, "-cancellation");
    }

    public final Serializable completerRef;
    public final Object tag;
}
