/*
 * Replacement for the secure-network library's host name verifier, which no registry serves: it
 * hands on to OkHttp's verifier, which checks the name against the certificate's names.
 */
package lib.secure.android.common.net.ssl.verifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class SslHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String host, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
