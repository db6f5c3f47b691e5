package chat2;

/** The activity component as ChatActivityInjector sees it: ChatActivity has no injected members. */
public interface ActivityComponent {
}
