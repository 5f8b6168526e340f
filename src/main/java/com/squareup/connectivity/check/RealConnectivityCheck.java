/*
 * Probes the API status endpoint with a blocking OkHttp GET and reports whether the server
 * answered with a code below 500.
 */
package com.squareup.connectivity.check;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RealConnectivityCheck implements ConnectivityCheck {
    private final OkHttpClient okHttpClient;
    private final String pingUrl;

    public RealConnectivityCheck(OkHttpClient okHttpClient, String apiUrl) {
        this.okHttpClient = okHttpClient;
        // The suffix is appended with no separator, so apiUrl needs its trailing slash.
        this.pingUrl = apiUrl + "_status";
    }

    @Override public boolean checkStatusEndpoint() {
        Request request = new Request.Builder().get().url(pingUrl).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            // A 404 counts as reachable, and an IOException gives false.
            return response.code() < 500;
        } catch (IOException e) {
            return false;
        }
    }
}
