/*
 * Recognizes sockets by a fixed class-name prefix and builds an OpenSslSocketAdapter bound to the
 * socket's OpenSSLSocketImpl class.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import text.regex.StringComparisons;

public final class GmsSocketAdapterFactory implements DelegatingSocketAdapter.Factory {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return StringComparisons.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        Class cls = sslSocket.getClass();
        Class cls2 = cls;
        // Walks up from the socket's class to the first superclass whose simple name is
        // OpenSSLSocketImpl. Running out of superclasses throws an AssertionError that names the
        // socket's type.
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new OpenSslSocketAdapter(cls2);
    }
}
