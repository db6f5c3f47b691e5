/*
 * Rebuilds a zzdh from a parcel of tagged fields, keyed on the low 16 bits of each header, until
 * the object's end offset. Ids 1 to 9 fill a string, a long, a short, two doubles, a float and
 * three ints. Any other id is skipped. Fields that are missing keep their defaults: null, zero, or
 * -1 for the ninth.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.internal.location.zzdh;

public final class GeofenceCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        long longValue = 0;
        double firstDouble = 0.0d;
        double secondDouble = 0.0d;
        float floatValue = 0.0f;
        int firstInt = 0;
        int secondInt = 0;
        // Defaults to -1, not 0, when field 9 is missing from the parcel.
        int thirdInt = -1;
        short shortValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    // Field 3 has no short reader, so the code checks that the field is an
                    // int-sized 4 bytes before reading it as an int and dropping the upper 16
                    // bits.
                    ParcelReader.ensureFieldSize(parcel, header, 4);
                    shortValue = (short) parcel.readInt();
                    break;
                case 4:
                    firstDouble = ParcelReader.readDouble(parcel, header);
                    break;
                case 5:
                    secondDouble = ParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                // '\b' and '\t' are ids 8 and 9 written as char literals.
                case '\b':
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case '\t':
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: for example the long from field 2
        // comes after the float, and the first int from field 7 comes second.
        return new zzdh(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzdh[i];
    }
}
