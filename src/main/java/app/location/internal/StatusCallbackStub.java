/*
 * Receiving side for status-only replies. Each of three transaction codes carries an int status
 * code and one extra value. Each code completes the callback field of GeofencerCallbackStub, which
 * this object must be, with a normalized Status and no value.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import helpers.TaskUtils;

public abstract class StatusCallbackStub extends InterfaceStub {

   public StatusCallbackStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean dispatchRequest(Parcel parcel, int code) throws RemoteException {
      // Status codes outside 0 and 1000..1005 are reported as 13.
      int fallbackCode = 13;
      Status status;
      // Codes 1 and 2 are decoded the same way: a status code, then a string array.
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               return false;
            }

            // Code 3 carries a PendingIntent after the status code; it is read and then dropped.
            int statusCode = parcel.readInt();
            PendingIntent intent = (PendingIntent) ParcelUtils.readParcelable(parcel, PendingIntent.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            // For example, 1005 is kept as is, while 1006 and 7 both become 13.
            status = new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006 ? statusCode : fallbackCode, null, null, null);
            TaskUtils.completeTask(status, null, ((GeofencerCallbackStub) this).callback);
         } else {
            int statusCode = parcel.readInt();
            // The string array is read and dropped so that the read position follows the sender's
            // layout.
            parcel.createStringArray();
            ParcelUtils.enforceNoDataAvail(parcel);
            status = new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006 ? statusCode : fallbackCode, null, null, null);
            TaskUtils.completeTask(status, null, ((GeofencerCallbackStub) this).callback);
         }
      } else {
         int statusCode = parcel.readInt();
         parcel.createStringArray();
         ParcelUtils.enforceNoDataAvail(parcel);
         status = new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006 ? statusCode : fallbackCode, null, null, null);
         TaskUtils.completeTask(status, null, ((GeofencerCallbackStub) this).callback);
      }

      return true;
   }
}
