/*
 * Builds the TLS pieces for GRS network calls: one shared hostname verifier, and an SSL socket
 * factory whose trust manager is loaded from a brand-specific BKS trust store in the app's assets.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import lib.secure.android.common.net.ssl.BksTrustManager;
import lib.secure.android.common.net.ssl.CustomSslSocketFactory;
import lib.secure.android.common.net.ssl.verifier.SslHostnameVerifier;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a
{

    /**
     * Created once when the class loads; a() hands every caller this same instance.
     */
    public static final HostnameVerifier a = new SslHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }
    /**
     *Adapt the creation of SSLSocketFactory according to the brand
     * @param context
     * @return SSLSocketFactory  create factory
     */

    public static SSLSocketFactory a(Context context){
        try {
            // The asset name is getBrand("/") joined directly to grs_sp.bks, so the brand value
            // decides which bundled store is opened.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            BksTrustManager trustManager = new BksTrustManager(inputStream, "");
            return new CustomSslSocketFactory(trustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any checked failure becomes an AssertionError, which is an Error, so callers that
            // catch Exception will not catch it.
            throw new AssertionError(e);
        }
    }

}
