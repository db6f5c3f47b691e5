package app.ui.notification;

/** The fragment component as InjectableNotificationListBaseFragment sees it: NotificationListFragment has no injected members. */
public interface NotificationListInjector {
}
