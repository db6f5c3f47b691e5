/*
 * Drives Conscrypt sockets through Conscrypt's static API: configureTls turns on session tickets
 * and sets the ALPN protocol names, and getSelectedProtocol reads back the negotiated one. Each
 * instance method first checks Conscrypt.isConscrypt, so other sockets are left untouched and
 * yield a null protocol.
 */
package net.ralmero;

import http.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

import ol.k_2;

import org.conscrypt.Conscrypt;

import platform.ConscryptPlatform;
import platform.Platform;

public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final DelegatingSocketAdapter.Factory FACTORY = new DelegatingSocketAdapter.Factory() {
        @Override
        public boolean matchesSocket(SSLSocket sslSocket) {
            boolean supported = ConscryptPlatform.supported;
            // The && short-circuits, so isConscrypt is called only when ConscryptPlatform reports
            // the library as available.
            return ConscryptPlatform.Companion.isAvailable() && Conscrypt.isConscrypt(sslSocket);
        }

        @Override
        public SocketAdapter create(SSLSocket sslSocket) {
            return new ConscryptSocketAdapter();
        }
    };

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        k_2.g("protocols", protocols);
        if (matchesSocket(sslSocket)) {
            // Session tickets are enabled on every matching socket before its ALPN list is set.
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Platform platform = Platform.instance;
            String[] strArr = (String[]) Platform.Companion.protocolNames(protocols).toArray(new String[0]);
            Conscrypt.setApplicationProtocols(sslSocket, strArr);
        }
    }

    @Override
    public boolean isSupported() {
        // Answers from a static flag, so the result does not depend on any particular socket.
        return ConscryptPlatform.supported;
    }
}
