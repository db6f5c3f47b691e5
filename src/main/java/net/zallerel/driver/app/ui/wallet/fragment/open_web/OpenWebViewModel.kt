/*
 * Holds a loading flag, starting false, that the screen's data binding observes.
 */
package net.zallerel.driver.app.ui.wallet.fragment.open_web

import androidx.databinding.ObservableField
import app.base.viewmodel.BaseViewModel

class OpenWebViewModel : BaseViewModel() {
    val isLoading = ObservableField(false)
}
