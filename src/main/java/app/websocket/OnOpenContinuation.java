package app.websocket;

import al.q_2;
import al.w_2;

import el.d_2;

import gl.e_2;
import gl.i_2;

import lx.f0_2;
import lx.k0_2;

import nl.p_2;

@e_2(c = "net.zallerel.driver.app.ui.chat.support.WebSocketManager$onOpen$1", f = "WebSocketManager.kt", l = {}, m = "invokeSuspend")
public final class OnOpenContinuation extends i_2 implements p_2 {
    public final k0_2 storeHolder;
    public final WebSocketManager manager;
    public final f0_2 response;

    public OnOpenContinuation(WebSocketManager webSocketManager, k0_2 storeHolder, f0_2 response, d_2<? super OnOpenContinuation> continuation) {
        // Arity 2 matches B, which takes the scope and the continuation.
        super(2, continuation);
        this.manager = webSocketManager;
        this.storeHolder = storeHolder;
        this.response = response;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        // Each launch gets a fresh copy carrying the same holder and response.
        return new OnOpenContinuation(this.manager, this.storeHolder, this.response, continuation);
    }

    @Override
    public final Object B(Object obj, Object continuation) {
        io.f0_2 coroutineScope = (io.f0_2) obj;
        return ((OnOpenContinuation) b((d_2) continuation, coroutineScope)).i(w_2.a);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        // No suspension point: the body runs straight through and calls onOpen once per launch.
        this.manager.listener.onOpen(this.storeHolder, this.response);
        return w_2.a;
    }
}
