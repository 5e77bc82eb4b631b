/*
 * Starts a local HTTPS server whose certificate is generated for localhost. A socket from the
 * factory that the test gets through a.a with the application must fail its handshake with this
 * server. A client that trusts the certificate must complete a handshake. The verifier from a.a()
 * must then accept that session for localhost and reject it for example.com.
 */
package com.huawei;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.framework.network.grs.h.g.a;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

@RunWith(RobolectricTestRunner.class)
public class GrsSslTest {

    @Test
    public void shippedStoreTrustsNoServerAndVerifierChecksTheName() throws Exception {
        // Android ships BouncyCastle, which reads BKS stores.
        Security.addProvider(new BouncyCastleProvider());
        // Generated at run time, with localhost as its subject alternative name, so no store built
        // earlier can contain it.
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(localhost).build();
        MockWebServer server = new MockWebServer();
        // false: the server does not act as a tunnelling proxy.
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();

        SSLSocket untrusted = (SSLSocket) a.a(RuntimeEnvironment.getApplication()).createSocket("localhost", server.getPort());
        // The handshake is expected to fail before any request is sent.
        assertThrows(SSLHandshakeException.class, untrusted::startHandshake);

        // This client trusts exactly the server's certificate, so its handshake succeeds and gives
        // a real session to test the verifier on.
        HandshakeCertificates client = new HandshakeCertificates.Builder().addTrustedCertificate(localhost.certificate()).build();
        SSLSocket trusted = (SSLSocket) client.sslSocketFactory().createSocket("localhost", server.getPort());
        trusted.startHandshake();
        assertTrue(a.a().verify("localhost", trusted.getSession()));
        // The same session checked against a name the certificate does not carry must be rejected.
        assertFalse(a.a().verify("example.com", trusted.getSession()));
        trusted.close();
        // The socket and the server are closed so that no port stays bound after the test.
        server.shutdown();
    }
}
