/*
 * Click handler for a notification row that opens the notification detail screen with slide
 * animations, passing the tapped item's id under the key DATA_NOTIFICATION. The clicked view must
 * be non-null but is otherwise ignored.
 */
package app.ui.notification;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.app.ui.notification.list.adapters.NotificationViewItem;



import app.resources2.ResourceIds;

import app.ui4.NavigationSlideKt;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationItemClickListener extends Lambda implements Function2 {
    public final NotificationListFragment fragment;

    public NotificationItemClickListener(NotificationListFragment notificationListFragment) {
        super(2);
        this.fragment = notificationListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        NotificationViewItem notificationViewItem = (NotificationViewItem) obj2;
        // A null view or item throws NullPointerException before any navigation.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(notificationViewItem, "item");
        // findNavController throws IllegalStateException if this fragment is not hosted inside a
        // navigation host.
        NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(this.fragment), ResourceIds.action_global_notificationDetailFragment, BundleKt.bundleOf(new Pair<>("DATA_NOTIFICATION", notificationViewItem.getId())), 60);
        return Unit.INSTANCE;
    }
}
