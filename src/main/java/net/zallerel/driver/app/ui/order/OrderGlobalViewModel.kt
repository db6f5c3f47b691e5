/*
 * Holds the activity-scoped state shared by OrderActivity and OrderFragment. languageFlow holds
 * the order id, orderDetailFlow receives the loaded order, and listLanguageLive exposes the
 * language map collected from LanguageAsyncUseCase.
 */
package net.zallerel.driver.app.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.queue.Resource
import language.LanguageAsyncUseCase
import app.order3.OrderReorderUseCase
import app.ui4.launchLiveData
import app.ui4.setIfNotEqual
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.zallerel.driver.base.entity.OrderDetail

@HiltViewModel
class OrderGlobalViewModel @Inject constructor(
    val languageAsyncUseCase: LanguageAsyncUseCase,
    val getOrderDetailUseCase: OrderReorderUseCase,
) : ViewModel() {
    val languageFlow = MutableLiveData<String>()
    val orderDetailFlow = MutableLiveData<Resource<OrderDetail>>()

    val listLanguageLive = launchLiveData<Map<String, String>> {
        languageAsyncUseCase.execute().collect {
            // Only a map that differs from the current value is set.
            setIfNotEqual(it)
        }
    }
}
