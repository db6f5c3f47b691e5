/*
 * Configures ALPN on sockets of the platform TLS stack through the SSLSockets and SSLParameters
 * APIs, and reads back the protocol the handshake chose. isSupported limits the adapter to API
 * level 29 and above, where those calls exist.
 */
package net.ralmero;

import android.net.ssl.SSLSockets;
import android.os.Build;

import app.graphics.SocketCompat;

import http.Protocol;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import ol.k_2;

import platform.Platform;

public final class AndroidSocketAdapter implements SocketAdapter {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // getApplicationProtocol gives null before a handshake and an empty string when no
        // protocol was negotiated, and both cases map to null.
        String applicationProtocol = sslSocket.getApplicationProtocol();
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        k_2.g("protocols", protocols);
        try {
            SocketCompat.prepare(sslSocket);
            SSLParameters sSLParameters = sslSocket.getSSLParameters();
            Platform platform = Platform.instance;
            String[] strArr = (String[]) Platform.Companion.protocolNames(protocols).toArray(new String[0]);
            // Parameters are read from the socket, given the protocol names and written back, so
            // only the application protocols change.
            sSLParameters.setApplicationProtocols(strArr);
            sslSocket.setSSLParameters(sSLParameters);
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    @Override
    public boolean isSupported() {
        Platform platform = Platform.instance;
        return Platform.Companion.isAvailable() && Build.VERSION.SDK_INT >= 29;
    }

    // Rethrows a checked exception that the interface method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
