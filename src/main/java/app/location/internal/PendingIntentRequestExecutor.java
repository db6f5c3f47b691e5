/*
 * Remote call that starts location updates delivered to a PendingIntent. When the service supports
 * UPDATE_REGISTRATION, the original request is sent unchanged. Otherwise a new LocationRequest is
 * rebuilt field by field for the older registerLocationRequest, with several values derived rather
 * than copied. On both paths accept never sets the result, so the task resolves only through the
 * callback.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.Build;
import android.os.RemoteException;
import android.os.WorkSource;

import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.LocationRequest;

import api.RemoteCall;
import location.LocationFeature;
import services.Logger2;
import tasks.TaskCompletionSource;
import text.NameFormatter;

public final class PendingIntentRequestExecutor implements RemoteCall {

   public final PendingIntent pendingIntent;
   public final LocationRequest locationRequest;

   public PendingIntentRequestExecutor(LocationRequest locationRequest, PendingIntent pendingIntent) {
      this.pendingIntent = pendingIntent;
      this.locationRequest = locationRequest;
   }

   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      FusedLocationService service = (FusedLocationService) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) completion;
      Logger2 api = LocationConstants.API;
      boolean supported = service.hasFeature(LocationFeature.UPDATE_REGISTRATION);
      PendingIntent pendingIntent = this.pendingIntent;
      LocationRequest request = this.locationRequest;
      if (supported) {
         ((FusedLocationProviderService) service.getService()).requestLocationUpdates(new zzdb(3, null, null, pendingIntent, null, null), request, new StatusCallbackImpl(null, completionSource));
      } else {
         FusedLocationProviderService providerService = (FusedLocationProviderService) service.getService();
         int priority = request.n;
         String tag;
         // The tag is forwarded only on SDK 30 and above; below that, null is sent.
         if (Build.VERSION.SDK_INT < 30) {
            tag = null;
         } else {
            tag = request.y;
         }

         long minInterval = request.p;
         long interval = request.o;
         long fastestInterval;
         // Worked cases: minInterval -1 with interval 10000 gives 10000. minInterval 5000 gives
         // 5000. minInterval 20000 gives 10000, unless priority is 105, where 20000 is kept.
         if (minInterval == -1L) {
            fastestInterval = interval;
         } else if (priority != 105) {
            fastestInterval = Math.min(request.p, request.o);
         } else {
            fastestInterval = request.p;
         }

         // maxWait is raised to at least the interval, so 0 with an interval of 10000 becomes
         // 10000.
         long maxWait = Math.max(request.q, interval);
         long updateAge = request.v;
         long maxUpdateAge;
         // A value of -1 likewise falls back to the interval.
         if (updateAge == -1L) {
            maxUpdateAge = interval;
         } else {
            maxUpdateAge = request.v;
         }

         WorkSource workSource = request.A;
         // The rebuilt request gets its own WorkSource copy instead of sharing the original's
         // instance.
         WorkSource workSourceCopy = new WorkSource(workSource);
         long duration = request.r;
         int maxUpdates = request.s;
         float minDistance = request.t;
         boolean waitForAccurate = request.u;
         int granularity = request.w;
         int throttling = request.x;
         boolean bypass = request.z;
         zzd impersonation = request.B;
         LocationRequest legacyRequest = new LocationRequest(priority, interval, fastestInterval, maxWait, Long.MAX_VALUE, duration, maxUpdates, minDistance, waitForAccurate, maxUpdateAge, granularity, throttling, tag, bypass, workSourceCopy, impersonation);
         zzdd updateRequest = new zzdd(legacyRequest, null, false, false, null, false, false, null, Long.MAX_VALUE);
         RemoveUpdatesCallback callback = new RemoveUpdatesCallback(null, completionSource);
         // The name is built by NameFormatter.concat from the intent's hash code and the
         // "PendingIntent@" text.
         String tagName = NameFormatter.concat(pendingIntent.hashCode(), "PendingIntent@");
         // This path passes 1 as the first argument, whereas both removal executors pass 2.
         providerService.registerLocationRequest(new zzdf(1, updateRequest, null, null, pendingIntent, callback, tagName));
      }

   }
}
