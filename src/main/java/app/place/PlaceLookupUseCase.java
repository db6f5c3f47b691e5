/*
 * Only holds a PlaceRepository; the constructor throws through Intrinsics.checkNotNullParameter
 * when that repository is null.
 */
package app.place;


import app.place2.PlaceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceLookupUseCase {
    public final PlaceRepository placeRepository;

    public PlaceLookupUseCase(PlaceRepository placeRepository) {
        Intrinsics.checkNotNullParameter(placeRepository, "placeRepository");
        this.placeRepository = placeRepository;
    }
}
