/*
 * Observer callback for a settings Resource: on Success it fills the cash-on-delivery screen from
 * the CashDelivery settings and logs a view event, and it ignores every other Resource state.
 * Nothing happens while the fragment's binding is null, so a result arriving without a view is
 * dropped together with its analytics event.
 */
package app.cod;

import android.text.Editable;

import java.util.ArrayList;

import app.measurement.AnalyticsParams;

import kotlin.Pair;
import kotlin.Unit;

import analytics.tracking.AnalyticsLogger;

import app.core.queue.Resource;
import app.ui.binding3.SettingsBinding;

import net.zallerel.driver.app.ui.main.fragment.cod.CodFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.Setting;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CodSettingsObserver extends Lambda implements Function1 {
    public final CodFragment fragment;

    public CodSettingsObserver(CodFragment codFragment) {
        super(1);
        this.fragment = codFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNull(resource);
        if (resource instanceof Resource.Success) {
            Setting setting = (Setting) ((Resource.Success) resource).data;
            CodFragment codFragment = this.fragment;
            SettingsBinding settingsBinding = codFragment.binding;
            if (settingsBinding != null) {
                Setting.CashDelivery cashDelivery = setting.getCashDelivery();
                Double d = cashDelivery != null ? cashDelivery.getValue() : null;
                // The amount is truncated to an int, so 1500.75 becomes 1500 and the field shows
                // "1500".
                Integer n = d != null ? Integer.valueOf((int) d.doubleValue()) : null;
                // With no CashDelivery or no value, the field keeps whatever text it already had.
                if (n != null) {
                    int intValue = n.intValue();
                    Editable newEditable = Editable.Factory.getInstance().newEditable(String.valueOf(intValue));
                    settingsBinding.etText.setText(newEditable);
                }
                Setting.CashDelivery cashDelivery2 = setting.getCashDelivery();
                Boolean bool = cashDelivery2 != null ? cashDelivery2.getDailyUpdate() : null;
                // A null daily-update flag leaves the switch unchecked.
                settingsBinding.switchButton.setChecked(bool instanceof Boolean ? bool.booleanValue() : false);
                // A missing amount is logged as "0", so the event cannot tell a zero amount from
                // an absent one.
                String valueOf = String.valueOf(n != null ? n.intValue() : 0);
                // The flag is read again for the log, and a null flag is logged as "false".
                Boolean bool2 = cashDelivery2 != null ? cashDelivery2.getDailyUpdate() : null;
                String valueOf2 = String.valueOf(bool2 instanceof Boolean ? bool2.booleanValue() : false);
                AnalyticsParams analyticsParams = new AnalyticsParams(7, 2);
                // Trip-wide parameters come first, followed by the six pairs that describe this
                // screen view.
                analyticsParams.addAll(codFragment.getTripGlobalViewModel().buildAnalyticsParams());
                analyticsParams.add(new Pair("screen", "cash on delivery"));
                analyticsParams.add(new Pair("component", "screen"));
                analyticsParams.add(new Pair("action", "view"));
                analyticsParams.add(new Pair("target", "view cod config"));
                analyticsParams.add(new Pair("cod_amount", valueOf));
                analyticsParams.add(new Pair<>("daily_remind", valueOf2));
                ArrayList arrayList = analyticsParams.items;
                // The pairs are sent in insertion order as a single driver_settings event.
                AnalyticsLogger.logAnalytics("driver_settings", (Pair[]) arrayList.toArray(new Pair[arrayList.size()]));
            }
        }
        return Unit.INSTANCE;
    }
}
