/*
 * Observer callback for a settings Resource that, on Success, fills the bottom sheet's amount
 * field and endIcon from the CashDelivery settings and logs a popup view event; other states are
 * ignored. No work is done while the sheet's binding is null.
 */
package app.cod;

import android.text.Editable;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

import analytics.tracking.AnalyticsLogger;

import app.core.queue.Resource;
import kotlin.jvm.internal.SpreadBuilder;
import app.ui.binding3.FormBindingBase;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.Setting;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IncomeSettingsObserver extends Lambda implements Function1 {
    public final CodBottomSheet fragment;

    public IncomeSettingsObserver(CodBottomSheet codBottomSheet) {
        super(1);
        this.fragment = codBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNull(resource);
        if (resource instanceof Resource.Success) {
            Setting setting = (Setting) ((Resource.Success) resource).data;
            CodBottomSheet codBottomSheet = this.fragment;
            FormBindingBase formBindingBase = codBottomSheet.getBinding();
            if (formBindingBase != null) {
                Setting.CashDelivery cashDelivery = setting.getCashDelivery();
                Double d = cashDelivery != null ? cashDelivery.getValue() : null;
                // Truncating cast: a value of 250.9 shows as "250".
                Integer n = d != null ? Integer.valueOf((int) d.doubleValue()) : null;
                // Unlike the COD screen, a missing amount clears the field to an empty string
                // instead of leaving it unchanged.
                Editable newEditable = Editable.Factory.getInstance().newEditable(n != null ? String.valueOf(n) : "");
                formBindingBase.editText.setText(newEditable);
                Setting.CashDelivery cashDelivery2 = setting.getCashDelivery();
                Boolean bool = cashDelivery2 != null ? cashDelivery2.getDailyUpdate() : null;
                boolean booleanValue = bool instanceof Boolean ? bool.booleanValue() : false;
                // endIcon's selected state follows the daily-update flag, with null treated as
                // false.
                formBindingBase.endIcon.setSelected(booleanValue);
                // The log uses "0" for a missing amount, while the field itself stays blank.
                String valueOf = String.valueOf(n != null ? n.intValue() : 0);
                Boolean bool2 = cashDelivery2 != null ? cashDelivery2.getDailyUpdate() : null;
                boolean booleanValue2 = bool2 instanceof Boolean ? bool2.booleanValue() : false;
                String valueOf2 = String.valueOf(booleanValue2);
                // Capacity 7 matches the seven calls that follow: one spread of trip parameters
                // and six pairs.
                SpreadBuilder analyticsParams = new SpreadBuilder(7);
                // Trip-wide parameters lead the event, followed by the pairs naming the home
                // screen popup.
                analyticsParams.addSpread(((TripGlobalViewModel) codBottomSheet.tripGlobalViewModel.getValue()).buildAnalyticsParams());
                analyticsParams.add(new Pair("screen", "home screen"));
                analyticsParams.add(new Pair("component", "popup cod config"));
                analyticsParams.add(new Pair("action", "view"));
                analyticsParams.add(new Pair("target", "view cod config"));
                analyticsParams.add(new Pair("cod_amount", valueOf));
                analyticsParams.add(new Pair<>("daily_remind", valueOf2));
                SpreadBuilder arrayList = analyticsParams;
                // toArray copies the collected pairs, in order, into the array handed to the
                // logger as varargs.
                AnalyticsLogger.logAnalytics("driver_settings", (Pair[]) arrayList.toArray(new Pair[arrayList.size()]));
            }
        }
        return Unit.INSTANCE;
    }
}
