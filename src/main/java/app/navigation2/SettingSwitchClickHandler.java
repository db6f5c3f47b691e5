/*
 * Handles a click on a settings switch by sending one "driver_settings" analytics event whose
 * parameters depend on the switch type, then telling the trip view model that a setting changed
 * and passing the item to the settings view model. Each event starts with the trip view model's
 * tracking parameters and then adds screen, component, action and target pairs; only the service
 * branch also adds the item's id.
 */
package app.navigation2;

import analytics.tracking.AnalyticsLogger;
import app.measurement.AnalyticsParams;

import android.view.View;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.adapters.SwitchViewItem;
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callback in which the view argument is only null-checked; all event data comes from
 * the item.
 */
public final class SettingSwitchClickHandler extends Lambda implements Function2 {

    /**
     * Source of both the trip and the settings view model used on every click.
     */
    public final SettingFragment fragment;

    public SettingSwitchClickHandler(SettingFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View $noName_0 = (View) obj;
        SwitchViewItem item = (SwitchViewItem) obj2;
        // Both checks throw on a null argument before any event is logged or any setting is
        // changed.
        Intrinsics.checkNotNullParameter($noName_0, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        // The branch depends on the enum's position, ordinal + 1: 2 (ADDON) logs the addon event and
        // 3 (AUTO_ACCEPT) the auto accept event. Every other value logs the service event, so
        // reordering the enum constants changes which event is sent.
        int i = item.getType().ordinal() + 1;
        SettingFragment settingFragment = this.fragment;
        if (i == 2) {
            AnalyticsParams analyticsParams = new AnalyticsParams(5, 2);
            KProperty<Object>[] kPropertyArr = SettingFragment.delegatedProperties;
            analyticsParams.addAll(settingFragment.getTripViewModel().trackingParams());
            analyticsParams.add(new Pair<>("screen", "operation settings"));
            analyticsParams.add(new Pair<>("component", "addon items"));
            analyticsParams.add(new Pair<>("action", "click"));
            // The target reads isChecked as delivered with the click: a checked addon switch sends
            // "turn on addon", an unchecked one "turn off addon".
            analyticsParams.add(new Pair<>("target", item.isChecked() ? "turn on addon" : "turn off addon"));
            // The collected pairs are copied into an array so they can be passed as the varargs of
            // logEvent.
            ArrayList arrayList = (ArrayList) analyticsParams.items;
            AnalyticsLogger.logEvent("driver_settings", (Pair[]) arrayList.toArray(new Pair[arrayList.size()]));
        } else if (i != 3) {
            AnalyticsParams analyticsParams2 = new AnalyticsParams(6, 2);
            KProperty<Object>[] kPropertyArr2 = SettingFragment.delegatedProperties;
            analyticsParams2.addAll(settingFragment.getTripViewModel().trackingParams());
            analyticsParams2.add(new Pair<>("screen", "operation settings"));
            analyticsParams2.add(new Pair<>("component", "service items"));
            analyticsParams2.add(new Pair<>("action", "click"));
            String target = item.isChecked() ? "turn on service" : "turn off service";
            analyticsParams2.add(new Pair<>("target", target));
            // Only the service event carries the item's id, under the "services" key.
            analyticsParams2.add(new Pair<>("services", item.getId()));
            ArrayList arrayList2 = (ArrayList) analyticsParams2.items;
            AnalyticsLogger.logEvent("driver_settings", (Pair[]) arrayList2.toArray(new Pair[arrayList2.size()]));
        } else {
            AnalyticsParams analyticsParams3 = new AnalyticsParams(5, 2);
            KProperty<Object>[] kPropertyArr3 = SettingFragment.delegatedProperties;
            analyticsParams3.addAll(settingFragment.getTripViewModel().trackingParams());
            analyticsParams3.add(new Pair<>("screen", "operation settings"));
            analyticsParams3.add(new Pair<>("component", "auto accept"));
            analyticsParams3.add(new Pair<>("action", "click"));
            String target2 = item.isChecked() ? "enable auto accept" : "disable auto accept" ;
            analyticsParams3.add(new Pair<>("target", target2));
            ArrayList arrayList3 = (ArrayList) analyticsParams3.items;
            AnalyticsLogger.logEvent("driver_settings", (Pair[]) arrayList3.toArray(new Pair[arrayList3.size()]));
        }
        // Runs after the event is sent in every branch, so the logged target and the state handed
        // to updateSwitch come from the same item.
        settingFragment.getTripViewModel().onSettingChanged();
        settingFragment.getSettingViewModel().updateSwitch(item);
        return Unit.INSTANCE;
    }
}
