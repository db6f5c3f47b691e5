package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzg;

/**
 * Reads a {@link zzg} holding a single {@link Status} from a parcel.
 */
public final class StatusResultCreator implements Parcelable.Creator  {



  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = xb.a_2.v(parcel);
    Status status = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      if ((char) header != '\u0001') {
        xb.a_2.u(parcel, header);
      } else {
        status = xb.a_2.e(parcel, header, Status.CREATOR);
      }
    }
    xb.a_2.j(parcel, end);
    return new zzg(status);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzg[i];
  }
}
