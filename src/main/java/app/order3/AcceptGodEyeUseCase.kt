package app.order3

import account.repository.async.AccountRepository
import app.order4.OrderRepository
import app.place2.PlaceRepository
import net.zallerel.driver.base.api.account.request.AcceptGodEyeParamRequest

// ─────────────────────────────────────────────────────────────────────────────
// AcceptGodEyeUseCase — Nhận đơn GodEye
// ─────────────────────────────────────────────────────────────────────────────
//   1) Lấy danh sách địa điểm gần (lat, lng), dùng địa điểm đầu tiên
//   2) createOrder(địa điểm, serviceId) → id đơn mới
//   3) acceptGodEye(fraudId, id đơn mới) nếu fraudId không rỗng (bỏ qua lỗi)
//   4) getUserProfile() (bỏ qua lỗi)
//   5) getOnGoing() (bỏ qua lỗi)
//   Trả về id đơn mới.
class AcceptGodEyeUseCase(
    private val placeRepository: PlaceRepository,
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository
) {
    data class Param(
        val lat: Double, val lng: Double,
        val serviceId: Int,
        val fraudId: String
    )

    /**
     * Only failures from the place lookup and createOrder reach the caller; the three later calls
     * swallow any exception, so the order id is returned even if they fail.
     */
    suspend operator fun invoke(param: Param): String {
        val places = placeRepository.getListNearPlace(param.lat, param.lng)
        /**
         * With no nearby place this throws IllegalStateException with an empty message, and no
         * order is created.
         */
        check(places.isNotEmpty()) { "" }
        val detail = places.first()

        val newOrderId = orderRepository.createOrder(detail, param.serviceId)

        /**
         * A blank fraudId skips only the accept call; the order still exists.
         */
        if (param.fraudId.isNotBlank()) {
            // Báo đã nhận đơn theo fraudId, bỏ qua lỗi
            runCatching {
                accountRepository.api.acceptGodEye(
                    param.fraudId,
                    AcceptGodEyeParamRequest(newOrderId)
                )
            }
        }

        // Bỏ qua lỗi
        runCatching { accountRepository.getUserProfile() }

        // Bỏ qua lỗi
        runCatching { orderRepository.getOnGoing() }

        return newOrderId
    }
}
