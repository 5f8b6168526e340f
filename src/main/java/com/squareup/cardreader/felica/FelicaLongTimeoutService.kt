package com.squareup.cardreader.felica

import com.squareup.protos.client.felica.ProxyMessageRequest
import com.squareup.protos.client.felica.ProxyMessageResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The FeliCa (e-money) server calls made through the retrofit whose read timeout is the
 * long one (see the FelicaLongTimeoutAuthenticated qualifier).
 */
interface FelicaLongTimeoutService {
  /** Hands the e-money server the bytes a reader sent it during a transaction. */
  @POST("/1.0/felica/proxy-message")
  fun proxyMessage(@Body request: ProxyMessageRequest): StatusResponse<ProxyMessageResponse>
}
