/*
 * Receives the events a socket manager forwards: open, incoming text, and failure.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;


public interface WebSocketListener {
    void onFailure(Exception exception);

    void onMessage(String message, WebSocket webSocket);

    void onOpen(WebSocket storeHolder, Response response);
}
