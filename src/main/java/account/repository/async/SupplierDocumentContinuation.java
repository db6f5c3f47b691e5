/*
 * Holds the resume state for getSupplierDocument. When the awaited work finishes, invokeSuspend
 * records the result, marks labelBits and re-enters the repository method with this object.
 */
package account.repository.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.user.AccountRepository", f = "AccountRepository.kt", l = {238}, m = "getSupplierDocument")
public final class SupplierDocumentContinuation extends ContinuationImpl {
    public AccountRepository repositoryState;
    public Object result;
    public int labelBits;
    public final AccountRepository repository;

    public SupplierDocumentContinuation(AccountRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE touches only the top bit, so 3 becomes 0x80000003 and the other
        // bits are left as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return repository.getSupplierDocument(this);
    }
}
