/*
 * Handles a tap event on a map polygon while the blank view model reports something visible. It
 * matches the tapped polygon to a loaded heat-map region by comparing normalized point lists, then
 * looks up that region's item by hex ID and sends a detail deeplink carrying it. Points are
 * normalized by dropping duplicate coordinates and sorting by latitude. Both sides go through the
 * same steps so the lists can be compared with equals. Any miss along the way (a null polygon, no
 * success state, no region, or no item) ends quietly with Unit.
 */
package heatmap.observers;

import android.os.RemoteException;

import androidx.lifecycle.ViewModelLazy;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.deeplink4.NavigationViewKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.android.gms.maps.model.LatLng;

import app.ui4.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.common.blank.BlankViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel;
import net.zallerel.driver.base.api.price.HeatMap;


import app.map.model.HeatMapRegion;

import com.google.android.gms.maps.model.Polygon;
import kotlin.jvm.internal.Intrinsics;

public final class HeatMapPointsCollector extends Lambda implements Function1 {
    public final ViewModelLazy blankViewModel;
    public final ViewModelLazy heatMapViewModel;

    public HeatMapPointsCollector(ViewModelLazy viewModelLazy, ViewModelLazy viewModelLazy2) {
        super(1);
        this.blankViewModel = viewModelLazy;
        this.heatMapViewModel = viewModelLazy2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        Object obj3 = null;
        Resource.Success asSuccess;
        List list;
        Object obj4;
        // consume yields the polygon or null, and null skips all the work.
        Polygon polygonHandle = (Polygon) ((Event) obj).consume();
        // Only an exact TRUE passes; false or an unset value skips the tap.
        if (polygonHandle != null && Intrinsics.areEqual(((BlankViewModel) this.blankViewModel.getValue()).getAnyVisible().getValue(), Boolean.TRUE)) {
            obj2 = polygonHandle.getPoints();
            Intrinsics.checkNotNullExpressionValue(obj2, "getPoints(...)");
            Iterable iterable = (Iterable) obj2;
            // Keep one point per coordinate key, then sort by latitude
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            for (Object obj5 : iterable) {
                LatLng latLng = (LatLng) obj5;
                // The key joins latitude and longitude as text; for example, (1.5, 2.25) gives
                // "1.52.25".
                String str = "" + latLng.latitude + latLng.longitude;
                Object obj6 = linkedHashMap3.get(str);
                if (obj6 == null) {
                    obj6 = new ArrayList();
                    linkedHashMap3.put(str, obj6);
                }
                ((List) obj6).add(obj5);
            }
            // LinkedHashMap keeps keys in first-seen order, and only the first point of each group
            // is kept.
            LinkedHashMap linkedHashMap4 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap3.size()));
            Iterator it = linkedHashMap3.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                linkedHashMap4.put(entry.getKey(), (LatLng) CollectionsKt.first((List) entry.getValue()));
            }
            // sortedWith is stable, so points with equal latitude keep their first-seen order.
            List sortedWith = CollectionsKt.sortedWith(linkedHashMap4.values(), new LatLngComparator());
            // The same view model instance supplies both the region state and the item list used
            // below.
            Object value = this.heatMapViewModel.getValue();
            Resource<List<HeatMapRegion>> resource = ((HeatMapMainViewModel) value).heatMapState.getValue();
            // Loading or failed states give null, which is treated below as having no regions.
            if (resource != null && (asSuccess = ApiResultUtils.asSuccess(resource)) != null) {
                list = (List) asSuccess.data;
            } else {
                list = null;
            }
            // Find the loaded region whose points match the tapped polygon
            Iterator it2 = ((Iterable) (list == null ? CollectionsKt.emptyList() : list)).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    // No region matched, so a null obj4 leads to a null hexId.
                    obj4 = null;
                    break;
                }
                obj4 = it2.next();
                // Each region's points go through the same grouping and sort as the polygon's, so
                // identical shapes yield equal lists.
                Iterable iterable2 = (Iterable) ((HeatMapRegion) obj4).getPoints();
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                Iterator it3 = iterable2.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    LatLng latLng2 = (LatLng) next;
                    String str2 = "" + latLng2.latitude + latLng2.longitude;
                    Object obj7 = linkedHashMap5.get(str2);
                    if (obj7 == null) {
                        obj7 = new ArrayList();
                        linkedHashMap5.put(str2, obj7);
                    }
                    ((List) obj7).add(next);
                }
                LinkedHashMap linkedHashMap6 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap5.size()));
                Iterator it4 = linkedHashMap5.entrySet().iterator();
                while (it4.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it4.next();
                    linkedHashMap6.put(entry2.getKey(), (LatLng) CollectionsKt.first((List) entry2.getValue()));
                }
                // Two lists are equal when their sizes match and each pair of LatLng values is
                // equal. The first matching region ends the search, and obj4 is left pointing to
                // it.
                if (CollectionsKt.sortedWith(linkedHashMap6.values(), new LatLngComparator()).equals(sortedWith)) {
                    break;
                }
            }
            HeatMapRegion heatMapRegion = (HeatMapRegion) obj4;
            String hexId = heatMapRegion != null ? heatMapRegion.getId() : null;
            // If heatMapItems is null, no deeplink is sent.
            List<HeatMap.HeatMapItem> list3 = ((HeatMapMainViewModel) value).heatMapItems;
            if (list3 != null) {
                Iterator it5 = list3.iterator();
                while (true) {
                    if (it5.hasNext()) {
                        Object next2 = it5.next();
                        // The first item whose hex ID equals the matched region's ID wins.
                        if (Intrinsics.areEqual(((HeatMap.HeatMapItem) next2).getHexId(), hexId)) {
                            obj3 = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                HeatMap.HeatMapItem heatMapItem = (HeatMap.HeatMapItem) obj3;
                if (heatMapItem != null) {
                    // The item is sent under the "DATA" key.
                    NavigationViewKt.sendDeeplinkWithParams("exampledriver://heatmap_detail", new Pair<>("DATA", heatMapItem));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
