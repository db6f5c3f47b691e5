/*
 * Resumption state for AuthRepositoryImpl.fetchSupportCountries: on resume it records the incoming
 * value, flags label, and calls fetchSupportCountries again with itself as the only argument.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.auth.AuthRepository", f = "AuthRepository.kt", l = 47, m = "fetchSupportCountries")
public final class FetchSupportCountriesContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final AuthRepositoryImpl repository;
    public AuthRepositoryImpl savedRepository;

    public FetchSupportCountriesContinuation(AuthRepositoryImpl authRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepositoryImpl;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001 and the
        // step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSupportCountries(this);
    }
}
