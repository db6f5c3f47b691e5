/*
 * Receiving side for replies that carry a Status and a Location. Code 1 reads both, in that order,
 * and completes the callback field of LocationStatusCallbackStub, which this object must be; any
 * other code returns false.
 */
package app.location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import helpers.TaskUtils;

public abstract class StatusLocationCallbackStub extends InterfaceStub {

    public StatusLocationCallbackStub(String descriptor) {
       super(descriptor);
    }

    @Override
    public final boolean dispatchRequest(Parcel parcel, int code) throws RemoteException {
       if (code != 1) {
          return false;
       } else {
          Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
          Location location = (Location) ParcelUtils.readParcelable(parcel, Location.CREATOR);
          ParcelUtils.enforceNoDataAvail(parcel);
          TaskUtils.completeTask(status, location, ((LocationStatusCallbackStub) this).callback);
          return true;
       }
    }
}
