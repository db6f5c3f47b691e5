package app.listener

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.ui.personalize.PersonalizeInitCoroutine
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment

/**
 * Result of the "save settings?" dialog (KEY_CONFIRM_MAP_CHANGE, sent by its confirm button):
 * saves the picked map style and font scale and goes home (PersonalizeThemeCoroutine).
 */
class ConfirmMapChangeListener(private val fragment: PersonalizeFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.lifecycleScope.launch {
            PersonalizeInitCoroutine.PersonalizeThemeCoroutine(fragment)(this)
        }
    }
}
