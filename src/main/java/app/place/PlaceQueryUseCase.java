/*
 * Holds a PlaceRepository, checked non-null on construction, and defines Param, an immutable value
 * of lat, lng, an int distance and a place type code, with value-based equals, hashCode and
 * toString.
 */
package app.place;



import app.place2.PlaceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceQueryUseCase {
    public final PlaceRepository placeRepository;

    public PlaceQueryUseCase(PlaceRepository placeRepository) {
        Intrinsics.checkNotNullParameter(placeRepository, "placeRepository");
        this.placeRepository = placeRepository;
    }

    public static final class Param {

        public final double lat;

        public final double lng;

        public final int distance;

        public final String placeTypeCode;

        public Param(double lat, double lng, int distance, String placeTypeCode) {
            this.lat = lat;
            this.lng = lng;
            this.distance = distance;
            this.placeTypeCode = placeTypeCode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Param)) {
                return false;
            }
            Param param = (Param) obj;
            // Double.compare makes two NaN values equal and keeps 0.0 apart from -0.0, which
            // matches the doubleToLongBits values used by hashCode; Intrinsics.areEqual accepts
            // null on either side for placeTypeCode.
            return Double.compare(this.lat, param.lat) == 0 && Double.compare(this.lng, param.lng) == 0 && this.distance == param.distance && Intrinsics.areEqual(this.placeTypeCode, param.placeTypeCode);
        }

        @Override
        public final int hashCode() {
            long latBits = Double.doubleToLongBits(this.lat);
            long lngBits = Double.doubleToLongBits(this.lng);
            // Each double is folded as Double.hashCode does (high 32 bits XOR low 32 bits),
            // combined as ((lat*31 + lng)*31 + distance)*31, then placeTypeCode.hashCode() is
            // added; lat = lng = 0.0 with distance = 1 gives 31 plus that string hash.
            return this.placeTypeCode.hashCode() + ((((((((int) (latBits ^ (latBits >>> 32))) * 31) + ((int) (lngBits ^ (lngBits >>> 32)))) * 31) + this.distance) * 31));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Param(lat=");
            sb.append(this.lat);
            sb.append(", lng=");
            sb.append(this.lng);
            sb.append(", distance=");
            sb.append(this.distance);
            sb.append(", placeTypeCode=");
            sb.append(this.placeTypeCode);
            sb.append(')');
            return sb.toString();
        }
    }
}
