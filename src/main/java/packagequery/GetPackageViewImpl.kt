package packagequery

import androidx.lifecycle.ViewModelProvider
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel

/**
 * The installed-apps report: each time the remote config "installed_packages_android" arrives,
 * logs which of the apps it lists are installed (LaunchPackageQueryAction, GetPackagesCoroutine).
 */
class GetPackageViewImpl {
    fun getPackage(activity: MainActivity) {
        val viewModel = ViewModelProvider(activity)[GetPackageViewModel::class.java]
        viewModel.installedPackages.observe(activity, LiveDataObserverAdapter(LaunchPackageQueryAction(activity, this)))
    }
}
