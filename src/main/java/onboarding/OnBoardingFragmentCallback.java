package onboarding;

import net.zallerel.driver.app.ui.home.onboarding.OnBoardingFragment;

/**
 * Injects the dependencies of an {@link OnBoardingFragment}.
 */
public interface OnBoardingFragmentCallback {

    /**
     * Injects the dependencies of the given fragment.
     *
     * @param fragment fragment to inject
     */
    void injectOnBoardingFragment(OnBoardingFragment fragment);

}
