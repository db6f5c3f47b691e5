/*
 * Keeps the suspended state of the use case's addOrUpdateAddress call: the address, the last
 * resumed result and a state word survive each suspension point, and resuming re-enters
 * addOrUpdateAddress with this same object as its continuation.
 */
package address.favorite.continuation;

import app.measurement.AddressUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.zallerel.driver.base.entity.AddressFavorite;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.favorite_address.AddressUseCase", f = "AddressUseCase.kt", l = {15, 21, 25}, m = "addOrUpdateAddress")
public final class AddOrUpdateAddressContinuation extends ContinuationImpl {
    public AddressFavorite address;
    public Object result;
    public int state;
    public AddressUseCase useCaseRef;
    public final AddressUseCase useCase;

    public AddOrUpdateAddressContinuation(AddressUseCase addressUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = addressUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the usual Kotlin state-machine pattern, in which the
        // re-entered method checks it to tell a resumption from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.addOrUpdateAddress(null, this);
    }
}
