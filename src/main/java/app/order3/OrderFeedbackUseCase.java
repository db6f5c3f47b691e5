/*
 * Its only state is an OrderRepository, validated non-null when constructed. There are no
 * operations of its own.
 */
package app.order3;

import app.order4.OrderRepository;
import kotlin.jvm.internal.Intrinsics;


public final class OrderFeedbackUseCase {

    public final OrderRepository orderRepository;

    public OrderFeedbackUseCase(OrderRepository orderRepository) {
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        this.orderRepository = orderRepository;
    }
}
