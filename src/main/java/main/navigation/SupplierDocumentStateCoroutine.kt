/*
 * Copies each resource emitted by observeSupplierDocument(true) into the live data, suspending
 * until that flow completes or the coroutine is cancelled.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.base.entity.SupplierDocument

suspend fun MainNavViewModel.supplierDocumentState(liveData: MutableLiveData<Resource<SupplierDocument>>) {
    accountRepoProvider.accountRepoCoroutine.observeSupplierDocument(true).collect {
        liveData.value = it
    }
}
