/*
 * Cleans a server certificate chain by handing it to Android's X509TrustManagerExtensions, which
 * checks it for the given hostname and returns the chain it verified. A verification failure comes
 * out as SSLPeerUnverifiedException rather than CertificateException.
 */
package net.ralmero;

import android.net.http.X509TrustManagerExtensions;

import certificates.CertificateChainCleaner;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import ol.k_2;

public final class AndroidChainCleaner extends CertificateChainCleaner {
    public final X509TrustManagerExtensions extensions;
    public final X509TrustManager trustManager;

    public AndroidChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public List clean(String hostname, List chain) throws SSLPeerUnverifiedException {
        k_2.g("chain", chain);
        k_2.g("hostname", hostname);
        Object[] array = ((Collection) chain).toArray(new X509Certificate[0]);
        try {
            // The auth type is fixed to "RSA", and the returned list is the ordered chain that
            // verification used, not the input order.
            List checkServerTrusted = this.extensions.checkServerTrusted((X509Certificate[]) array, "RSA", hostname);
            k_2.f("x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)", checkServerTrusted);
            return checkServerTrusted;
        } catch (CertificateException e) {
            // The original CertificateException is attached as the cause, so its details stay
            // available to the caller.
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            sSLPeerUnverifiedException.initCause(e);
            throw sSLPeerUnverifiedException;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the identity of the trust manager, and hashCode uses its
        // identity hash to match; the extensions object is not compared.
        return (obj instanceof AndroidChainCleaner) && ((AndroidChainCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }
}
