/*
 * Builds a TLS socket factory from a fixed set of trust managers and forwards every socket and
 * cipher suite call to that context's factory. readTruststore loads a keystore from a raw resource
 * and returns its trust managers for the constructor, so that server certificates are checked only
 * against that keystore.
 */
package com.squareup.common.truststore;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/** TLS sockets that trust the certificates of the given trust managers alone. */
public final class SquareSSLSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public SquareSSLSocketFactory(TrustManager[] trustManagers) throws GeneralSecurityException {
        // Null key managers and null randomness let the installed providers supply their defaults;
        // only the trust managers are chosen here.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, null);
        delegate = sslContext.getSocketFactory();
    }

    /** The trust managers over the keystore (of the platform's default type) in a raw resource. */
    public static TrustManager[] readTruststore(Context context, int rawResId)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            // Loads the keystore with no password. A resource not in the default keystore type
            // throws here, and try-with-resources closes the stream either way.
            keyStore.load(in, null);
        }
        TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers of the default algorithm, initialised with this keystore, accept only
        // chains that lead to the keystore's entries.
        factory.init(keyStore);
        return factory.getTrustManagers();
    }

    @Override public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over a socket that is already connected; autoClose decides whether closing the
     * TLS socket also closes that underlying one.
     */
    @Override public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override public Socket createSocket(String host, int port, InetAddress localHost,
            int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
