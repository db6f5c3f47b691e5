/*
 * Client-side proxy for the remote fused location provider. Each method writes its arguments after
 * the interface token, in the order the service reads them, and sends them under its own
 * transaction code. RemoteProxy supplies the parcel and the synchronous send, and recycles the
 * request parcel. Methods that decode a reply recycle it themselves once the value is read.
 * Callbacks are written as strong binders, so the service can call back into this process after
 * the transaction has returned.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import client.CancelToken;
import client.CancelTokenProxy;

public final class FusedLocationProviderProxy extends RemoteProxy implements FusedLocationProviderService {

   /**
    * The descriptor is written as the interface token at the head of every request.
    */
   public FusedLocationProviderProxy(IBinder remote, String descriptor) {
      super(remote, descriptor);
   }

   @Override
   public final void registerWithTags(String[] tags, GeofencerCallbackStub callback, String name) throws RemoteException {
      Parcel data = this.obtainParcel();
      // Argument order must match the order the service reads: tags, then callback, then name.
      data.writeStringArray(tags);
      ParcelUtils.writeStrongInterface(data, callback);
      data.writeString(name);
      // transactVoid still blocks for the reply, so an exception raised on the remote side is
      // rethrown here.
      this.transactVoid(data, 3);
   }

   @Override
   public final void flushLocations(RemoveUpdatesCallback callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      // Only the callback is sent, and the flush outcome arrives through it rather than through
      // the reply.
      ParcelUtils.writeStrongInterface(data, callback);
      this.transactVoid(data, 67);
   }

   @Override
   public final void addGeofences(GeofencingRequest request, PendingIntent intent, GeofencerCallbackStub callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      // The request, the pending intent and the callback are written in this order.
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeParcelable(data, intent);
      ParcelUtils.writeStrongInterface(data, callback);
      this.transactVoid(data, 57);
   }

   @Override
   public final CancelToken getCurrentLocation(CurrentLocationRequest request, LocationStatusCallbackStub callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeStrongInterface(data, callback);
      // The reply is kept open because the cancel token binder still has to be read from it.
      Parcel reply = this.transactAndRead(data, 87);
      IBinder binder = reply.readStrongBinder();
      int marker = CancelToken.Stub.MARKER;
      CancelToken token;
      // A null binder means the service returned no token, and the caller gets null.
      if (binder == null) {
         token = null;
      } else {
         // If the binder lives in this process, queryLocalInterface returns the local object and
         // it is used directly. Otherwise a CancelTokenProxy wraps the remote binder under the
         // same descriptor.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
         token = local instanceof CancelToken ? (CancelToken) local
                 : new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken");
      }
      // transactAndRead passes ownership of the reply to the caller, so it is recycled here after
      // reading.
      reply.recycle();
      return token;
   }

   @Override
   public final LocationAvailability getLocationAvailability(String packageName) throws RemoteException {
      Parcel data = this.obtainParcel();
      // The package name is the only argument.
      data.writeString(packageName);
      Parcel reply = this.transactAndRead(data, 34);
      LocationAvailability availability = (LocationAvailability) ParcelUtils.readParcelable(reply, LocationAvailability.CREATOR);
      reply.recycle();
      return availability;
   }

   @Override
   public final Location getLastLocation() throws RemoteException {
      // Nothing but the interface token is sent.
      Parcel reply = this.transactAndRead(this.obtainParcel(), 7);
      Location location = (Location) ParcelUtils.readParcelable(reply, Location.CREATOR);
      reply.recycle();
      return location;
   }

   @Override
   public final void setMockMode(boolean enabled, StatusCallbackImpl callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      int marker = ParcelUtils.MARKER;
      // The boolean travels as an int: 1 for true and 0 for false.
      data.writeInt(enabled ? 1 : 0);
      ParcelUtils.writeStrongInterface(data, callback);
      this.transactVoid(data, 84);
   }

   @Override
   public final void setLocationEnabled(boolean enabled) throws RemoteException {
      Parcel data = this.obtainParcel();
      int marker = ParcelUtils.MARKER;
      data.writeInt(enabled ? 1 : 0);
      this.transactVoid(data, 12);
   }

   @Override
   public final void registerLocationRequest(zzdf request) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, request);
      this.transactVoid(data, 59);
   }

   @Override
   public final void injectLocation(Location location, StatusCallbackImpl callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, location);
      ParcelUtils.writeStrongInterface(data, callback);
      this.transactVoid(data, 85);
   }

   @Override
   public final void setMockLocation(Location location) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, location);
      this.transactVoid(data, 13);
   }

   @Override
   public final void getLastLocationWithRequest(LastLocationRequest request, LocationStatusCallbackStub callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeStrongInterface(data, callback);
      // The location arrives through the callback, not through the reply.
      this.transactVoid(data, 82);
   }

   @Override
   public final void requestLocationUpdates(zzdb registration, LocationRequest request, StatusCallbackImpl callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      // The registration and the request precede the callback. removeLocationUpdates sends the
      // same registration form, but with no request.
      ParcelUtils.writeParcelable(data, registration);
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeStrongInterface(data, callback);
      this.transactVoid(data, 88);
   }

   @Override
   public final void removeLocationUpdates(zzdb registration, StatusCallbackImpl callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, registration);
      ParcelUtils.writeStrongInterface(data, callback);
      this.transactVoid(data, 89);
   }
}
