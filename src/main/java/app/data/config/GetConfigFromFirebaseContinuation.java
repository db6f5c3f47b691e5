/*
 * Holds the resumption state of the suspending Firebase config lookup; when resumed it stores the
 * outcome and re-enters findMatchingConfig with itself as the continuation.
 */
package app.data.config;

import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl;

@gl.e_2(c = "net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl", f = "ConfigRepositoryImpl.kt", l = {168}, m = "getConfigFromFirebase")
public final class GetConfigFromFirebaseContinuation<T> extends gl.c_2 {
    public ConfigRepositoryImpl savedRepository;
    public Class type;
    public Object result;
    public int state;
    public final ConfigRepositoryImpl repository;

    public GetConfigFromFirebaseContinuation(ConfigRepositoryImpl configRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = configRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        // Stored before re-entry so the resumed call can read the value that the suspension
        // produced.
        this.result = obj;
        // Same resumption mark as the config load: the sign bit is set and the step bits are kept.
        this.state |= Integer.MIN_VALUE;
        return ConfigRepositoryImpl.findMatchingConfig(this.repository, null, null, this);
    }
}
