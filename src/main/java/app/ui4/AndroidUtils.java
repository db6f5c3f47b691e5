/*
 * Static helpers that take a Context as their receiver, each checking it for null first, for
 * cancelling notifications, reading a theme attribute and handing text to a share chooser. The
 * methods share no state, and each looks up the service or theme it needs from the given context
 * on every call.
 */
package app.ui4;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.util.TypedValue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidUtils {

    public static void cancelNotification(Context context, Integer id, String tag) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        int intValue = id;
        // The tag and id together name one notification, and a null tag matches only a
        // notification posted without a tag.
        notificationManagerCompat.cancel(tag, intValue);
    }

    public static final void cancelNotificationsWhere(Context context, Function1<? super StatusBarNotification, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Active notifications are read once as a snapshot, and the predicate runs over every one
        // of them before any is cancelled, so cancelling never changes the list being filtered.
        List<StatusBarNotification> activeNotifications = notificationManagerCompat.getActiveNotifications();
        Intrinsics.checkNotNullExpressionValue(activeNotifications, "getActiveNotifications(...)");
        Iterable iterable = activeNotifications;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            StatusBarNotification statusBarNotification = (StatusBarNotification) obj;
            Intrinsics.checkNotNull(statusBarNotification);
            if (predicate.invoke(statusBarNotification).booleanValue()) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            StatusBarNotification statusBarNotification2 = (StatusBarNotification) it.next();
            // Each match is cancelled by its own tag and id pair, so a tagged and an untagged
            // notification with the same id are kept apart.
            notificationManager.cancel(statusBarNotification2.getTag(), statusBarNotification2.getId());
        }
    }

    public static final int resolveThemeData(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, a reference attribute is followed to its final value, so
        // data holds, for example, a colour int rather than a resource id. If the attribute is not
        // found, data keeps the TypedValue default of 0.
        context.getTheme().resolveAttribute(attributeId, typedValue, true);
        return typedValue.data;
    }

    public static final void shareText(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            // The chooser starts only when some activity can take a plain-text SEND; otherwise the
            // call does nothing. Any exception is printed rather than passed to the caller.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
