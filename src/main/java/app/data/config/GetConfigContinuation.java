/*
 * Holds the resumption state of the suspending config load: its fields keep the repository, key
 * and result across a suspension, and resuming re-enters loadConfigs with this object.
 */
package app.data.config;

import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl;

@gl.e_2(c = "net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl", f = "ConfigRepositoryImpl.kt", l = {48, 50}, m = "getConfig")
public final class GetConfigContinuation extends gl.c_2 {
    public ConfigRepositoryImpl savedRepository;
    public String key;
    public Object result;
    public int state;
    public final ConfigRepositoryImpl repository;

    public GetConfigContinuation(ConfigRepositoryImpl configRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        repository = configRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower bits, marking the re-entry as a resumption
        // rather than a fresh start.
        this.state |= Integer.MIN_VALUE;
        return ConfigRepositoryImpl.loadConfigs(this.repository, false, this);
    }
}
