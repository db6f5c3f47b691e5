/*
 * Declares the place lookups: detail by id in two variants, lists near a coordinate, a keyword
 * search, and an address-based find with page and size. Each method takes a continuation as its
 * last argument and returns Object, which is the calling form of a suspending function.
 */
package app.place2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import net.zallerel.driver.base.entity.Address;

public interface PlaceRepository {
    Object getDetail(String id, ContinuationImpl continuation);

    Object getDetailV2(String id, ContinuationImpl continuation);

    Object getList(double latitude, double longitude, int size, String type, ContinuationImpl continuation);

    Object searchList(String keyword, double latitude, double longitude, int size, String type, ContinuationImpl continuation);

    Object find(Address address, String keyword, int page, int size, ContinuationImpl continuation);

    Object getListNearPlace(double latitude, double longitude, ContinuationImpl continuation);

    Object getListVehicleNearPlace(double latitude, double longitude, ContinuationImpl continuation);
}
