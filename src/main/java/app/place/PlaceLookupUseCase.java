package app.place;

import ol.k_2;

import app.place2.PlaceRepository;

public final class PlaceLookupUseCase {
    /**
     * Only holds the PlaceRepository passed to the constructor. This class declares no methods.
     */
    public final PlaceRepository placeRepository;

    public PlaceLookupUseCase(PlaceRepository placeRepository) {
        k_2.g("placeRepository", placeRepository);
        this.placeRepository = placeRepository;
    }
}
