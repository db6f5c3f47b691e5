package app.websocket;

import io.g0_2;
import io.v0_2;

import nl.a_2;

import ol.m_2;

public final class JsonClientFactory extends m_2 implements a_2 {
    public static final JsonClientFactory INSTANCE = new JsonClientFactory(0);

    public JsonClientFactory(int i) {
        super(i);
    }

    /**
     * Produces the coroutine scope in which the manager launches onOpen.
     */
    @Override
    public final Object e() {
        po.c_2 dispatcher = v0_2.a;
        return g0_2.a(po.b_2.p);
    }
}
