/*
 * Shows a warning screen whose text comes from the language map in SafetyViewModel. On Android 11
 * and later, init first hands the window's insets controller to WindowInsetsHelper and makes the
 * status bar transparent. It then observes the map and fills the warning text whenever a non-empty
 * map arrives.
 */
package net.zallerel.driver.app.service.safety.view

import android.graphics.Color
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import compat.WindowInsetsHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.SingleTextBaseBinding
import net.zallerel.driver.app.R

@AndroidEntryPoint
class SafetyActivity : Hilt_SafetyActivity<SingleTextBaseBinding>() {
    override val layoutId = R.layout.activity_safety
    /**
     * The view model is scoped to this activity's store, so createViewModel and init get the same
     * instance.
     */
    private val viewModelDelegate = ViewModelLazy(SafetyViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    override fun createViewModel(): ViewModel = viewModelDelegate.value
    override fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.windowInsetsController?.let { WindowInsetsHelper.configure(it) }
            window?.statusBarColor = Color.TRANSPARENT
        }
        viewModelDelegate.value.listLanguageLive.apply {
            observe(this@SafetyActivity) {
                // An empty map is skipped, so the layout's own text stays; a map without the key
                // sets the text to null, which shows as empty.
                if (it.isNotEmpty()) {
                    binding?.txtWarning?.text = it["integrity_check_des"]
                }
            }
        }
    }

    // Leaves the whole task instead of returning to the previous screen.
    override fun onBackPressed() {
        finishAffinity()
    }

}
