/*
 * Serves several unrelated callback roles through one delegate whose type depends on the
 * constructor used. The no-argument form wraps a CountDownLatch with a count of one. Success,
 * failure or cancellation releases it, so a waiting thread wakes on whichever outcome comes first.
 * The Object form carries a Location for accept or a MeasurementRuntime for isConsentGranted. The
 * float form builds a VectorizedFloatSpec, and the animation methods forward to it. Calling a
 * method that does not match the delegate's type throws ClassCastException.
 */
package app.measurement;

import android.location.Location;
import android.os.RemoteException;
import android.text.TextUtils;

import animation.AnimationSpec;
import animation.AnimationVector;
import animation.FloatSpec;
import animation.VectorizedFloatSpec;
import api.RemoteCall;
import app.location.internal.FusedLocationProviderService;
import app.location.internal.FusedLocationService;
import app.location.internal.LocationConstants;
import app.location.internal.StatusCallbackImpl;
import features.LocationFeature;
import logging.Logger2;
import tasks.SimpleFloatSpec;
import tasks.TaskCancelListener;
import tasks.TaskCompletionSource;
import tasks.TaskFailureListener;
import tasks.TaskSuccessListener;
import util.VectorFloatSpec;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements TaskSuccessListener, TaskFailureListener, TaskCancelListener, RemoteCall, AnimationSpec {

    public final Object delegate;

    public CountDownListener(Object obj) {
        this.delegate = obj;
    }

    /**
     * Calls after the first leave the latch at zero, since counting down an open latch has no
     * effect.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final boolean isInfinite() {
        ((VectorizedFloatSpec) this.delegate).getClass();
        return false;
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        FusedLocationService fusedLocationService = (FusedLocationService) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        Logger2 logger2 = LocationConstants.logger;
        fusedLocationService.getClass();
        // With the INJECT_LOCATION feature, the location is injected and the task completes later
        // through StatusCallbackImpl. Otherwise it is set as a mock location and the task is
        // completed at once with a null result.
        if (fusedLocationService.hasFeature(LocationFeature.INJECT_LOCATION)) {
            ((FusedLocationProviderService) fusedLocationService.getService()).injectLocation((Location) this.delegate, new StatusCallbackImpl(null, taskCompletionSource));
            return;
        }
        ((FusedLocationProviderService) fusedLocationService.getService()).setMockLocation((Location) this.delegate);
        taskCompletionSource.setResult(null);
    }

    @Override
    public final long durationNanos(AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((VectorizedFloatSpec) this.delegate).durationNanos(initial, target, velocity);
    }

    @Override
    public final AnimationVector endVelocity(AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((VectorizedFloatSpec) this.delegate).endVelocity(initial, target, velocity);
    }

    @Override
    public final AnimationVector valueAt(long nanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((VectorizedFloatSpec) this.delegate).valueAt(nanos, initial, target, velocity);
    }

    @Override
    public final AnimationVector velocityAt(long nanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((VectorizedFloatSpec) this.delegate).velocityAt(nanos, initial, target, velocity);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    public final boolean isConsentGranted() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.delegate;
        // Returns true only when configuredId is empty and the runtime logger is loggable at level
        // 3. A non-empty configuredId gives false without touching the logger.
        if (TextUtils.isEmpty(runtime.configuredId)) {
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.verifyComponent(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public CountDownListener() {
        this.delegate = new CountDownLatch(1);
    }

    public CountDownListener(float primary, float secondary, AnimationVector vector) {
        FloatSpec spec;
        // A non-null vector selects VectorFloatSpec; without one, SimpleFloatSpec is built from
        // the two floats alone.
        if (vector != null) {
            spec = new VectorFloatSpec(primary, secondary, vector);
        } else {
            spec = new SimpleFloatSpec(primary, secondary);
        }
        this.delegate = new VectorizedFloatSpec(spec);
    }
}
