/*
 * Continuation for endRideMHUD: stores the value passed on resume and calls endRideMHUD again with
 * itself as the last argument.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 439 },
m = "endRideMHUD")
public final class EndRideMHUDContinuation extends ContinuationImpl {
	// Step counter; invokeSuspend sets its top bit, so a stored 2 reads as -2147483646 while the
	// low bits still give 2.
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public EndRideMHUDContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.endRideMHUD(null, null, null, null, 0L, null, this);
	}
}
