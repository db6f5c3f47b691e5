/*
 * Holds the state of a load with two suspension points: besides result and label it keeps an order
 * id, an order detail and a repository reference, and on resume re-enters getOrderDetail.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.zallerel.driver.base.entity.OrderDetail;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 123, 127 },
m = "getTripDetail")
public final class GetTripDetailContinuation extends ContinuationImpl {
	public int label;
	public OrderRepositoryImpl localRepository;
	// orderDetail, orderId and localRepository outlive a suspension here; invokeSuspend itself
	// never touches them.
	public OrderDetail orderDetail;
	public String orderId;
	public final OrderRepositoryImpl repository;
	public Object result;

	public GetTripDetailContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.getOrderDetail(null, false, this);
	}
}
