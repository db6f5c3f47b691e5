package net.zallerel.driver.app.ui.main.fragment.main_nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel

internal class ControlMainViewModel : BaseViewModel(){
    /**
     * Starts false, so observers see no loading state before any work runs.
     */
    val loading = MutableLiveData(false)

    /** Set by a child screen of the main map (HeatMapDetailFragment) on its enter and exit animations. */
    val isChildScreenEntering = MutableLiveData(false)

    /** While a child screen enters, MainNavFragment slides its controls off the screen. */
    val hideControls: LiveData<Boolean> get() = isChildScreenEntering
    
}
