/*
 * Lets location updates that differ only past the third decimal count as unchanged.
 */
package app.ui.address;

import android.location.Location;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Treats two locations as equal when latitude and longitude match to three decimals.
public final class LocationEquality extends Lambda implements Function2 {
   public static final LocationEquality INSTANCE = new LocationEquality(2);

   public LocationEquality(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Location location = (Location) first;
      Location other = (Location) second;
      boolean equal;
      if (location != null) {
         double latitude = location.getLatitude();
         // Multiplying by 1000 and casting to long cuts each coordinate to three decimals:
         // 51.50079 and 51.50001 both give 51500 and match, while 51.4999 gives 51499 and does
         // not.
         double factor = 1000;
         if ((long) (latitude * factor) == (long) (other.getLatitude() * factor)
               && (long) (location.getLongitude() * factor) == (long) (other.getLongitude() * factor)) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         // A null first location never matches.
         equal = false;
      }

      return equal;
   }
}
