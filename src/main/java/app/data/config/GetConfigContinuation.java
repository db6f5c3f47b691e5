package app.data.config;

import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl", f = "ConfigRepositoryImpl.kt", l = {48, 50}, m = "getConfig")
public final class GetConfigContinuation extends ContinuationImpl {
    public ConfigRepositoryImpl savedRepository;
    public String key;
    public Object result;
    public int state;
    public final ConfigRepositoryImpl repository;

    public GetConfigContinuation(ConfigRepositoryImpl configRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        repository = configRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so loadConfigs continues from the saved state
        // instead of starting a new call.
        this.state |= Integer.MIN_VALUE;
        return ConfigRepositoryImpl.loadConfigs(this.repository, false, this);
    }
}
