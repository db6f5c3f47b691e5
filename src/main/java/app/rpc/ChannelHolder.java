/*
 * Holds the channel and the stub that ChannelFactory builds on it. Both fields are public and
 * start null.
 */
package app.rpc;

import app.driver.queue.DriverServiceCoroutineStub;


import io.grpc.ManagedChannel;
import kotlin.jvm.internal.Intrinsics;


public final class ChannelHolder {
    public ManagedChannel managedChannel;
    public DriverServiceCoroutineStub stub;

    public final DriverServiceCoroutineStub getStub() {
        DriverServiceCoroutineStub stub = this.stub;
        if (stub == null) {
            // This call always throws, so a stub read before ChannelFactory sets it fails here
            // instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("stub");
            throw null;
        }
        return stub;
    }

    public final void shutdown() {
        ManagedChannel channel = managedChannel;
        if (channel != null) {
            // gRPC shutdown refuses new calls but lets calls already in progress finish.
            channel.shutdown();
        }
    }
}
