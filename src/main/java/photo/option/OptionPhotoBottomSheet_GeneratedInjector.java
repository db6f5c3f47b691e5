package photo.option;

/** The fragment component as HiltFragmentBase sees it: OptionPhotoBottomSheet has no injected members. */
public interface OptionPhotoBottomSheet_GeneratedInjector {
}
