/*
 * Builds a socket factory and an X509 trust manager from the bundled raw truststore resource,
 * using one shared array of trust managers for both. create turns any failure while reading or
 * building into an AssertionError, so callers handle no checked exception.
 */
package com.squareup.common.truststore;

import android.content.Context;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class SquareTruststore {
    public final SquareSSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;

    private SquareTruststore(SquareSSLSocketFactory sslSocketFactory,
                             X509TrustManager trustManager) {
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
    }

    public static SquareTruststore create(Context context) {
        try {
            TrustManager[] tmfArr = SquareSSLSocketFactory.readTruststore(context, R.raw.truststore);
            SquareSSLSocketFactory sslSocketFactory = new SquareSSLSocketFactory(tmfArr);
            // Only the first trust manager is exposed, and the cast requires it to be an
            // X509TrustManager; a ClassCastException here also becomes the AssertionError below.
            return new SquareTruststore(sslSocketFactory, (X509TrustManager) tmfArr[0]);
        } catch (Exception e) {
            // Should never happen with the current truststore.
            throw new AssertionError(e);
        }
    }
}
