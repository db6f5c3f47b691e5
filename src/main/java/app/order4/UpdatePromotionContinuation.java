/*
 * Restarts a paused updatePromotion call: the incoming value lands in result and the method is
 * re-entered with this continuation.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 344 },
m = "updatePromotion")
public final class UpdatePromotionContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public UpdatePromotionContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The OR keeps any step already in label; starting from 1, label becomes 0x80000001, which
		// is -2147483647 as an int.
		this.label |= Integer.MIN_VALUE;
		return this.repository.updatePromotion(null, null, 0, 0L, null, null, null, this);
	}
}
