package net.zallerel.driver.app.ui.main.view.eye_warning

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChanged
import app.base.viewmodel.BaseViewModel

class ValdeVikViewModel : BaseViewModel() {

    val mutableExtras = MutableLiveData<Bundle?>()

    // Forwards suspected-fraud extras, skipping repeats with the same fraud id
    val godEyeExtras: MutableLiveData<Bundle> = mergeLiveData(mutableExtras) {
        // A null value emits nothing, so observers keep the last Bundle.
        val extras = mutableExtras.value ?: return@mergeLiveData

        // The type match ignores case. A missing "type" gives false, so that Bundle is dropped
        // like any other type.
        when (extras.getString("type").equals("SUSPECTED_FRAUD", true)) {
            true -> setIfChanged(extras) { old: Bundle?, current: Bundle ->
                old?.getString("fraudId") == current.getString("fraudId")
            }
            else -> {
            }
        }
    }

    /** Extras of a God-eye broadcast or a push: a suspected fraud opens the warning. */
    fun updateWarning(extras: Bundle) {
        mutableExtras.value = extras
    }
}
