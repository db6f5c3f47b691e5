/*
 * Interface to the remote fused location provider as this code uses it, implemented on the client
 * by FusedLocationProviderProxy. Executors obtain it by casting the service client's getService()
 * result. Several members are marked deprecated. For update registration and for mock mode, the
 * executors choose between a newer call and an older one, depending on whether the connected
 * service reports the matching LocationFeature.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import client.CancelToken;

public interface FusedLocationProviderService extends IInterface {
   void registerWithTags(String[] tags, GeofencerCallbackStub callback, String name) throws RemoteException;

   void flushLocations(RemoveUpdatesCallback callback) throws RemoteException;

   void addGeofences(GeofencingRequest request, PendingIntent intent, GeofencerCallbackStub callback) throws RemoteException;

   @Deprecated
   CancelToken getCurrentLocation(CurrentLocationRequest request, LocationStatusCallbackStub callback) throws RemoteException;

   @Deprecated
   LocationAvailability getLocationAvailability(String packageName) throws RemoteException;

   @Deprecated
   Location getLastLocation() throws RemoteException;

   void setMockMode(boolean enabled, StatusCallbackImpl callback) throws RemoteException;

   @Deprecated
   void setLocationEnabled(boolean enabled) throws RemoteException;

   /**
    * This is the older single entry point for registering and removing updates, used when
    * UPDATE_REGISTRATION is not supported. The zzdf's first argument is 1 on the register path and
    * 2 on both removal paths.
    */
   @Deprecated
   void registerLocationRequest(zzdf request) throws RemoteException;

   @Deprecated
   void setMockLocation(Location location) throws RemoteException;

   void injectLocation(Location location, StatusCallbackImpl callback) throws RemoteException;

   @Deprecated
   void getLastLocationWithRequest(LastLocationRequest request, LocationStatusCallbackStub callback) throws RemoteException;

   void requestLocationUpdates(zzdb registration, LocationRequest request, StatusCallbackImpl callback) throws RemoteException;

   void removeLocationUpdates(zzdb registration, StatusCallbackImpl callback) throws RemoteException;
}
