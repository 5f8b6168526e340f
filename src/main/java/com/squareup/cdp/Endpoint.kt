package com.squareup.cdp

import com.squareup.http.Endpoints
import com.squareup.http.HttpModule

/** The server CDP messages are uploaded to: [url] is the base of the upload service's path. */
data class Endpoint(val url: String) {
  companion object {
    /**
     * The server the app's services call (the `server.url` setting, as `HttpModule` reads it), else
     * production.
     */
    val production: Endpoint get() = Endpoint(HttpModule.configuredServerUrl() ?: Endpoints.Server.PRODUCTION.url)
    /** The server the app's services call, else staging. */
    val staging: Endpoint get() = Endpoint(HttpModule.configuredServerUrl() ?: Endpoints.Server.STAGING.url)
  }
}
