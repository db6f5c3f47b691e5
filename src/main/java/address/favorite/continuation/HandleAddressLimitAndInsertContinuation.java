/*
 * Keeps the suspended state of the use case's handleAddressLimitAndInsert call: the address, the
 * last resumed result and a state word are kept across suspension points, and resuming re-enters
 * handleAddressLimitAndInsert with this object as its continuation.
 */
package address.favorite.continuation;

import app.measurement.AddressUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.zallerel.driver.base.entity.AddressFavorite;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.favorite_address.AddressUseCase", f = "AddressUseCase.kt", l = {30, 40, 43}, m = "handleAddressLimitAndInsert")
public final class HandleAddressLimitAndInsertContinuation extends ContinuationImpl {
    public AddressFavorite address;
    public Object result;
    public int state;
    public AddressUseCase useCaseRef;
    public final AddressUseCase useCase;

    public HandleAddressLimitAndInsertContinuation(AddressUseCase addressUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = addressUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets the re-entered method recognise a resumption of this continuation
        // rather than a new call.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.handleAddressLimitAndInsert(null, this);
    }
}
