/*
 * Its only field is an OrderRepository, checked non-null by the constructor. It defines no
 * operations of its own.
 */
package app.order3;

import app.order4.OrderRepository;
import kotlin.jvm.internal.Intrinsics;


public final class OrderStatusUseCase {

    public final OrderRepository orderRepository;

    public OrderStatusUseCase(OrderRepository orderRepository) {
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        this.orderRepository = orderRepository;
    }
}
