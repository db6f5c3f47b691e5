/*
 * Holds a non-null OrderRepository supplied at construction. Nothing else is defined here.
 */
package app.order3;

import app.order4.OrderRepository;
import kotlin.jvm.internal.Intrinsics;


public final class OrderShareUseCase {

    public final OrderRepository orderRepository;

    public OrderShareUseCase(OrderRepository orderRepository) {
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        this.orderRepository = orderRepository;
    }

}
