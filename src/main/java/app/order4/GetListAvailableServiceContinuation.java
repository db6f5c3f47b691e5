/*
 * Continuation for getListAvailableService: holds the awaited call's result and the step counter,
 * and re-enters the method when resumed.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 303 },
m = "getListAvailableService")
public final class GetListAvailableServiceContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public GetListAvailableServiceContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// All four value arguments are null; the state the method needs on re-entry travels in
		// this object.
		return this.repository.getListAvailableService(null, null, null, null, this);
	}
}
