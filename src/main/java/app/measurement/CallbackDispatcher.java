/*
 * Runs one of two callbacks chosen by kind, casting target and payload to the types that branch
 * expects. Kind 0 clears a conditional property: it reads the property's fields from a Bundle and
 * hands a zzac built from them to the runtime's service client. Any other kind handles a sign-in
 * result for a SignInCoordinator. Failures go to its handler; on success the handler gets an
 * account accessor and scopes. The coordinator's client is then disconnected. If kind and target
 * type don't match, the cast throws ClassCastException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import api.ConnectionHandler;
import api.SignInCoordinator;
import common.Preconditions;

public final class CallbackDispatcher implements Runnable {

    public final int kind;

    public final Parcelable payload;

    public final Object target;

    public CallbackDispatcher(Object obj, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.payload = parcelable;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        Parcelable parcelable = this.payload;
        switch (kind) {
            case 0:
                PropertyManager propertyManager = (PropertyManager) obj;
                // The thread and initialization checks run first, and the name must then be
                // non-empty before anything is built or submitted.
                propertyManager.checkThread();
                propertyManager.ensureInitialized();
                Bundle bundle = (Bundle) parcelable;
                String string = bundle.getString("name");
                Preconditions.checkNotEmpty(string);
                MeasurementRuntime runtime = (MeasurementRuntime) propertyManager.runtime;
                // With measurement disabled, the request is dropped after a debug log, so nothing
                // reaches the service client.
                if (!runtime.isEnabled()) {
                    propertyManager.getLogger().debug.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                zznv zznv = new zznv(0L, null, string, "");
                zzbf expiredEvent;
                try {
                    EventUtils eventUtils = propertyManager.getEventUtils();
                    bundle.getString("app_id");
                    // The expired event is built from expired_event_name and expired_event_params
                    // with the creation timestamp. If createEvent rejects them with
                    // IllegalArgumentException, the whole clear is abandoned without a log.
                    expiredEvent = eventUtils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // The zzac reuses the bundle's app_id, creation_timestamp, active flag, trigger
                // event name, trigger timeout and time to live, together with the new zznv and the
                // expired event.
                runtime.getServiceClient().submitConditionalProperty(new zzac(bundle.getString("app_id"), "", zznv, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent));
                return;
            default:
                zak zak = (zak) parcelable;
                ConnectionResult connectionResult = zak.o;
                // A nonzero code on the outer result is forwarded as the failure without looking
                // at the inner account result.
                if (!(connectionResult.o == 0)) {
                    ((SignInCoordinator) obj).handler.handleFailure(connectionResult);
                } else {
                    zav zav = zak.p;
                    Preconditions.checkNotNull(zav);
                    ConnectionResult accountResult = zav.p;
                    // Even when the outer code is zero, a nonzero inner result is logged through
                    // Log.wtf and reported to the handler as the failure.
                    if (accountResult.o != 0) {
                        String valueOf = String.valueOf(accountResult);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        ((SignInCoordinator) obj).handler.handleFailure(accountResult);
                    } else {
                        SignInCoordinator coordinator = (SignInCoordinator) obj;
                        ConnectionHandler handler = coordinator.handler;
                        IBinder iBinder = zav.o;
                        b_2 accessor = null;
                        if (iBinder != null) {
                            int descriptorFlag = b_2.a_2.f;
                            // A binder in this process exposes the interface locally and is cast
                            // directly. A remote binder is wrapped in a c_2 proxy under the same
                            // descriptor.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof b_2) {
                                accessor = (b_2) queryLocalInterface;
                            } else {
                                accessor = new c_2(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                            }
                        }
                        handler.getClass();
                        Set scopes;
                        // Accessor and scopes are stored on the handler, and the listener is
                        // called only if the handler is already ready. A null accessor or null
                        // scopes becomes a failure with ConnectionResult(4).
                        if (accessor != null && (scopes = coordinator.scopes) != null) {
                            handler.accountAccessor = accessor;
                            handler.scopes = scopes;
                            if (handler.ready) {
                                handler.listener.onAccountReady(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            handler.handleFailure(new ConnectionResult(4));
                        }
                    }
                }
                ((SignInCoordinator) obj).client.disconnect();
                return;
        }
    }
}
