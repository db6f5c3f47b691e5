package app.result.contracts;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;


public abstract class ActivityResultContract<I,O> {
    /**
     * A synchronous result for the contract.
     *
     * Default implementation returns {@code null}
     */
    public app.result.contracts.ActivityResultContract.SynchronousResult<O> getSynchronousResult(Context context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Input is unused in this case
        return null;
    }

    public static final class SynchronousResult<T> {

        /**
         * Any Serializable is accepted; nothing ties the value to O by type.
         */
        public final Serializable value;
        public SynchronousResult(Serializable value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(Intent intent, int resultCode);
}
