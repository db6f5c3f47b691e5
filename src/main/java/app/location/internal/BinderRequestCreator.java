/*
 * Rebuilds a zzdf from a parcel laid out as an object header followed by tagged fields, read one
 * at a time until the end offset. Each field's id is the low 16 bits of its header int, so any
 * order of fields works and ids this code does not handle are skipped. Fields that never appear
 * keep their defaults: 1 for the int, null for the rest.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;

public final class BinderRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's fields stop; the loop below must not read past
        // it.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 1;
        zzdd requestInfo = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        PendingIntent pendingIntent = null;
        IBinder thirdBinder = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which is the field id; the
            // upper bits go to the ParcelReader calls along with the header.
            switch ((char) header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    requestInfo = ParcelReader.createParcelable(parcel, header, zzdd.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    secondBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    thirdBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                // Id 7 is read past like any unknown id, so its value never reaches the result.
                case 7:
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 8:
                    str = ParcelReader.createString(parcel, header);
                    break;
            }
        }
        // Runs once the loop has reached end, so that a field running past the object boundary is
        // reported instead of being silently accepted.
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: the binder from field 5 comes before the
        // PendingIntent from field 4.
        return new zzdf(i, requestInfo, firstBinder, secondBinder, pendingIntent, thirdBinder, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzdf[i];
    }
}
