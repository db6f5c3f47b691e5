package app.ui.support

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui4.openAppSettings
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

/**
 * The case of the R8 group ResultCallback (ResultCallback.java, whose other cases reach classes not in the tree) that
 * MapClickHandler registers for the location dialog: any result under its key opens the app's settings; the bundle is
 * not read.
 */
class LocationPermissionResultListener(private val fragment: MainNavFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.requireActivity().openAppSettings()
    }
}
