/*
 * Turns an order push into analytics, an optional system notification and two in-app deliveries of
 * the same data. The event string sets each notification option through lazily computed values:
 * visibility, priority, sound, channel and id. trip_request and trip_dispatch are treated as
 * dispatch-class events. Cancel and clear events first remove the order's earlier notifications.
 * trip_update and trip_payment_invalid show nothing but, like every event, still reach the event
 * bus and a local broadcast carrying the payload bundle.
 */
package app.notification3;

import kotlin.jvm.internal.SpreadBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import analytics.tracking.AnalyticsLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;


import app.core.DayDuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import net.zallerel.driver.app.platform.DriverApplication;
import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.base.entity.Vehicle;

import app.trip.items.NotificationHelper;

import net.zallerel.driver.app.R;

import app.bus.EventBus;
import session.VehicleHolder;
import app.di.VehicleTypeHolder;

import app.ui4.AndroidUtils;
import app.ui4.JsonHelpers;
import androidx.core.os.BundleKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPushHandler implements PushHandler {
    @Override
    public final void handle(Context context, Map<String, String> map, String title, String message, final String event, String approachSource) {
        int notificationId;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "data");
        String type = map.get("type");
        // Analytics is logged only when the payload has a non-blank type. A missing type skips
        // logging but does not stop the notification.
        if (type != null && !StringsKt.isBlank(type)) {
            try {
                // Sized for two parts: every payload pair spread in, then approach_source added
                // last.
                SpreadBuilder analyticsParams = new SpreadBuilder(2);
                analyticsParams.addSpread(((Collection) MapsKt.toList(map)).toArray(new Pair[0]));
                analyticsParams.add(new Pair<>("approach_source", approachSource));
                AnalyticsLogger.logAnalytics("Notification", (Pair[]) analyticsParams.toArray(new Pair[analyticsParams.size()]));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // Any failure while logging is caught and goes no further, so the notification and
                // broadcasts below still run.
                ResultKt.createFailure(th);
            }
        }
        String isSound = map.get("is_sound");
        // A missing is_sound becomes an empty string, so toIntOrNull yields null instead of
        // failing on a null input.
        if (isSound == null) {
            isSound = "";
        }
        // Sound plays only when is_sound resolves to 1. For example, "1" enables it and "0" does
        // not.
        boolean playSound = JsonHelpers.intOrDefault(StringsKt.toIntOrNull(isSound), 0) == 1;
        Pair[] pairs = (Pair[]) ((Collection) MapsKt.toList(map)).toArray(new Pair[0]);
        Bundle bundleOf = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        // Receivers get every payload field as a string, plus receive_time in epoch milliseconds
        // and approach_source.
        bundleOf.putLong("receive_time", System.currentTimeMillis());
        bundleOf.putString("approach_source", approachSource);
        // event is dereferenced here, so it must not be null.
        final boolean isRequest = event.equals("trip_request");
        final boolean isDispatch = event.equals("trip_dispatch");
        // For any event other than trip_request this yields true.
        final Lazy shouldShowLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                // A trip request is only shown while no activity is resumed
                return Boolean.valueOf(!isRequest || DriverApplication.resumedActivities.isEmpty());
            }
        });
        final Lazy highPriorityLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                return Boolean.valueOf(isRequest || isDispatch);
            }
        });
        final Lazy soundLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                // Dispatch-class events use the sound value from VehicleHolder; every other event
                // uses the plain ping resource.
                return Integer.valueOf((isRequest || isDispatch) ? VehicleHolder.pingValue() : R.raw.ping);
            }
        });
        final Lazy channelIdLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                // Dispatch-class events go to the taxi channel when the current vehicle type is
                // CAR. Any other type, including null, selects the bike channel.
                return Integer.valueOf((isRequest || isDispatch) ? VehicleTypeHolder.vehicleType == Vehicle.Type.CAR ? R.string.taxi_dispatch_notification_channel_id : R.string.bike_dispatch_notification_channel_id : R.string.default_notification_channel_id);
            }
        });
        final Lazy channelNameLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                return Integer.valueOf((isRequest || isDispatch) ? R.string.dispatch_notification_channel_name : R.string.default_notification_channel_name);
            }
        });
        // Request, dispatch and cancel/clear each reuse one fixed id (1000, 1001 and 1002), so
        // later pushes of the same kind share that id.
        if (isRequest) {
            notificationId = 1000;
        } else if (isDispatch) {
            notificationId = 1001;
        } else if (CollectionsKt.listOf(new String[]{"trip_cancel", "trip_clear"}).contains(event)) {
            notificationId = 1002;
        } else {
            Lazy durationLazy = DayDuration.secondsPerDay;
            // Other events take the current time cast to int, which keeps only the low 32 bits and
            // can be negative. Successive notifications therefore usually get different ids.
            notificationId = (int) System.currentTimeMillis();
        }
        final Lazy orderIdLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                // A missing order_id becomes "". This value is passed to showNotification and is
                // also the key the cancel filter matches.
                String orderId = map.get("order_id");
                return orderId == null ? "" : orderId;
            }
        });
        if (CollectionsKt.listOf(new String[]{"trip_cancel", "trip_clear"}).contains(event)) {
            // Removes the notifications shown for this order, except the cancel notification itself
            AndroidUtils.cancelNotificationsWhere(context, new Function1() {
                @Override
                public final Object invoke(Object item) {
                    StatusBarNotification statusBarNotification = (StatusBarNotification) item;
                    Intrinsics.checkNotNullParameter(statusBarNotification, "it");
                    // Tags are compared case-insensitively. For order_id "A12", a notification
                    // tagged "a12" with id 1001 is removed, while one with id 1002 is kept.
                    return Boolean.valueOf(StringsKt.equals(statusBarNotification.getTag(), (String) orderIdLazy.getValue(), true) && statusBarNotification.getId() != 1002);
                }
            });
        }
        // The lazy values are read only here, so for the two skipped events none of them is ever
        // computed.
        if (!CollectionsKt.listOf(new String[]{"trip_update", "trip_payment_invalid"}).contains(event)) {
            NotificationHelper.INSTANCE.showNotification(context, title, message, (Boolean) shouldShowLazy.getValue(), (Boolean) highPriorityLazy.getValue(), playSound, ((Number) soundLazy.getValue()).intValue(), bundleOf, new Intent(context, MainActivity.class), notificationId, (String) orderIdLazy.getValue(), ((Number) channelIdLazy.getValue()).intValue(), ((Number) channelNameLazy.getValue()).intValue());
        }
        // The same bundle goes to the event bus and, as intent extras, to a local broadcast sent
        // through the application context.
        EventBus.send("net.zallerel.driver.app.order", bundleOf);
        Intent intent = new Intent();
        intent.setAction("net.zallerel.driver.app.order");
        intent.putExtras(bundleOf);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
