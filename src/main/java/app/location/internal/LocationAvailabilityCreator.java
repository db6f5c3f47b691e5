package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.location.zzd;

import java.util.List;

/**
 * Reads a {@link zzd} from a parcel field by field, skipping unknown fields.
 */
public final class LocationAvailabilityCreator implements Parcelable.Creator  {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = xb.a_2.v(parcel);

    ImmutableListIterator emptyList = ImmutableList.EMPTY_ITERATOR;

    List features = RegularImmutableList.EMPTY;
    int firstInt = 0;
    int secondInt = 0;
    int thirdInt = 0;
    String firstString = null;
    String secondString = null;
    String thirdString = null;
    zzd nested = null;
    int header;
    while (parcel.dataPosition() < end) {
      header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          firstInt = xb.a_2.q(parcel, header);
          break;
        case '\u0002':
          secondInt = xb.a_2.q(parcel, header);
          break;
        case '\u0003':
          firstString = xb.a_2.f(parcel, header);
          break;
        case '\u0004':
          secondString = xb.a_2.f(parcel, header);
          break;
        case '\u0005':
          thirdInt = xb.a_2.q(parcel, header);
          break;
        case '\u0006':
          thirdString = xb.a_2.f(parcel, header);
          break;
        case '\u0007':
          nested = xb.a_2.e(parcel, header, zzd.CREATOR);
          break;
        case '\b':
          features = xb.a_2.i(parcel, header, Feature.CREATOR);
          break;
        default:
          xb.a_2.u(parcel, header);
      }
    }
    xb.a_2.j(parcel, end);
    return new zzd(firstInt, secondInt, firstString, secondString, thirdString, thirdInt, features, nested);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzd[i];
  }
}
