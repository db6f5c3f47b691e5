/*
 * Stores a Boolean flag together with its completion source, under the common status callback
 * interface descriptor.
 */
package app.location.internal;

public final class StatusCallbackImpl extends ub.e_2 {
    public final ed.m_2 callback;
    public final Boolean success;

    public StatusCallbackImpl(Boolean bool, ed.m_2 taskCompletionSource) {
        super( "com.google.android.gms.common.api.internal.IStatusCallback"  );
        this.success = bool;
        this.callback = taskCompletionSource;
    }
}
