package config

import androidx.fragment.app.Fragment
import app.prefs2.AppPreferences
import javax.inject.Inject

/**
 * The configuration screen of the fragment component. Only the component names it: no graph or
 * link opens it, so it holds just the preferences the component fills.
 */
class ConfigFragment : Fragment() {
    @Inject
    lateinit var authSharedPreferences: AppPreferences
}
