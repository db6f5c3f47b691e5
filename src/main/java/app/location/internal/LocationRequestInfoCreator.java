package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

/**
 * Rebuilds a zzdd from a parcel of tagged fields, keyed on the low 16 bits of each header, until
 * the object's end offset. Field 1 holds a LocationRequest and field 5 a typed list of
 * ClientIdentity. Ids 8, 9, 11 and 12 are booleans, 10 and 13 are strings and 14 is a long. Ids 6
 * and 7 and any unknown id are skipped. Missing fields default to null, false, or Long.MAX_VALUE
 * for the long.
 */
public final class LocationRequestInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        LocationRequest locationRequest = null;
        ArrayList arrayList = null;
        String firstString = null;
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        // Defaults to Long.MAX_VALUE, not 0, when field 14 is missing.
        long longValue = Long.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    locationRequest = ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    arrayList = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                // Ids 6 and 7 fall through to the same skip as unknown ids, so their contents are
                // never read.
                case 6:
                case 7:
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                // The char literals '\b', '\t', '\n', '\f' and '\r' are ids 8, 9, 10, 12 and 13.
                case '\b':
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\n':
                    firstString = ParcelReader.createString(parcel, header);
                    break;
                case 11:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\f':
                    fourthFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    secondString = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order is not field order: the string from field 10 goes between the booleans
        // from fields 9 and 11.
        return new zzdd(locationRequest, arrayList, firstFlag, secondFlag, firstString, thirdFlag, fourthFlag, secondString, longValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzdd[i];
    }
}
