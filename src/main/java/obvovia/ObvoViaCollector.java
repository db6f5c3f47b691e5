/*
 * Handles each emitted Bundle: it reads the order stored under "ORDER", builds a marker bitmap
 * from it and the shared-preferences map in ObvoViaViewModel, posts the bitmap and order to
 * MapTripViewModel, then sets the obvoVia flag in AppPreferences.
 */
package obvovia;

import ah.OrderBundleApi33;

import kotlin.ResultKt;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.coroutines.Continuation;

import java.util.Map;

import app.prefs2.AppPreferences;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

public final class ObvoViaCollector<T> implements FlowCollector {
    public final AppPreferences host;
    public final ViewModelLazy obvoViaViewModel;
    public final TripFragment tripFragment;
    public final ViewModelLazy mapTripViewModel;

    public ObvoViaCollector(AppPreferences host, ViewModelLazy obvoViaViewModel, TripFragment tripFragment, ViewModelLazy mapTripViewModel) {
        this.host = host;
        this.obvoViaViewModel = obvoViaViewModel;
        this.tripFragment = tripFragment;
        this.mapTripViewModel = mapTripViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Bundle result = (Bundle) obj;
        Object obj2 = null;
        try {
            int i = Build.VERSION.SDK_INT;
            // API 33 and later read the order through OrderBundleApi33; older versions use
            // getSerializable, and a value of any other type becomes null.
            if (i >= 33) {
                obj2 = OrderBundleApi33.getOrder(result);
            } else {
                Object serializable = result.getSerializable("ORDER");
                obj2 = (OrderDetail)(serializable instanceof OrderDetail ? serializable : null);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        OrderDetail orderDetailJetpack = (OrderDetail)obj2;
        // Getting the lazy view model creates it on first use; the map is null if no value has
        // been stored yet.
        Map<String, String> dataMap = ((ObvoViaViewModel) this.obvoViaViewModel.getValue()).getSharedPrefsMap().getValue();
        // createObvoViaMarker accepts a null order or map, so the bitmap is built even when
        // no order was read; only the post below needs one.
        Bitmap obvoViaMarkerBitmap = ObvoViaMarkerFactory.createObvoViaMarker(this.tripFragment, orderDetailJetpack, dataMap);
        // Without an order the map update is skipped, but the preference flag below is still set
        // to true.
        if (orderDetailJetpack != null) {
            MapTripViewModel obvoViaMarkerData = (MapTripViewModel) this.mapTripViewModel.getValue();
            MapTripViewModel.ObvoViaInfo info = new MapTripViewModel.ObvoViaInfo(obvoViaMarkerBitmap, orderDetailJetpack);
            // LiveData.setValue must run on the main thread, so this collector must be collected
            // there.
            obvoViaMarkerData.getObvoViaInfo().setValue(info);
        }
        this.host.setObvoVia(true);
        return Unit.INSTANCE;
    }
}
