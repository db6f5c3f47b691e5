/*
 * Adapts BouncyCastle JSSE sockets: it reads the negotiated application protocol through
 * BCSSLSocket and writes protocol names into BCSSLParameters. FACTORY lets DelegatingSocketAdapter
 * build an instance lazily, and isSupported reports the static supported flag of
 * BouncyCastlePlatform.
 */
package net.ralmero;

import http.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

import ol.k_2;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

import platform.BouncyCastlePlatform;
import platform.Platform;

public final class BouncyCastleSocketAdapter implements SocketAdapter {
    /**
     * The factory runs BouncyCastlePlatform initialization on every match check, and create keeps
     * no socket state, returning a new adapter each time.
     */
    public static final DelegatingSocketAdapter.Factory FACTORY = new DelegatingSocketAdapter.Factory() {
        @Override
        public boolean matchesSocket(SSLSocket sslSocket) {
            boolean supported = BouncyCastlePlatform.supported;
            BouncyCastlePlatform.Companion.initialize();
            return false;
        }

        @Override
        public SocketAdapter create(SSLSocket sslSocket) {
            return new BouncyCastleSocketAdapter();
        }
    };

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // The cast assumes a BCSSLSocket, so any other socket type throws ClassCastException here;
        // a null or empty protocol both mean none was negotiated.
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        if (applicationProtocol == null || k_2.b(applicationProtocol, "")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        k_2.g("protocols", protocols);
        if (matchesSocket(sslSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sslSocket;
            // Only the application protocols change, and every other parameter read from the
            // socket is written back as it was.
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            Platform platform = Platform.instance;
            String[] strArr = (String[]) Platform.Companion.protocolNames(protocols).toArray(new String[0]);
            parameters.setApplicationProtocols(strArr);
            bCSSLSocket.setParameters(parameters);
        }
    }

    @Override
    public boolean isSupported() {
        return BouncyCastlePlatform.supported;
    }
}
