/*
 * Starts a one-shot current-location request against a FusedLocationService and completes the
 * given task with its result. If the service reports the CURRENT_LOCATION feature, the request
 * goes straight to the remote service, and cancellation is wired through the returned CancelToken.
 * Otherwise the call falls back to a location-updates request. That path registers a
 * CurrentLocationCallback listener, checks the request's fields, and builds a LocationRequest from
 * them. When the updates request completes, the outcome is passed on to the caller's task. In both
 * paths a non-null ResultCallback gets a listener on its task that can cancel the work started
 * here.
 */
package app.location.internal;

import android.os.Build;
import android.os.RemoteException;
import android.os.WorkSource;

import binding.ListenerTaskBinding;
import common.Logger2;
import features.LocationFeature;
import listener.ListenerHolder;
import listener.ListenerHolder.ListenerKey;
import listener.ListenerRegistrar;
import listener.RemoteCall;
import measurement.LocationCanceler;
import app.request.NetworkUtils;
import tasks.ResultCallback;
import tasks.ResultCallbackHolder;
import tasks.TaskCompletionSource;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import util.CancelToken;
import util.Preconditions;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.play.core.assetpacks.k2_2;
import com.google.firebase.messaging.y_2;

public final class GetCurrentLocationCall implements RemoteCall {
    public final CurrentLocationRequest request;
    public final ResultCallback callback;
    public GetCurrentLocationCall(CurrentLocationRequest request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }
    @Override
    public final void accept(Object service, Object source) throws RemoteException {
        CurrentLocationRequest currentLocationRequest = this.request;
        ResultCallback resultCallback = this.callback;
        FusedLocationService fusedLocationService = (FusedLocationService) service;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        Logger2 api = LocationConstants.API;
        if (fusedLocationService.hasFeature(LocationFeature.CURRENT_LOCATION)) {
            // The remote call answers through LocationStatusCallbackStub, which holds the caller's
            // task; the returned token is kept only if a callback can cancel it.
            CancelToken cancelToken = ((FusedLocationProviderService) fusedLocationService.getService()).getCurrentLocation(currentLocationRequest, new LocationStatusCallbackStub(taskCompletionSource));
            // A null callback means no cancel hook is attached, and the request then runs until it
            // finishes by itself.
            if (resultCallback != null) {
                CancelAdapter cancelAdapter = new CancelAdapter(cancelToken);
                ResultCallbackHolder holder = (ResultCallbackHolder) resultCallback;
                y_2 listener = new y_2(cancelAdapter);
                TaskExecutor executor = TaskExecutors.DEFAULT;
                holder.task.addListener(executor, listener);
            }
        } else {
            // Fallback path: the listener wraps the service and the caller's task and is
            // registered under the tag "GetCurrentLocation".
            ListenerHolder listenerHolder = ListenerRegistrar.create(new CurrentLocationCallback(fusedLocationService, taskCompletionSource), "GetCurrentLocation", CallbackNotifier.INSTANCE);
            ListenerKey listenerKey = listenerHolder.key;
            // Throws NullPointerException right here if the holder has no key, before any request
            // is sent.
            listenerKey.getClass();
            ListenerTaskBinding binding = new ListenerTaskBinding(listenerHolder, taskCompletionSource);
            TaskCompletionSource<Void> requestSource = new TaskCompletionSource<>();
            int priority = currentLocationRequest.p;
            // The checks below throw with the messages shown when a field is out of range, so an
            // invalid request fails before anything is registered.
            NetworkUtils.checkPriority(priority);
            long durationMillis = currentLocationRequest.q;
            Preconditions.checkArgument("durationMillis must be greater than 0", durationMillis > 0);
            int granularity = currentLocationRequest.o;
            // Only 0, 1 and 2 are accepted; any other value fails the check on the next line.
            boolean validGranularity = granularity == 0 || granularity == 1 || granularity == 2;
            Preconditions.checkArgumentFormat(validGranularity, "granularity %d must be a Granularity.GRANULARITY_* constant", granularity);
            long maxUpdateAgeMillis = currentLocationRequest.n;
            // -1 is allowed as a special marker beside any value of zero or more; it is replaced
            // by 0 further down.
            Preconditions.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis == -1 || maxUpdateAgeMillis >= 0);
            boolean requestFlag = currentLocationRequest.r;
            int throttleBehavior = currentLocationRequest.s;
            boolean validThrottleBehavior = throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2;
            Preconditions.checkArgumentFormat(validThrottleBehavior, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
            String str = currentLocationRequest.t;
            // Only passed on to the request below API level 30.
            String compatStr = (Build.VERSION.SDK_INT < 30) ? str : null;
            WorkSource originalWorkSource = currentLocationRequest.u;
            long computedMin = 0;
            if (0 != -1) {
                computedMin = (priority == 105) ? 0 : Math.min(0L, 0);
            }
            long computedMax = Math.max(0L, 0);
            // The marker -1 becomes 0 here, after validation, so the LocationRequest is never
            // given -1.
            if (maxUpdateAgeMillis == -1) {
                maxUpdateAgeMillis = 0;
            }
            // A new WorkSource is made from the request's one, so the LocationRequest does not
            // hold the request's own instance.
            WorkSource workSource = new WorkSource(originalWorkSource);
            fusedLocationService.requestLocationUpdates(binding, new LocationRequest(priority, 0L, computedMin, computedMax, Long.MAX_VALUE, durationMillis, Integer.MAX_VALUE, 0.0f, true, maxUpdateAgeMillis, granularity, throttleBehavior, compatStr, requestFlag, workSource, null), requestSource);
            // The caller's task is completed through a listener on requestSource, so it settles
            // only when the updates request itself completes.
            requestSource.task.addOnCompleteListener(new k2_2(taskCompletionSource));
            if (resultCallback != null) {
                // Canceling here goes through the service and the listener key, not a CancelToken,
                // because this path registered a listener instead.
                LocationCanceler canceler = new LocationCanceler(fusedLocationService, listenerKey);
                ResultCallbackHolder holder = (ResultCallbackHolder) resultCallback;
                y_2 listener = new y_2(canceler);
                TaskExecutor executor = TaskExecutors.DEFAULT;
                holder.task.addListener(executor, listener);
            }
        }
    }
}
