/*
 * Wraps a Factory and delays building the real adapter until a socket arrives, then forwards
 * protocol reads and TLS setup to it. Until a delegate exists, getSelectedProtocol yields null and
 * configureTls does nothing.
 */
package net.ralmero;

import http.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

import ol.k_2;

public final class DelegatingSocketAdapter implements SocketAdapter {
    public SocketAdapter delegate;
    public final Factory socketAdapterFactory;

    public interface Factory {
        SocketAdapter create(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public DelegatingSocketAdapter(Factory factory) {
        this.socketAdapterFactory = factory;
    }

    // Creates the delegate once, on the first socket the factory matches.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        // Once set, the delegate is returned for every later socket without asking the factory
        // again, even for a socket the factory would not match. Synchronization stops two threads
        // from each creating one.
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.create(sslSocket);
        }
        return this.delegate;
    }

    /**
     * Matching is answered by the factory, not the delegate, and isSupported is always true, so
     * the factory's check alone decides whether this adapter applies.
     */
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = getDelegate(sslSocket);
        if (adapter != null) {
            return adapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        k_2.g("protocols", protocols);
        SocketAdapter adapter = getDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
