package app.avatarview;

/** The fragment component as AvatarViewFragmentBase sees it: AvatarViewFragment has no injected members. */
public interface AvatarViewFragment_GENERATED_Internal {
}
