package app.data.config;

import al.w_2;

import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;

import app.detect.LocationDetectJob;
import app.map.location.BearingInitCollector;
import app.map.location.LocationFlow;
import app.map.location.LocationInitCollector;
import app.map.location.LocationLiveData;
import app.map.location.ZoomLevelHolder;
import app.prefs2.AppPreferences;
import app.support.FlowAwait;

import java.util.List;

import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Setting;

import repository.LocationRepository;

import sync.SyncContext;
import sync.SyncContinuation;

public final class LocationRepositoryImpl implements LocationRepository {
    public final Context context;
    public final AppPreferences authPrefs;
    public final al.s_2 dateFormatter;

    public LocationRepositoryImpl(Context context, AppPreferences appPreferences) {
        ol.k_2.g("context", context);
        ol.k_2.g("authSharedPrefs", appPreferences);
        this.context = context;
        this.authPrefs = appPreferences;
        // SyncLocationAction reads this through getValue() to build the timestamp of every
        // location it sends.
        this.dateFormatter = al.j_2.d(DateFormatInitializer.instance);
    }

    @Override
    public final w_2 startSync(SyncContext syncContext) {
        androidx.lifecycle.a0_2<Float> zoomLevel = ZoomLevelHolder.zoomLevel;
        Context context = this.context;
        lo.e_2 bearingFlow = FlowAwait.buildFlow(new BearingInitCollector(context, null));
        el.f_2 coroutineContext = syncContext.o_3;
        // Launched rather than awaited, so startSync returns at once. The work runs in a scope
        // made from the sync context.
        FlowAwait.launchIn(bearingFlow, io.g0_2.a(coroutineContext));
        lo.g_2 locationConfigFlow = FlowLiveDataConversions.asFlow(LocationLiveData.locationConfig);
        lo.e_2 detectFlow = FlowAwait.buildFlow(new LocationDetectJob(context, locationConfigFlow, null));
        lo.g_2 zoomFlow = FlowLiveDataConversions.asFlow(ZoomLevelHolder.zoomLevel);
        // LocationInitCollector joins the detect flow with the zoom flow, and the result is then
        // wrapped in LocationFlow.
        lo.g0_2 combinedFlow = new lo.g0_2(detectFlow, zoomFlow, new LocationInitCollector(3, null));
        FlowAwait.launchIn(new LocationFlow(combinedFlow), io.g0_2.a(coroutineContext));
        return w_2.a;
    }

    @Override
    public final Object syncLocation(List list, Account account, Setting setting, String str, SyncContinuation syncContinuation) {
        el.f_2 coroutineContext = syncContinuation.o_3;
        // The work runs in the continuation's context. The suspension marker is returned if it
        // suspends, otherwise w_2.a.
        Object e = io.f_2.e(coroutineContext, new SyncLocationAction(this, list, account, str, setting, null), syncContinuation);
        return e == fl.a_2.COROUTINE_SUSPENDED ? e : w_2.a;
    }

    @Override
    public final MappedLocationFlow locationFlow() {
        // The location live data becomes a flow, then NotNullLocationFlow and MappedLocationFlow
        // wrap it, in that order.
        return new MappedLocationFlow(new NotNullLocationFlow(FlowLiveDataConversions.asFlow(LocationLiveData.location)));
    }
}
