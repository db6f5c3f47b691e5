/*
 * Stores the resume value of a suspended surcharge lookup and re-enters the repository's
 * getSurcharges with itself.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 419 },
m = "getListSurcharge")
public final class GetListSurchargeContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public GetListSurchargeContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// Resumption goes to getSurcharges on the repository, so that is the method whose state
		// this object carries.
		return this.repository.getSurcharges(null, this);
	}
}
