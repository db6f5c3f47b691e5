/*
 * Provider-specific TLS hooks: whether a socket belongs to the provider, ALPN setup, reading the
 * chosen protocol, and whether the provider is available.
 */
package net.ralmero;

import http.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);
}
