package app.ui3;

/**
 * Implemented by the generated component; HiltFragmentBase calls it to inject a
 * ChildQrOrderFragment.
 */
public interface FragmentInjector {
    void injectFragment(ChildQrOrderFragment childQrOrderFragment);
}
