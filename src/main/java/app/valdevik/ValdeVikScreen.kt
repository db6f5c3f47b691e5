package app.valdevik

import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel

/**
 * What [ValdeVikFragmentBase] asks of its screen: the warning's view model, and the step that
 * starts observing it (run as the fragment's setupViews()).
 */
interface ValdeVikScreen {
    val valdeVikViewModel: ValdeVikViewModel

    fun setupViewModels()
}
