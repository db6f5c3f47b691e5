/*
 * Rebuilds a zzdb from a parcel of tagged fields, keyed on the low 16 bits of each header, until
 * the object's end offset. Ids 1 to 6 give an int, two binders, a PendingIntent and two strings.
 * Any other id is skipped, and missing fields stay 0 or null.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.internal.location.zzdb;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        PendingIntent pendingIntent = null;
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; the whole header is
            // still passed to each reader.
            switch ((char) header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    secondBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    // The PendingIntent is read through its own CREATOR, nested inside this field.
                    pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    firstString = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    secondString = ParcelReader.createString(parcel, header);
                    break;
                // Unknown ids are read past rather than rejected, so parcels that carry extra
                // fields still decode.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Here the arguments follow field order from 1 to 6.
        return new zzdb(i, firstBinder, secondBinder, pendingIntent, firstString, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdb[i];
    }
}
