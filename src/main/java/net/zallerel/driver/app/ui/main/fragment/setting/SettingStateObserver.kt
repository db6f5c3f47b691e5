/*
 * Bridges a setting flow into LiveData, so each emitted resource becomes the target's current
 * value.
 */
package net.zallerel.driver.app.ui.main.fragment.setting

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.base.entity.Setting

/**
 * Sets every collected setting resource on [target].
 */
class SettingStateObserver(
    private val target: MutableLiveData<Resource<Setting>>
) :
    FlowCollector<Resource<Setting>> {
    override suspend fun emit(value: Resource<Setting>) {
        // Uses the value setter, which LiveData allows only on the main thread.
        target.value = value
    }
}
