package net.zallerel.driver.app.ui.main.fragment.main_nav

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel

internal class ControlMainViewModel : BaseViewModel(){
    /**
     * Starts false, so observers see no loading state before any work runs.
     */
    val loading = MutableLiveData(false)
    
}
