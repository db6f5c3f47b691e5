package app.rpc;

import api.ServiceStub;

import kk.a1_2;
import kk.c_2;

import lk.n1_2;
import lk.o1_2;
import lk.q1_2;
import lk.t1_2;
import lk.v1_2;
import kotlin.jvm.internal.Intrinsics;


public final class ChannelHolder {
    public v1_2 managedChannel;
    public ServiceStub stub;

    /**
     * Fails when no stub was assigned. The throw null runs only if the preceding call returns.
     */
    public final ServiceStub getStub() {
        ServiceStub stub = this.stub;
        if (stub == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stub");
            throw null;
        }
        return stub;
    }

    /**
     * Does nothing when no channel was created.
     */
    public final void shutdown() {
        v1_2 channel = managedChannel;
        if (channel != null) {
            // Mark the channel reference as shut down only once.
            v1_2.a_2 reference = channel.o;
            if (!reference.e.getAndSet(true)) {
                reference.clear();
            }
            n1_2 delegate = channel.n;
            c_2.a_2 level = c_2.a_2.DEBUG;
            delegate.a0.a(level, "shutdown() called");
            // compareAndSet lets only the first caller schedule the shutdown tasks, so later
            // shutdown() calls only log.
            if (delegate.T.compareAndSet(false, true)) {
                q1_2 shutdownTask = new q1_2(delegate);
                a1_2 executor = delegate.A;
                executor.execute(shutdownTask);
                n1_2.m_2 realChannel = delegate.c0;
                realChannel.this$0.A.execute(new t1_2(realChannel));
                executor.execute(new o1_2(0, delegate));
            }
        }
    }
}
