/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's CertificateChainCleaner, so the platform
 * builds and checks the server's chain for a hostname. clean hands the certificates to
 * checkServerTrusted and returns the chain it produces; a CertificateException becomes an
 * SSLPeerUnverifiedException with the original as its cause. Two wrappers are equal when they hold
 * the very same trust manager object, and the hash uses that object's identity to match.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class TrustManagerWrapper extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerWrapper(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = x509TrustManager;
        this.extensions = x509TrustManagerExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TrustManagerWrapper) && ((TrustManagerWrapper) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List clean(List chain, String hostname) {
        try {
            // Both arguments must be non-null, because getClass throws NullPointerException
            // otherwise.
            chain.getClass();
            hostname.getClass();
            Object[] array = chain.toArray(new X509Certificate[0]);
            try {
                // hostname names the server and "RSA" is passed as the auth type. The call returns the
                // validated chain.
                List trustedChain = this.extensions.checkServerTrusted((X509Certificate[]) array, "RSA", hostname);
                trustedChain.getClass();
                return trustedChain;
            } catch (CertificateException e) {
                SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
                exception.initCause(e);
                throw exception;
            }
        } catch (Throwable t) {
            // The peer-unverified exception, and any other throwable, leaves through this rethrow
            // unchanged.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
