/*
 * Hosts the order screen: it reads the order id and an optional serialized OrderDetail from the
 * intent, puts the id into the activity-scoped OrderGlobalViewModel, and streams the order-detail
 * load into orderDetailFlow, where the hosted fragment picks it up. onCreate makes the system bars
 * transparent before the base setup runs, then collects the app event-bus topic for orders with an
 * OrderNotificationCollector for as long as the activity's lifecycle allows.
 */
package net.zallerel.driver.app.ui.order

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.queue.Resource
import app.bus.EventBus.observe as eventFlow
import app.order.OrderNotificationCollector
import app.order3.build
import app.resources2.LayoutRes
import app.display.makeActivityBarsTransparent
import app.ui.binding3.FrameContainerBaseBinding
import app.ui4.launchCollectWithLifecycle as collectInLifecycle
import app.ui4.exceptionHandler as coroutineExceptionHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.OrderDetail

@AndroidEntryPoint
class OrderActivity : Hilt_OrderActivity<FrameContainerBaseBinding>() {
    override val layoutId: Int = LayoutRes.activity_order

    /**
     * A missing order_id becomes an empty string, and any throw while reading the intent yields an
     * empty array.
     */
    override fun getExtraParams(): Array<Pair<String, String>> {
        return try {
            arrayOf(
                "order_id" to (intent.getStringExtra("order_id") ?: ""),
            )
        } catch (_: Throwable) {
            arrayOf()
        }
    }

    private val globalViewModel by viewModels<OrderGlobalViewModel>()
    /**
     * Returns the same instance that fragments get through activityViewModels, so the base class
     * and the fragment share its state.
     */
    override fun createViewModel(): ViewModel {
        return globalViewModel
    }

    override fun init() {
        val viewModel = globalViewModel
        val orderId = intent.getStringExtra("order_id")
        // languageFlow carries the order id: the fragment's view model and the refresh read it there.
        viewModel.languageFlow.value = orderId
        // On API 33 and above the typed overload is used, while older versions cast with as?. An
        // extra of the wrong type, or any exception, leaves orderDetail null.
        val orderDetail = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("ORDER", OrderDetail::class.java)
            } else {
                intent.getSerializableExtra("ORDER") as? OrderDetail
            }
        } catch (_: Throwable) {
            null
        }
        // The work runs on the IO dispatcher, so results go through postValue rather than a
        // main-thread setValue.
        viewModel.viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            viewModel.getOrderDetailUseCase
                .build(orderId)
                .collect {
                    // Fall back to the order passed in the intent when loading returns nothing
                    if (it !is Resource.Success<*> && orderDetail != null) {
                        // Any emission other than Resource.Success is replaced by the intent's
                        // order whenever one was passed.
                        viewModel.orderDetailFlow.postValue(Resource.Success(orderDetail))
                    } else {
                        viewModel.orderDetailFlow.postValue(it)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate so the bars are configured before the base class
        // inflates content.
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)

        eventFlow("net.zallerel.driver.app.order").collectInLifecycle(this, collector = OrderNotificationCollector(this))
    }
}
