package notifications;

/** The fragment component as NotificationFragmentBase sees it: NotificationDetailFragment has no injected members. */
public interface NotificationDetailComponent {
}
