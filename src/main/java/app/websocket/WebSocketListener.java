package app.websocket;

import lx.f0_2;
import lx.k0_2;

import app.io.compression.d_2;

public interface WebSocketListener {
    void onFailure(Exception exception);

    /**
     * Receives the raw text frame together with the socket it came on.
     */
    void onMessage(String message, d_2 webSocket);

    void onOpen(k0_2 storeHolder, f0_2 response);
}
