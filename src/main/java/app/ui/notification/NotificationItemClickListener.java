package app.ui.notification;

import al.n_2;
import al.w_2;

import android.view.View;

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.app.ui.notification.list.adapters.NotificationViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.resources2.ResourceIds;

import app.ui4.NavigationSlideKt;

public final class NotificationItemClickListener extends m_2 implements p_2 {
    public final NotificationListFragment fragment;

    public NotificationItemClickListener(NotificationListFragment notificationListFragment) {
        super(2);
        this.fragment = notificationListFragment;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        View view = (View) obj;
        NotificationViewItem notificationViewItem = (NotificationViewItem) obj2;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", notificationViewItem);
        // The item id is sent under "DATA_NOTIFICATION". The detail screen must read the same key.
        // The clicked view is not used.
        NavigationSlideKt.navigateWithSlideAnimations(com.google.android.material.internal.g_2.b(this.fragment), ResourceIds.action_global_notificationDetailFragment, y4.c_2.a(new n_2<>("DATA_NOTIFICATION", notificationViewItem.getId())), 60);
        return w_2.a;
    }
}
