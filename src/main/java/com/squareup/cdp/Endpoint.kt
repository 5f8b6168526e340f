package com.squareup.cdp

import com.squareup.http.Endpoints

/** The server CDP messages are uploaded to: [url] is the base of the upload service's path. */
data class Endpoint(val url: String) {
  companion object {
    @JvmField val production = Endpoint(Endpoints.Server.PRODUCTION.url)
    @JvmField val staging = Endpoint(Endpoints.Server.STAGING.url)
  }
}
