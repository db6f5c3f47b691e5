/*
 * Drives EnterVoucherCodeViewModel against a local backend, through VoucherUseCase,
 * VoucherRepository and the backend's PromotionApi. Promotion, order and customer are set first. A
 * known code must then come back as a Voucher carrying that code, and an unknown one as an error
 * with the backend's message. The lookups run asynchronously, so awaitResult polls the state.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code

import android.os.Looper
import app.common.AppException
import app.core.queue.Resource
import app.promotion.VoucherRepository
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.promotion.PromotionApi
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.VoucherData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.VoucherUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnterVoucherCodeViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    /**
     * Polls about five seconds, draining the main looper and skipping Loading. Returns the first
     * other state, or throws if none arrives.
     */
    private fun EnterVoucherCodeViewModel.awaitResult(): Resource<*> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            promotionState.value?.takeIf { it !is Resource.Loading }?.let { return it }
            Thread.sleep(50)
        }
        error("no answer from the backend")
    }

    @Test
    fun typedCodeIsLookedUpAndAnUnknownOneRefused() {
        val model = EnterVoucherCodeViewModel(VoucherUseCase(VoucherRepository(backend.api(PromotionApi::class.java))))
        // The observer keeps promotionState active so the lookups publish into it.
        model.promotionState.observeForever {}
        model.promotionId.value = "fee-1"
        model.orderDetail.value = OrderDetail(id = "order-1")
        model.customer.value = Customer(id = "customer-1")

        model.voucherCode.value = "WELCOME"
        // WELCOME must come back as a Success whose data is a Voucher with the same code.
        assertEquals("WELCOME", ((model.awaitResult() as Resource.Success<*>).data as VoucherData.Voucher).code)

        model.voucherCode.value = "NOPE"
        // The refusal arrives as an Error whose throwable is an AppException carrying the
        // backend's text.
        assertEquals("Voucher not valid", ((model.awaitResult() as Resource.Error).throwable as AppException).message)
    }
}
