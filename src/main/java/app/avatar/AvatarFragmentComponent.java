package app.avatar;

/** The fragment component as HiltInjectedAvatarFragment sees it: AvatarPreviewFragment has no injected members. */
public interface AvatarFragmentComponent {
}
