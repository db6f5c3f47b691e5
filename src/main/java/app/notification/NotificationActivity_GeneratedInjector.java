package app.notification;

/** The activity component as NotificationActivityInjector sees it: NotificationActivity has no injected members. */
public interface NotificationActivity_GeneratedInjector {
}
